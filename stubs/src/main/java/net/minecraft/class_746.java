// Stand-in for Minecraft 1.20.1 net.minecraft.client.network.ClientPlayerEntity (intermediary class_746): the client's copy of the player.
package net.minecraft;

public class class_746 extends class_1657 {
    private final class_3222 server;

    public class_746(class_638 world, class_3222 server) {
        super(world, server.method_5477().getString());
        this.server = server;
        sync();
    }

    /** Takes the server player's saved state (position, health, hunger, mod data) as the server would send it. */
    public void sync() {
        method_5651(server.method_5647(new class_2487()));
    }
}
