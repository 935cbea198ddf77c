/*
 * Converts the Epoch XP pool into a level, a fraction of progress within that level, and a total,
 * then writes them onto the player's experience fields.
 */
package dev.epoch.fabric.progress;

import dev.epoch.progression.ExperienceMath;
import dev.epoch.progression.PlayerLevelSystem;

import net.minecraft.class_1657;

public final class EpochLevelSync {

    private EpochLevelSync() {}

    public static void syncToVanilla(class_1657 player) {
        int epochXp = PlayerProgressHelper.getXpPool(player);
        int level = PlayerLevelSystem.getLevelFromXp(epochXp);
        int xpIntoLevel = epochXp - PlayerLevelSystem.xpForLevel(level);
        int xpForNext = ExperienceMath.experienceRequiredForLevel(level);

        player.field_7520 = Math.max(0, level);
        // For example, 150 XP at level 3, which starts at 100 and needs 200, gives 50/200 = 0.25;
        // a zero requirement gives 0 instead of dividing by zero.
        player.field_7510 = xpForNext > 0 ? (float) xpIntoLevel / (float) xpForNext : 0f;
        player.field_7495 = PlayerLevelSystem.xpForLevel(level) + xpIntoLevel;
    }
}
