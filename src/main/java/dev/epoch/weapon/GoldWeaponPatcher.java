/*
 * Rewrites the main-hand attribute modifiers of vanilla golden swords and axes, and supplies a
 * replacement durability for them. patch returns other items and slots untouched; otherwise it
 * copies every unrelated modifier and adds new damage and speed entries in place of the old ones.
 * getMaxDamage returns the configured durability, or 0 for anything else. Both methods decide
 * through goldKind, which looks only at the registry id.
 */
package dev.epoch.weapon;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import dev.epoch.config.ModConfigValues;
import dev.epoch.config.WeaponConfig;
import dev.epoch.progression.RegistriesHelper;
import java.util.Map;
import java.util.UUID;
import net.minecraft.class_1304;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_5134;

/** Golden swords and axes get the damage, speed and durability of the weapon config. */
public final class GoldWeaponPatcher {
    /** Vanilla's main-hand weapon modifier ids (Item.ATTACK_DAMAGE_MODIFIER_ID / ATTACK_SPEED_MODIFIER_ID). */
    private static final UUID DAMAGE_ID = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    private static final UUID SPEED_ID = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");

    private GoldWeaponPatcher() {}

    /** "sword", "axe", or null for any other item. Never calls the item's getMaxDamage/getAttributeModifiers. */
    private static String goldKind(class_1792 item) {
        class_2960 id = RegistriesHelper.getItemId(item);
        // Only the minecraft namespace counts, so a modded item whose path is golden_sword is not
        // patched.
        if (id == null || !id.method_12836().equals("minecraft")) return null;
        return switch (id.method_12832()) {
            case "golden_sword" -> "sword";
            case "golden_axe" -> "axe";
            default -> null;
        };
    }

    public static Multimap<class_1320, class_1322> patch(class_1799 stack, class_1304 slot,
                                                         Multimap<class_1320, class_1322> original) {
        // Any slot other than the main hand returns the original multimap unchanged.
        String kind = slot == class_1304.field_6173 ? goldKind(stack.method_7909()) : null;
        if (kind == null) return original;
        WeaponConfig c = ModConfigValues.INSTANCE.weapon;
        boolean sword = kind.equals("sword");
        ImmutableMultimap.Builder<class_1320, class_1322> out = ImmutableMultimap.builder();
        for (Map.Entry<class_1320, class_1322> e : original.entries()) {
            // Existing damage and speed entries are dropped, so the new modifiers replace the
            // vanilla ones rather than stacking with them.
            if (e.getKey() != class_5134.field_23721 && e.getKey() != class_5134.field_23723) out.put(e);
        }
        // The config holds the total shown damage, so the base attack damage of 1 is subtracted. A
        // configured 6.0 becomes an additive modifier of 5.0.
        out.put(class_5134.field_23721, new class_1322(DAMAGE_ID, "Weapon modifier",
            (sword ? c.goldSwordDamage : c.goldAxeDamage) - 1.0, class_1322.class_1323.field_6328));
        // Speed works the same way: the base attack speed of 4.0 is subtracted, so a configured
        // 1.6 becomes -2.4.
        out.put(class_5134.field_23723, new class_1322(SPEED_ID, "Weapon modifier",
            (sword ? c.goldSwordAttackSpeed : c.goldAxeAttackSpeed) - 4.0, class_1322.class_1323.field_6328));
        return out.build();
    }

    /** The patched max durability, or 0 for items that are not patched. */
    public static int getMaxDamage(class_1792 item) {
        // A return of 0 marks the item as unpatched, so the caller has to fall back to the item's
        // own durability.
        return goldKind(item) != null ? ModConfigValues.INSTANCE.weapon.goldWeaponDurability : 0;
    }
}
