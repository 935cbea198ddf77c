// Stand-in for Minecraft 1.20.1 net.minecraft.screen.CraftingScreenHandler: slot 0 the result,
// slots 1-9 the 3x3 grid; the result follows the recipe manager's first crafting match.
package net.minecraft;

public class class_1714 extends class_1729<class_1715> {
    private final class_1715 field_7801 = new class_1715(this, 3, 3);
    private final class_1715 field_7800 = new class_1715(null, 1, 1);
    private final class_1657 field_7797;

    public class_1714(int syncId, class_1661 playerInventory) {
        super(syncId);
        this.field_7797 = playerInventory.field_7546;
        method_7621(new class_1734(field_7797, field_7801, field_7800, 0));
        for (int i = 0; i < 9; i++) method_7621(new class_1735(field_7801, i));
    }

    public void method_7609(class_1263 inventory) {
        class_1863 recipes = class_1863.current;
        class_1799 out = class_1799.field_8037;
        // The game also refuses a recipe the player has not unlocked when limited crafting is on,
        // and it sends the result slot to the client.
        if (recipes != null && !field_7797.method_37908().method_8608()) {
            out = recipes.method_8132(class_3956.field_17545, field_7801, field_7797.method_37908())
                .map(r -> r.method_8116(field_7801)).orElse(class_1799.field_8037);
        }
        field_7800.method_5447(0, out);
    }
}
