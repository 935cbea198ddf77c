/*
 * Sends an animal away from the closest player the world finds within the configured flee radius.
 * Every tenth tick of the animal's age, it sets a navigation target 8 blocks further along the
 * horizontal line from the player through the animal. The target keeps the animal's current
 * height, and the animal moves at speed 1.4.
 */
package dev.epoch.hunger;

import dev.epoch.config.ModConfigValues;

import net.minecraft.class_1429;
import net.minecraft.class_1657;

/** Animals walk away from a player who comes close, so hunting takes effort. */
public final class AnimalFleeSystem {
    private static final int CHECK_INTERVAL_TICKS = 10;
    private static final double FLEE_DISTANCE = 8.0;
    private static final double FLEE_SPEED = 1.4;

    private AnimalFleeSystem() {}

    public static void updateFleeFromPlayer(class_1429 animal) {
        if (animal.field_6012 % CHECK_INTERVAL_TICKS != 0 || animal.method_37908().method_8608()) return;
        class_1657 player = animal.method_37908().method_18460(animal, ModConfigValues.INSTANCE.hunger.animalFleeRadius);
        if (player == null) return;
        double dx = animal.method_23317() - player.method_23317();
        double dz = animal.method_23321() - player.method_23321();
        double len = Math.sqrt(dx * dx + dz * dz);
        // When the player stands almost exactly on the animal, the direction is undefined, so it
        // falls back to the +x axis instead of dividing by nearly zero.
        if (len < 1.0E-3) {
            dx = 1;
            dz = 0;
            len = 1;
        }
        animal.method_5942().method_6337(animal.method_23317() + dx / len * FLEE_DISTANCE, animal.method_23318(),
            animal.method_23321() + dz / len * FLEE_DISTANCE, FLEE_SPEED);
    }
}
