package dev.epoch.setbonus;

import dev.epoch.rarity.ItemRarity;

/**
 * What the worn armor makes up. {@code partialCount}: armor pieces worn (0..4); complete with all four.
 * {@code rarity}: the lowest rarity among the four pieces (null unless complete). {@code comboId}: the material
 * combo when all four pieces share a material that has one, else null.
 */
public record SetDetectionResult(ItemRarity rarity, String comboId, int partialCount) {
    public boolean isComplete() {
        return partialCount == 4;
    }
}
