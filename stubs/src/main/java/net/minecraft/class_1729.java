// Stand-in for Minecraft 1.20.1 net.minecraft.screen.AbstractRecipeScreenHandler.
package net.minecraft;

public abstract class class_1729<C extends class_1263> extends class_1703 {
    /**
     * This takes no screen handler type, unlike the game's constructor.
     */
    protected class_1729(int syncId) {
        super(syncId);
    }
}
