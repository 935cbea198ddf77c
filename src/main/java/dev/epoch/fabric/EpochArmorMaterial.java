/*
 * Adapts plain constructor values to the game's armor material interface. The two per-piece
 * queries map the slot type to an index 0..3 and read either the protection array or the base
 * durability table. The other getters return the stored values. The protection array is cloned, so
 * later writes to the caller's array do not change the material. The repair ingredient is fetched
 * from its supplier on every call rather than once at construction.
 */
package dev.epoch.fabric;

import java.util.function.Supplier;

import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1856;
import net.minecraft.class_3414;

/** An armor material from plain values; protection is given as {boots, leggings, chestplate, helmet}. */
public class EpochArmorMaterial implements class_1741 {
    /** Vanilla base durability per piece, in the same order as the protection array. */
    private static final int[] BASE_DURABILITY = {13, 15, 16, 11};

    private final String name;
    private final int durabilityMultiplier;
    private final int[] protection;
    private final int enchantability;
    private final class_3414 equipSound;
    private final float toughness;
    private final float knockbackResistance;
    private final Supplier<class_1856> repair;

    public EpochArmorMaterial(String name, int durabilityMultiplier, int[] protection, int enchantability,
                              class_3414 equipSound, float toughness, float knockbackResistance,
                              Supplier<class_1856> repair) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.protection = protection.clone();
        this.enchantability = enchantability;
        this.equipSound = equipSound;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        this.repair = repair;
    }

    /**
     * Maps each slot type to its position in the {boots, leggings, chestplate, helmet} order
     * shared by both arrays. A protection array shorter than four entries throws when a higher
     * index is asked for.
     */
    private static int index(class_1738.class_8051 type) {
        return switch (type) {
            case field_41937 -> 0;
            case field_41936 -> 1;
            case field_41935 -> 2;
            case field_41934 -> 3;
        };
    }

    @Override
    public int method_48402(class_1738.class_8051 type) {
        // Durability is the base value times the multiplier; for example, a multiplier of 15 gives
        // 16 * 15 = 240 for index 2.
        return BASE_DURABILITY[index(type)] * durabilityMultiplier;
    }

    @Override
    public int method_48403(class_1738.class_8051 type) {
        return protection[index(type)];
    }

    @Override
    public int method_7699() {
        return enchantability;
    }

    @Override
    public class_3414 method_7698() {
        return equipSound;
    }

    @Override
    public class_1856 method_7695() {
        return repair.get();
    }

    @Override
    public String method_7694() {
        return name;
    }

    @Override
    public float method_7700() {
        return toughness;
    }

    @Override
    public float method_24355() {
        return knockbackResistance;
    }
}
