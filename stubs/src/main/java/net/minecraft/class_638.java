// Stand-in for Minecraft 1.20.1 net.minecraft.client.world.ClientWorld (intermediary class_638): the client's copy of the world it plays in.
package net.minecraft;

public class class_638 extends class_1937 {
    private final class_1937 serverWorld;

    public class_638(class_3218 serverWorld) {
        super(serverWorld.method_27983(), true, serverWorld.method_8412());
        this.serverWorld = serverWorld;
        tickClient();
    }

    /** Client world tick: time follows the server world, the client player follows its server player and ticks. */
    public void tickClient() {
        time = serverWorld.method_8510();
        timeOfDay = serverWorld.method_8532();
        class_746 player = class_310.method_1551().field_1724;
        if (player != null) {
            player.sync();
            player.method_5773();
        }
    }
}
