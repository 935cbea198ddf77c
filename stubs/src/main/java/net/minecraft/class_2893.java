// Stand-in for Minecraft 1.20.1 net.minecraft.world.gen.GenerationStep (intermediary class_2893): only its Feature enum is used.
package net.minecraft;

public class class_2893 {
    public enum class_2895 { field_13176, field_13177, field_13178 }
}
