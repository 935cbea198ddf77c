// Stand-in for Minecraft 1.20.1 net.minecraft.particle.ParticleTypes (intermediary class_2398): the particles Epoch uses.
package net.minecraft;

/**
 * Only five types, unregistered, while the game registers many more.
 */
public class class_2398 {
    public static final class_2400 field_11211 = new class_2400("minecraft:happy_villager");
    public static final class_2400 field_11231 = new class_2400("minecraft:angry_villager");
    public static final class_2400 field_11215 = new class_2400("minecraft:enchant");
    public static final class_2400 field_11207 = new class_2400("minecraft:end_rod");
    public static final class_2400 field_11220 = new class_2400("minecraft:totem_of_undying");
}
