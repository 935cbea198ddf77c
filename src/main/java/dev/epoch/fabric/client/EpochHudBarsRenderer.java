/*
 * Draws three stacked bars for the local player in the top-left HUD corner (health, food and
 * progression experience), each with a centered numeric label. register hooks render into Fabric's
 * HUD callback. render reads player state every frame, fills each bar through HudBarDrawer and
 * moves y down one scaled bar height per row.
 */
package dev.epoch.fabric.client;

import dev.epoch.progression.ExperienceMath;
import dev.epoch.progression.PlayerLevelSystem;
import dev.epoch.progression.ProgressionSystem;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;

public final class EpochHudBarsRenderer {

    private static final float BAR_SCALE = 2.5f;
    private static final int HUD_X = 8;
    private static final int HUD_Y = 8;

    private EpochHudBarsRenderer() {
    }

    public static void register() {
        HudRenderCallback.EVENT.register(EpochHudBarsRenderer::render);
    }

    private static void render(class_332 context, float tickDelta) {
        class_310 client = class_310.method_1551();
        class_1657 player = client.field_1724;
        // Nothing is drawn without a player or while that options flag is set.
        if (player == null || client.field_1690.field_1842) {
            return;
        }

        class_327 textRenderer = client.field_1772;
        int barW = HudBarDrawer.scaledWidth(BAR_SCALE);
        int barH = HudBarDrawer.scaledHeight(BAR_SCALE);
        int y = HUD_Y;

        // Row 0: health
        float healthRatio = player.method_6063() > 0.0f
            ? player.method_6032() / player.method_6063()
            : 0.0f;
        // healthRatio falls back to 0 when maximum health is not positive, so the bar never gets a
        // division by zero.
        HudBarDrawer.drawBar(context, HUD_X, y, HudBarDrawer.ROW_HEALTH, healthRatio, BAR_SCALE);
        drawBarLabel(context, textRenderer, HUD_X, y, barW, barH,
            String.format("%.0f / %.0f", player.method_6032(), player.method_6063()), class_124.field_1068);
        y += barH;

        int food = player.method_7344().method_7586();
        // Food is measured against a fixed maximum of 20, e.g. 14 gives 0.7 and the label "14 /
        // 20".
        float foodRatio = food / 20.0f;
        HudBarDrawer.drawBar(context, HUD_X, y, HudBarDrawer.ROW_FOOD, foodRatio, BAR_SCALE);
        drawBarLabel(context, textRenderer, HUD_X, y, barW, barH, food + " / 20", class_124.field_1068);
        y += barH;

        int epochXp = ProgressionSystem.getVanillaTotalExperience(player);
        float xpRatio = PlayerLevelSystem.getProgressToNextLevel(epochXp);
        // The label counts experience within the current level (total minus xpForLevel of that
        // level), while bar fill comes from the separate getProgressToNextLevel call.
        int xpIntoLevel = epochXp
            - PlayerLevelSystem.xpForLevel(PlayerLevelSystem.getLevelFromXp(epochXp));
        int xpForNext = ExperienceMath.experienceRequiredForLevel(
            PlayerLevelSystem.getLevelFromXp(epochXp));
        HudBarDrawer.drawBar(context, HUD_X, y, HudBarDrawer.ROW_XP, xpRatio, BAR_SCALE);
        drawBarLabel(context, textRenderer, HUD_X, y, barW, barH,
            xpIntoLevel + " / " + xpForNext, class_124.field_1068);
    }

    private static void drawBarLabel(
        class_332 context,
        class_327 textRenderer,
        int barX,
        int barY,
        int barW,
        int barH,
        String value,
        class_124 color
    ) {
        class_2561 label = class_2561.method_43470(value)
            .method_27695(color, class_124.field_1067);
        // With barW 200 and textWidth 40 the text starts 80 past barX; integer division drops odd
        // leftovers, and text wider than the bar starts left of barX.
        int textWidth = textRenderer.method_27525(label);
        context.method_51439(
            textRenderer,
            label,
            barX + (barW - textWidth) / 2,
            barY + (barH - 8) / 2,
            0xFFFFFF,
            true
        );
    }
}
