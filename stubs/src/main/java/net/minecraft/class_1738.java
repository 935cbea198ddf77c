// Stand-in for Minecraft 1.20.1 net.minecraft.item.ArmorItem: armor and toughness in its slot.
package net.minecraft;

import com.google.common.collect.ImmutableMultimap;
import java.util.UUID;

public class class_1738 extends class_1792 {
    private final class_1741 field_7881;
    private final class_8051 field_41933;

    public class_1738(class_1741 material, class_8051 type, class_1792.class_1793 settings) {
        super(settings.method_7898(material.method_48402(type)));
        this.field_7881 = material;
        this.field_41933 = type;
        UUID id = UUID.fromString(type.uuid);
        modifierSlot = type.slot;
        // Only armor and toughness modifiers are built; the game also adds knockback resistance
        // when the material's value is above zero.
        modifiers = ImmutableMultimap.of(
            class_5134.field_23724, new class_1322(id, "Armor modifier", material.method_48403(type), class_1322.class_1323.field_6328),
            class_5134.field_23725, new class_1322(id, "Armor toughness", material.method_7700(), class_1322.class_1323.field_6328));
    }

    public class_8051 method_48398() { return field_41933; }
    public boolean method_7878(class_1799 stack, class_1799 ingredient) { return field_7881.method_7695().test(ingredient); }

    public enum class_8051 {
        field_41934(class_1304.field_6169, "helmet", 11, "2AD3F246-FEE5-4E67-B886-69FD380BB150"),
        field_41935(class_1304.field_6174, "chestplate", 16, "9F3D476D-C118-4544-8365-64846904B48E"),
        field_41936(class_1304.field_6172, "leggings", 15, "D8499B04-0E66-4726-AB29-64469D734E0D"),
        field_41937(class_1304.field_6166, "boots", 13, "845DB27C-C624-495F-8C9F-6020A9A58B6B");

        final class_1304 slot;
        final String name, uuid;
        /** Base durability; a material's durability multiplier scales it. */
        public final int baseDurability;

        class_8051(class_1304 slot, String name, int baseDurability, String uuid) {
            this.slot = slot;
            this.name = name;
            this.baseDurability = baseDurability;
            this.uuid = uuid;
        }

        public class_1304 method_48399() { return slot; }
    }
}
