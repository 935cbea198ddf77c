// Stand-in for Minecraft 1.20.1 net.minecraft.util.Util (intermediary class_156): the helper Epoch uses.
package net.minecraft;

public final class class_156 {
    private class_156() {}

    public static String method_646(String type, class_2960 id) {
        return id == null ? type + ".unregistered_sadface"
                : type + "." + id.method_12836() + "." + id.method_12832().replace('/', '.');
    }
}
