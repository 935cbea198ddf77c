// Stand-in for Minecraft 1.20.1 net.minecraft.util.TypedActionResult: a result with a value.
package net.minecraft;

public class class_1271<T> {
    public static <T> class_1271<T> method_22428(T data) { return new class_1271<>(); }
    public static <T> class_1271<T> method_22430(T data) { return new class_1271<>(); }
    public static <T> class_1271<T> method_22431(T data) { return new class_1271<>(); }
}
