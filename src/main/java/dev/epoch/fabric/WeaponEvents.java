/*
 * Rewards a class_3222 who kills a class_1510 with a rolled number of stellar fragments, a stellar
 * sword tagged as an exotic dragon drop, stellar dust gems and a milestone. Other kills, and kills
 * by a killer that is not a class_3222, do nothing here.
 */
package dev.epoch.fabric;

import dev.epoch.fabric.gem.GemDropHandler;
import dev.epoch.fabric.progress.PlayerProgressHelper;
import dev.epoch.progression.MilestoneIds;
import dev.epoch.rarity.RaritySystem;
import dev.epoch.weapon.StellarDropSystem;

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityCombatEvents;
import net.minecraft.class_1510;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

public final class WeaponEvents {
    private WeaponEvents() {}

    public static void register() {
        ServerEntityCombatEvents.AFTER_KILLED_OTHER_ENTITY.register((world, killer, killed) -> {
            if (killed instanceof class_1510 dragon) {
                if (killer instanceof class_3222 player) {
                    // The count comes from the player's method_6051 random source.
                    // ModItems.register must already have run, because STELLAR_FRAGMENT and
                    // STELLAR_SWORD are null until then.
                    int count = StellarDropSystem.rollFragmentCount(player.method_6051());
                    class_1799 fragmentStack = new class_1799(ModItems.STELLAR_FRAGMENT, count);
                    dragon.method_5775(fragmentStack);

                    class_1799 exoticReward = new class_1799(ModItems.STELLAR_SWORD);
                    // The tags are set before method_5775 is called, so the stack passed on
                    // already carries the source dragon_drop and a quality of 100.
                    RaritySystem.tagExoticSource(exoticReward, "dragon_drop");
                    RaritySystem.tagLootQuality(exoticReward, 100);
                    dragon.method_5775(exoticReward);

                    GemDropHandler.dropDragonStellarDust(world, dragon, player.method_6051());
                    // The milestone is granted only after all three drops have been handed to the
                    // dragon.
                    PlayerProgressHelper.grant(player, MilestoneIds.KILLED_ENDER_DRAGON);
                }
            }
        });
    }
}
