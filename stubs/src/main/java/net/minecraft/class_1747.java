// Stand-in for Minecraft 1.20.1 net.minecraft.item.BlockItem: the item form of a block.
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 field_8011;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.field_8011 = block;
        // Fills the block-to-item map at construction; the game fills it when the item is
        // registered.
        field_8003.put(block, this);
    }

    public class_2248 method_7711() { return field_8011; }
    public String method_7876() { return "block" + super.method_7876().substring(4); }
}
