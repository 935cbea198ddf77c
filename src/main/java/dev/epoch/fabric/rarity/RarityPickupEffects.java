package dev.epoch.fabric.rarity;

import dev.epoch.config.DisplayConfig;
import dev.epoch.config.ModConfigValues;
import dev.epoch.rarity.ItemRarity;
import dev.epoch.rarity.RarityDisplaySystem;

import net.minecraft.class_1657;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_3218;

/**
 * Spawns particle effects for high-rarity item pickups.
 *
 * <ul>
 *   <li><b>Legendary</b> — sphere of enchantment particles</li>
 *   <li><b>Exotic</b> — sphere of end-rod particles plus a small Totem-of-Undying pop</li>
 * </ul>
 *
 * Particles are spawned server-side via {@link class_3218#method_14199} so they
 * replicate to nearby players without extra networking.
 * Sound is handled separately by {@link dev.epoch.fabric.network.RarityAssignedPacket}.
 */
public final class RarityPickupEffects {

    private RarityPickupEffects() {}

    /**
     * Spawn the appropriate pickup particles for {@code player} at the given {@code rarity}.
     * Server-side only — skipped when the rarity has no particles.
     */
    public static void spawnParticles(class_1657 player, ItemRarity rarity) {
        if (!RarityDisplaySystem.shouldSpawnParticles(rarity)) return;
        if (!(player.method_37908() instanceof class_3218 level)) return;

        DisplayConfig disp = ModConfigValues.INSTANCE.display;

        double cx = player.method_23317();
        double cy = player.method_23318() + player.method_17682() * 0.6;  // centre chest-height
        double cz = player.method_23321();

        if (rarity == ItemRarity.LEGENDARY) {
            // Sphere of enchantment glyphs
            spawnSphere(level, class_2398.field_11215, cx, cy, cz,
                    disp.legendaryParticleRadius,
                    disp.legendaryEnchantParticleCount);

        } else if (rarity == ItemRarity.EXOTIC) {
            // Sphere of end-rod sparkles
            spawnSphere(level, class_2398.field_11207, cx, cy, cz,
                    disp.exoticParticleRadius,
                    disp.exoticEndRodParticleCount);

            // Small Totem-of-Undying pop burst at feet
            double footY = player.method_23318() + 0.1;
            level.method_14199(class_2398.field_11220,
                    cx, footY, cz,
                    disp.exoticTotemParticleCount,
                    0.2, 0.05, 0.2, 0.02);
        }
    }

    // ---------------------------------------------------------------------------
    // Internal helpers
    // ---------------------------------------------------------------------------

    /**
     * Spawn {@code count} particles at random points within a sphere of
     * {@code radius} centred at ({@code cx}, {@code cy}, {@code cz}).
     */
    private static void spawnSphere(class_3218 level,
                                     class_2394 particle,
                                     double cx, double cy, double cz,
                                     double radius, int count) {
        for (int i = 0; i < count; i++) {
            // Spherical coordinates — random for simplicity (uniform enough for particles)
            double theta = level.method_8409().method_43058() * Math.PI * 2;
            double phi   = level.method_8409().method_43058() * Math.PI;
            double r     = radius * level.method_8409().method_43058(); // fill interior too

            double ox = r * Math.sin(phi) * Math.cos(theta);
            double oy = r * Math.sin(phi) * Math.sin(theta);
            double oz = r * Math.cos(phi);

            level.method_14199(particle,
                    cx + ox, cy + oy, cz + oz,
                    1,   // count per particle call
                    0, 0, 0, // no spread — position is the particle
                    0.0);
        }
    }
}
