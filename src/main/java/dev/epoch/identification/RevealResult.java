/*
 * Carries the rarity that identify reports once the unidentified flag is cleared.
 */
package dev.epoch.identification;

import dev.epoch.rarity.ItemRarity;

public record RevealResult(ItemRarity rarity) {}
