// Stand-in for Minecraft 1.20.1 net.minecraft.client.gui.DrawContext (intermediary class_332): records every draw call as a line.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    /** One line per draw: "text <s> X Y color", "texture <id> X Y u v w h tw th", "fill X1 Y1 X2 Y2 color", "item <id> xN X Y". */
    public final List<String> drawn = new ArrayList<>();
    private final class_4587 matrices = new class_4587();

    public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        drawn.add("text " + text.getString() + " " + matrices.apply(x, y) + " " + Integer.toHexString(color));
        return x + textRenderer.method_27525(text);
    }

    public class_4587 method_51448() {
        return matrices;
    }

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        drawn.add("texture " + texture + " " + matrices.apply(x, y) + " " + (int) u + " " + (int) v + " " + width + " " + height
            + " " + textureWidth + " " + textureHeight);
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        drawn.add("fill " + matrices.apply(x1, y1) + " " + matrices.apply(x2, y2) + " " + Integer.toHexString(color));
    }

    public void method_51427(class_1799 stack, int x, int y) {
        drawn.add("item " + class_7923.field_41178.method_10221(stack.method_7909()) + " x" + stack.method_7947() + " " + matrices.apply(x, y));
    }
}
