// Stand-in for Minecraft 1.20.1 net.minecraft.client.network.ClientPlayerEntity (intermediary class_746): the client's copy of the player.
package net.minecraft;

public class class_746 extends class_1657 {
    private final class_3222 serverPlayer;

    public class_746(class_638 world, class_3222 serverPlayer) {
        super(world, serverPlayer.method_5477().getString());
        this.serverPlayer = serverPlayer;
        sync();
    }

    /** Takes what the game sends a client about its own player (position, health, food, attributes, experience), not the mod's data. */
    public void sync() {
        method_5808(serverPlayer.method_23317(), serverPlayer.method_23318(), serverPlayer.method_23321(), serverPlayer.method_36454(), serverPlayer.method_36455());
        copyAttributes(serverPlayer);
        method_6033(serverPlayer.method_6032());
        class_2487 food = new class_2487();
        serverPlayer.method_7344().method_7582(food);
        hungerManager.method_7584(food);
        field_7520 = serverPlayer.field_7520;
        field_7510 = serverPlayer.field_7510;
        field_7495 = serverPlayer.field_7495;
    }
}
