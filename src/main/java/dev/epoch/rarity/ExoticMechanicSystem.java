/*
 * Stores one exotic mechanic id per item in its NBT and computes what each mechanic does.
 * RaritySystem.setRarity draws the id from poolFor according to the item's category, describe
 * turns it into tooltip text, and the compute methods take their rates from ModConfigValues. Echo
 * is the only mechanic that keeps state: the last target and a hit counter, written onto the
 * weapon itself.
 */
package dev.epoch.rarity;

import dev.epoch.config.ModConfigValues;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_5819;

/** Exotic mechanics: one id per Exotic item, stored as item NBT "epoch:exotic_mechanic". */
public final class ExoticMechanicSystem {
    public static final String KEY_MECHANIC = "epoch:exotic_mechanic";
    public static final String SOULBOUND = "epoch:exotic.soulbound";
    private static final String KEY_ECHO_TARGET = "epoch:echo_target";
    private static final String KEY_ECHO_COUNT = "epoch:echo_count";

    private ExoticMechanicSystem() {}

    public record SoulboundEntry(int slotIndex, class_1799 stack) {}

    public static String getMechanic(class_1799 stack) {
        // Null, empty or untagged stacks give "", which matches no mechanic id, so hasMechanic is
        // false and describe returns no text.
        if (stack == null || stack.method_7960() || !stack.method_7985()) return "";
        return stack.method_7969().method_10558(KEY_MECHANIC);
    }

    public static boolean hasMechanic(class_1799 stack, String mechanicId) {
        return getMechanic(stack).equals(mechanicId);
    }

    /** The mechanics an item of this kind can roll. */
    static String[] poolFor(class_1799 stack) {
        return switch (RaritySystem.category(stack)) {
            // SOULBOUND is in every pool, so any Exotic can roll it. pick is uniform, so a sword
            // gets each of its four entries with chance 1/4.
            case "sword", "bow" -> new String[] {"epoch:exotic.berserker", "epoch:exotic.echo", "epoch:exotic.lifesteal", SOULBOUND};
            case "axe" -> new String[] {"epoch:exotic.berserker", "epoch:exotic.echo", "epoch:exotic.voidharvest", SOULBOUND};
            case "tool" -> new String[] {"epoch:exotic.voidharvest", SOULBOUND};
            case "boots" -> new String[] {"epoch:exotic.swiftness", "epoch:exotic.ironskin", SOULBOUND};
            case "chestplate" -> new String[] {"epoch:exotic.thornwall", "epoch:exotic.ironskin", SOULBOUND};
            case "armor" -> new String[] {"epoch:exotic.ironskin", SOULBOUND};
            default -> new String[] {SOULBOUND};
        };
    }

    /** Short description shown in the tooltip. */
    static String describe(String mechanicId) {
        return switch (mechanicId) {
            case "epoch:exotic.ironskin" -> "Ironskin: Resistance while fully armored";
            case "epoch:exotic.swiftness" -> "Swiftness: permanent Speed";
            case "epoch:exotic.voidharvest" -> "Voidharvest: chance to duplicate block drops";
            case "epoch:exotic.berserker" -> "Berserker: more damage at low health";
            case "epoch:exotic.echo" -> "Echo: repeated hits on a target strike twice";
            case "epoch:exotic.thornwall" -> "Thornwall: reflects damage to attackers";
            case "epoch:exotic.lifesteal" -> "Lifesteal: heals on kill";
            case SOULBOUND -> "Soulbound: kept on death";
            default -> "";
        };
    }

    /** The first soulbound item of the main inventory. */
    public static Optional<SoulboundEntry> findSoulboundItem(List<class_1799> mainInventory) {
        for (int i = 0; i < mainInventory.size(); i++) {
            class_1799 stack = mainInventory.get(i);
            // Scans in slot order and stops at the first match, so any later soulbound stacks are
            // not reported.
            if (hasMechanic(stack, SOULBOUND)) return Optional.of(new SoulboundEntry(i, stack));
        }
        return Optional.empty();
    }

    public static boolean computeVoidharvestDuplicate(class_5819 random) {
        // A configured chance of 0.25 duplicates drops about a quarter of the time if method_43057
        // is uniform in 0..1.
        return random.method_43057() < ModConfigValues.INSTANCE.rarity.voidharvestChance;
    }

    /** Damage multiplier: 1 at full health, up to 1 + berserkerMaxBonus near death. */
    public static float computeBerserkerBonus(float health, float maxHealth) {
        if (maxHealth <= 0) return 1f;
        // The missing fraction of health is clamped to 0..1. With 5 of 20 health and
        // berserkerMaxBonus 0.5: missing is 0.75, so the multiplier is 1.375. Health above max
        // gives 1.
        float missing = Math.max(0f, Math.min(1f, 1f - health / maxHealth));
        return 1f + missing * ModConfigValues.INSTANCE.rarity.berserkerMaxBonus;
    }

    /** Counts consecutive hits on the same target (kept on the weapon); every Nth one echoes. */
    public static boolean computeEchoHit(class_1799 weapon, UUID targetId) {
        class_2487 nbt = weapon.method_7948();
        String target = targetId.toString();
        // A hit on a different target restarts the count at 1. method_7948 creates the NBT when
        // absent, so the weapon always gets written.
        int count = target.equals(nbt.method_10558(KEY_ECHO_TARGET)) ? nbt.method_10550(KEY_ECHO_COUNT) + 1 : 1;
        // With N = 3, hits on one target count 1 and 2, and the third echoes and stores 0, so the
        // next hit counts 1 again. A configured N of 0 or less acts as 1, so every hit echoes.
        boolean echo = count >= Math.max(1, ModConfigValues.INSTANCE.rarity.echoEveryNthHit);
        nbt.method_10582(KEY_ECHO_TARGET, target);
        nbt.method_10569(KEY_ECHO_COUNT, echo ? 0 : count);
        return echo;
    }

    public static float computeThornwallReflect(float damageTaken) {
        // Linear: 10 damage taken with a fraction of 0.3 reflects 3.
        return damageTaken * ModConfigValues.INSTANCE.rarity.thornwallReflectFraction;
    }
}
