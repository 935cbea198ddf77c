// Stand-in for Minecraft 1.20.1 net.minecraft.client.network.ClientPlayerEntity (intermediary class_746): the client's copy of the player.
package net.minecraft;

public class class_746 extends class_1657 {
    private final class_3222 server;

    public class_746(class_638 world, class_3222 server) {
        super(world, server.method_5477().getString());
        this.server = server;
        sync();
    }

    /** Takes what the game sends a client about its own player (position, health, food, attributes, experience), not the mod's data. */
    public void sync() {
        method_5808(server.method_23317(), server.method_23318(), server.method_23321(), server.method_36454(), server.method_36455());
        copyAttributes(server);
        method_6033(server.method_6032());
        class_2487 food = new class_2487();
        server.method_7344().method_7582(food);
        hungerManager.method_7584(food);
        field_7520 = server.field_7520;
        field_7510 = server.field_7510;
        field_7495 = server.field_7495;
    }
}
