/*
 * Turns rarity tooltip lines into class_2561 text objects and tidies an already built tooltip.
 * toTexts walks the lines in order, sending socket lines to buildSocketText and styling every
 * other line through a VanillaTextBuilder. removeLegendaryEnchantDuplicate works on a finished
 * tooltip list: it keeps the first line matching a legendary item's enchantment text and drops
 * later copies.
 */
package dev.epoch.fabric.display;

import dev.epoch.rarity.ItemRarity;
import dev.epoch.rarity.RarityDisplaySystem;
import dev.epoch.rarity.RaritySystem;
import dev.epoch.rarity.RarityTooltipLine;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5250;
import net.minecraft.class_7923;

public final class RarityTooltipFabric {

    private RarityTooltipFabric() {
    }

    /**
     * Output order follows the input. A non-socket line whose built text is not a class_2561 is
     * skipped, so the result can be shorter than lines.
     */
    public static List<class_2561> toTexts(List<RarityTooltipLine> lines, class_1799 stack) {
        var builder = new VanillaTextBuilder();
        List<class_2561> texts = new ArrayList<>();

        for (RarityTooltipLine line : lines) {
            if (line.isSocketLine()) {
                texts.add(buildSocketText(line.socketTotal(), line.socketFilled()));
            } else {
                Object text = builder.literal(line.text(), line.color(), line.bold(), line.italic());
                if (text instanceof class_2561 mc) {
                    texts.add(mc);
                }
            }
        }

        return texts;
    }

    /**
     * Builds the prefix, then totalSockets markers, with the first filledSockets filled and the
     * rest hollow. For example, 3 total with 1 filled gives "Sockets: ● ○ ○". A total of zero or
     * less leaves only the prefix, and a filled count above the total fills every marker.
     */
    public static class_2561 buildSocketText(int totalSockets, int filledSockets) {
        class_5250 text = class_2561.method_43470("Sockets: ").method_27692(class_124.field_1080);

        for (int i = 0; i < totalSockets; i++) {
            // The space goes before every marker except the first, so the text never ends with a
            // space.
            if (i > 0) {
                text.method_27693(" ");
            }

            boolean filled = i < filledSockets;
            text.method_10852(class_2561.method_43470(filled ? "●" : "○")
                .method_27692(filled ? class_124.field_1065 : class_124.field_1080));
        }

        return text;
    }

    /**
     * Changes tooltip in place, and only for legendary stacks whose stored enchantment id resolves
     * in the registry. Any missing piece returns without touching the list.
     */
    public static void removeLegendaryEnchantDuplicate(class_1799 stack, List<class_2561> tooltip) {
        if (RaritySystem.getRarity(stack) != ItemRarity.LEGENDARY) return;

        class_2960 enchantId = RarityDisplaySystem.getLegendaryEnchantId(stack);
        if (enchantId == null) return;

        class_1887 enchantment = class_7923.field_41176.method_10223(enchantId);
        if (enchantment == null) return;

        int level = RarityDisplaySystem.getLegendaryEnchantLevel(stack);
        // Matching uses the plain string, so a duplicate is removed only if it renders exactly as
        // the enchantment's name at the stored level.
        String expectedText = enchantment.method_8179(level).getString();

        // The iterator allows removal during the walk. The first match is kept and every later one
        // is removed; for example, with three matches the second and third go.
        Iterator<class_2561> iter = tooltip.iterator();
        int seen = 0;
        while (iter.hasNext()) {
            class_2561 line = iter.next();
            if (line.getString().equals(expectedText)) {
                seen++;
                if (seen > 1) {
                    iter.remove();
                }
            }
        }
    }
}
