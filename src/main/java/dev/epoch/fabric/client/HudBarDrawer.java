package dev.epoch.fabric.client;

import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4587;

public final class HudBarDrawer {

    public static final class_2960 BARS_TEXTURE = new class_2960("epoch", "textures/gui/bars.png");

    /** Horizontal cells per row (matches {@code bars.png} columns). */
    public static final int COLUMNS = 20;
    public static final int ROW_COUNT = 3;

    public static final int TEX_WIDTH = 840;
    public static final int TEX_HEIGHT = 15;

    /**
     * 840 / 20 gives 42-pixel cells, and 15 / 3 gives 5-pixel rows. If the texture size changes,
     * these constants must change with it or cells will be cut wrongly.
     */
    public static final int SEGMENT_WIDTH = TEX_WIDTH / COLUMNS;
    public static final int ROW_HEIGHT = TEX_HEIGHT / ROW_COUNT;

    public static final int ROW_HEALTH = 0;
    public static final int ROW_FOOD = 1;
    public static final int ROW_XP = 2;

    private HudBarDrawer() {
    }

    /**
     * Draws a discrete HUD bar from {@code bars.png}.
     *
     * @param row     spritesheet row ({@link #ROW_HEALTH}, {@link #ROW_FOOD}, {@link #ROW_XP})
     * @param ratio   fill 0.0–1.0 (rounded up to an available column)
     * @param scale   uniform scale factor
     */
    public static void drawBar(
        class_332 context,
        int screenX,
        int screenY,
        int row,
        float ratio,
        float scale
    ) {
        // Clamping keeps the column inside the sheet for out-of-range ratios.
        ratio = Math.max(0.0f, Math.min(1.0f, ratio));
        int column = columnForRatio(ratio);
        int v = row * ROW_HEIGHT;

        class_4587 matrices = context.method_51448();
        // The push must pair with the pop below, or the translate and scale would carry over into
        // later HUD drawing.
        matrices.method_22903();
        matrices.method_46416(screenX, screenY, 0.0f);
        matrices.method_22905(scale, scale, 0.0f);

        // Drawn at 0,0 because the translation already holds the screen position.
        drawSegment(context, column, v);

        matrices.method_22909();
    }

    /** Maps 0.0–1.0 to one of {@link #COLUMNS} cells; only 0.0 gives the first cell, other ratios round up. */
    public static int columnForRatio(float ratio) {
        if (ratio <= 0.0f) {
            return 0;
        }
        if (ratio >= 1.0f) {
            return COLUMNS - 1;
        }
        // Example: 0.01 gives ceil(0.19) = 1, so any nonzero fill shows at least the second cell.
        // 0.5 gives ceil(9.5) = 10.
        return (int) Math.ceil(ratio * (COLUMNS - 1));
    }

    private static void drawSegment(class_332 context, int column, int v) {
        int u = column * SEGMENT_WIDTH;
        context.method_25290(
            BARS_TEXTURE,
            0,
            0,
            u,
            v,
            SEGMENT_WIDTH,
            ROW_HEIGHT,
            TEX_WIDTH,
            TEX_HEIGHT
        );
    }

    /**
     * Example: scale 1.5 gives 63 wide and round(7.5) = 8 high.
     */
    public static int scaledWidth(float scale) {
        return Math.round(SEGMENT_WIDTH * scale);
    }

    public static int scaledHeight(float scale) {
        return Math.round(ROW_HEIGHT * scale);
    }
}
