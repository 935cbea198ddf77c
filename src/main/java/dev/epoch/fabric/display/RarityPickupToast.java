/*
 * Builds and draws a fixed-size pickup notification for an item with a rarity. The constructor
 * precomputes the icon, a title styled from the rarity label and a subtitle from the item name.
 * method_1986 is then called repeatedly with the current time: it draws each call until
 * displayTimeMs has passed since its first call, then keeps returning field_2209.
 */
package dev.epoch.fabric.display;

import dev.epoch.rarity.ItemRarity;
import dev.epoch.rarity.RarityDisplaySystem;

import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_368;
import net.minecraft.class_374;

public final class RarityPickupToast implements class_368 {

    private static final int WIDTH = 160;
    private static final int HEIGHT = 32;

    private final class_1799 icon;
    private final class_2561 title;
    private final class_2561 subtitle;
    private final int displayTimeMs;
    private boolean finished;
    /**
     * Zero means no frame has been drawn yet, and the first method_1986 call stores its time here.
     */
    private long startTime;

    public RarityPickupToast(class_1799 stack, ItemRarity rarity, int displayTimeMs) {
        this(stack, rarity, displayTimeMs, false);
    }

    public RarityPickupToast(class_1799 stack, ItemRarity rarity, int displayTimeMs, boolean identified) {
        this.icon = stack.method_7972();
        String rarityLabel = RarityDisplaySystem.getRarityLabel(rarity);
        // With identified true, a label L becomes "L Revealed!"; otherwise the label is used on
        // its own.
        String titleText = identified ? rarityLabel + " Revealed!" : rarityLabel;
        this.title = class_2561.method_43470(titleText)
            .method_27695(rarity.getFormatting(), class_124.field_1056);
        // On an identified drop the name carries the rarity colour; otherwise it is shown
        // as plain white text.
        class_2561 name = stack.method_7964();
        this.subtitle = identified
            ? name.method_27661().method_27692(rarity.getFormatting())
            : class_2561.method_43470(name.getString()).method_27692(class_124.field_1068);
        this.displayTimeMs = displayTimeMs;
    }

    @Override
    public class_368.class_369 method_1986(class_332 context, class_374 manager, long time) {
        if (finished) {
            return class_368.class_369.field_2209;
        }

        // Example: with displayTimeMs 3000 and a first call at time 1000, startTime becomes 1000.
        // Calls up to time 3999 still draw, and the call at 4000 sets finished.
        if (startTime == 0) {
            startTime = time;
        } else if (time - startTime >= displayTimeMs) {
            finished = true;
            return class_368.class_369.field_2209;
        }

        // The fill uses the same WIDTH and HEIGHT that method_29049 and method_29050 report, so
        // the background matches the reported size.
        context.method_25294(0, 0, WIDTH, HEIGHT, 0xFF1A1A1A);

        context.method_51427(icon, 6, 8);

        context.method_51439(manager.method_1995().field_1772, title, 30, 7, 0xFFFFFFFF, false);
        context.method_51439(manager.method_1995().field_1772, subtitle, 30, 18, 0xFFFFFFFF, false);

        return class_368.class_369.field_2210;
    }

    @Override
    public int method_29049() {
        return WIDTH;
    }

    @Override
    public int method_29050() {
        return HEIGHT;
    }
}
