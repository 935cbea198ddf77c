/*
 * Shows a title and a danger-coloured subtitle when the biome under a player differs from the last
 * one recorded for them. tick checks the visual config and the player's height, then reads the
 * biome key at the player's block position. On a change it stores the new id in a shared map keyed
 * by UUID, then sends the timing, title and subtitle through player.field_13987. clearPlayer drops
 * a player's entry, so their next qualifying tick announces the biome again.
 */
package dev.epoch.fabric.visual;

import dev.epoch.biome.BiomeDangerRegistry;
import dev.epoch.config.ModConfigValues;
import dev.epoch.config.VisualConfig;
import dev.epoch.visual.DangerLabel;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_156;
import net.minecraft.class_1959;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_5903;
import net.minecraft.class_5904;
import net.minecraft.class_5905;

public final class BiomeEntryNotifier {

    /**
     * This map is static and shared by all players, and an entry leaves it only through
     * clearPlayer.
     */
    private static final Map<UUID, class_2960> LAST_BIOME = new HashMap<>();

    private BiomeEntryNotifier() {}

    public static void tick(class_3222 player) {
        VisualConfig config = ModConfigValues.INSTANCE.visual;
        if (!config.enableBiomeEntryTitle) return;
        // Players below biomeTitleMinY return before the map is touched, so the stored id stays
        // unchanged. Climbing back into that same biome is therefore not announced.
        if (player.method_31478() < config.biomeTitleMinY) return;

        Optional<class_5321<class_1959>> biomeKey = player.method_51469()
                .method_23753(player.method_24515())
                .method_40230();
        // A biome with no key produces no notification and leaves the map unchanged.
        if (biomeKey.isEmpty()) return;

        class_2960 current = biomeKey.get().method_29177();
        class_2960 previous = LAST_BIOME.get(player.method_5667());
        // previous is null on a player's first tick, so equals is false and the first biome is
        // always announced.
        if (current.equals(previous)) return;

        LAST_BIOME.put(player.method_5667(), current);

        int danger = BiomeDangerRegistry.getDangerLevel(biomeKey.get());
        DangerLabel label = DangerLabel.forLevel(danger);

        class_124 formatting = formattingFor(label.colorCode);
        // The title is a translatable key built from the prefix "biome" and the biome id, not
        // literal text.
        class_2561 title = class_2561.method_43471(class_156.method_646("biome", current));
        class_2561 subtitle = class_2561.method_43470(label.text).method_27692(formatting);
        // Only the dark_red level adds bold, and it does so on a copy of the already coloured
        // subtitle.
        if ("dark_red".equals(label.colorCode)) {
            subtitle = subtitle.method_27661().method_27694(style -> style.method_10982(true));
        }

        // Timing goes out first, ahead of the title and subtitle it is meant to govern.
        player.field_13987.method_14364(new class_5905(
                config.titleFadeInTicks,
                config.titleStayTicks,
                config.titleFadeOutTicks
        ));
        player.field_13987.method_14364(new class_5904(title));
        player.field_13987.method_14364(new class_5903(subtitle));
    }

    /**
     * Without this call, a player's entry is never removed from the map.
     */
    public static void clearPlayer(UUID playerId) {
        LAST_BIOME.remove(playerId);
    }

    /**
     * Any colour code not listed here, including an unexpected label colour, falls back to the
     * default constant.
     */
    private static class_124 formattingFor(String colorCode) {
        return switch (colorCode) {
            case "yellow" -> class_124.field_1054;
            case "gold" -> class_124.field_1065;
            case "red" -> class_124.field_1061;
            case "dark_red" -> class_124.field_1079;
            default -> class_124.field_1080;
        };
    }
}
