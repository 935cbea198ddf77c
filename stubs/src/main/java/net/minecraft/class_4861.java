// Stand-in for Minecraft 1.20.1 net.minecraft.screen.ForgingScreenHandler: two inputs, one output.
package net.minecraft;

public abstract class class_4861 extends class_1703 {
    protected final class_1715 field_22479 = new class_1715(null, 1, 1);
    protected final class_1715 field_22480 = new class_1715(this, 2, 1);
    protected final class_1657 field_22482;

    protected class_4861(int syncId, class_1661 playerInventory) {
        super(syncId);
        this.field_22482 = playerInventory.field_7546;
        // Only the three forging slots are added in this stub; the game's handler also adds the
        // player's inventory and hotbar slots.
        method_7621(new class_1735(field_22480, 0));
        method_7621(new class_1735(field_22480, 1));
        method_7621(new class_1735(field_22479, 0) {
            public boolean method_7674(class_1657 player) { return method_24927(player, method_7681()); }
            public void method_7667(class_1657 player, class_1799 stack) { method_24923(player, stack); }
        });
    }

    protected abstract boolean method_24927(class_1657 player, boolean present);
    protected abstract void method_24923(class_1657 player, class_1799 stack);
    public abstract void method_24928();

    public void method_7609(class_1263 inventory) {
        if (inventory == field_22480) method_24928();
    }
}
