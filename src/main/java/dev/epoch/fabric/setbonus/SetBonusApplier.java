/*
 * Keeps the player's set-bonus attribute modifiers in step with a detection result. apply first
 * strips the UUIDs that SetBonusSystem reports as previously added, then adds one modifier per
 * spec returned for the new result, and finally caps health at the new maximum. remove can also be
 * called on its own to strip the bonuses.
 */
package dev.epoch.fabric.setbonus;

import dev.epoch.setbonus.SetAttributeModifierSpec;
import dev.epoch.setbonus.SetBonusSystem;
import dev.epoch.setbonus.SetDetectionResult;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_5134;

public final class SetBonusApplier {
    private SetBonusApplier() {}

    public static void apply(
        class_1657 player,
        SetDetectionResult result
    ) {
        // Removing first means a repeated apply starts from no set modifiers, so the previous
        // result's UUIDs are not left beside the new ones.
        remove(player);
        List<SetAttributeModifierSpec> modifiers =
            SetBonusSystem.applySetBonuses(player, result);

        for (SetAttributeModifierSpec spec : modifiers) {
            class_1324 instance = player.method_5996(spec.attribute());
            // A spec whose attribute the player does not have is skipped rather than treated as an
            // error.
            if (instance == null) {
                continue;
            }
            instance.method_26835(
                new class_1322(
                    spec.uuid(),
                    spec.name(),
                    spec.amount(),
                    spec.operation()
                )
            );
        }

        // Clamp health in case a max-health bonus was just removed
        if (player.method_6032() > player.method_6063()) {
            player.method_6033(player.method_6063());
        }
    }

    public static void remove(class_1657 player) {
        // SetBonusSystem.removeSetBonuses yields the UUIDs to strip, and each one is removed from
        // up to four fixed attributes.
        for (UUID uuid : SetBonusSystem.removeSetBonuses(player)) {
            removeFrom(player, uuid);
        }
    }

    private static void removeFrom(
        class_1657 player,
        UUID uuid
    ) {
        // Each attribute is looked up again before removal, and one the player does not have is
        // skipped instead of dereferenced.
        if (player.method_5996(class_5134.field_23716) != null) {
            player.method_5996(
                class_5134.field_23716
            ).method_6200(uuid);
        }
        if (player.method_5996(class_5134.field_23724) != null) {
            player.method_5996(
                class_5134.field_23724
            ).method_6200(uuid);
        }
        if (player.method_5996(class_5134.field_23721) != null) {
            player.method_5996(
                class_5134.field_23721
            ).method_6200(uuid);
        }
        if (
            player.method_5996(class_5134.field_23719)
            != null
        ) {
            player.method_5996(
                class_5134.field_23719
            ).method_6200(uuid);
        }
    }
}
