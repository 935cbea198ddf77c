// Stand-in for Minecraft 1.20.1 net.minecraft.client.font.TextRenderer (intermediary class_327): fixed-width 6 px glyphs.
package net.minecraft;

public class class_327 {
    public int method_27525(class_5348 text) {
        return text.getString().replaceAll("\u00a7.", "").length() * 6;
    }
}
