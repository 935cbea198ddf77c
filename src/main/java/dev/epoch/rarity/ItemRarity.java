package dev.epoch.rarity;

import dev.epoch.config.ModConfigValues;
import net.minecraft.class_124;

/** Item rarities, lowest first. The order is sent over the network (ordinal): never reorder. */
public enum ItemRarity {
    COMMON("common", "Common", "white", class_124.field_1068),
    REFINED("refined", "Refined", "green", class_124.field_1060),
    PRECIOUS("precious", "Precious", "aqua", class_124.field_1075),
    LEGENDARY("legendary", "Legendary", "light_purple", class_124.field_1076),
    EXOTIC("exotic", "Exotic", "gold", class_124.field_1065);

    private final String nbtValue;
    private final String label;
    private final String colorName;
    private final class_124 formatting;

    ItemRarity(String nbtValue, String label, String colorName, class_124 formatting) {
        this.nbtValue = nbtValue;
        this.label = label;
        this.colorName = colorName;
        this.formatting = formatting;
    }

    public class_124 getFormatting() {
        return formatting;
    }

    /** The value stored under item NBT "epoch:rarity". */
    public String getNbtValue() {
        return nbtValue;
    }

    public String getLabel() {
        return label;
    }

    public String getColorName() {
        return colorName;
    }

    /** Stat and durability bonus as a fraction (0.25 = +25%). */
    public float getBonus() {
        ModConfigValues.RarityConfig c = ModConfigValues.INSTANCE.rarity;
        return switch (this) {
            case COMMON -> 0f;
            case REFINED -> c.refinedBonus;
            case PRECIOUS -> c.preciousBonus;
            case LEGENDARY -> c.legendaryBonus;
            case EXOTIC -> c.exoticBonus;
        };
    }

    /** The rarity whose NBT value is {@code value}, or null. */
    public static ItemRarity fromNbtValue(String value) {
        for (ItemRarity r : values()) {
            if (r.nbtValue.equals(value)) return r;
        }
        return null;
    }
}
