// Stand-in for Minecraft 1.20.1 net.minecraft.client.world.ClientWorld (intermediary class_638): the client's copy of the world it plays in.
package net.minecraft;

public class class_638 extends class_1937 {
    private final class_1937 server;

    public class_638(class_3218 server) {
        super(server.method_27983(), true, server.method_8412());
        this.server = server;
        tickClient();
    }

    /** Client world tick: time follows the server world, the client player follows its server player and ticks. */
    public void tickClient() {
        time = server.method_8510();
        timeOfDay = server.method_8532();
        class_746 player = class_310.method_1551().field_1724;
        if (player != null) {
            player.sync();
            player.method_5773();
        }
    }
}
