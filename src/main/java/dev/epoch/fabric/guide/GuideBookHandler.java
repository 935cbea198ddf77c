/*
 * Gives a player one guide book item the first time tryGiveOnJoin runs for them. The book is
 * tagged with BOOK_ID under the patchouli:book key, and the gift is recorded on the player through
 * EpochMobLevelAccess so that later calls return early. Nothing happens when the patchouli mod
 * isn't loaded or its guide_book item can't be resolved from the registry.
 */
package dev.epoch.fabric.guide;

import dev.epoch.fabric.biome.EpochMobLevelAccess;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

/**
 * Gives new players a Patchouli guide book on first join.
 */
public final class GuideBookHandler {

    /**
     * Written into the stack tag through toString, which gives "epoch:epoch_guide".
     */
    public static final class_2960 BOOK_ID = new class_2960("epoch", "epoch_guide");

    private static final class_2960 PATCHOULI_GUIDE_ITEM =
        new class_2960("patchouli", "guide_book");

    private static final String PATCHOULI_BOOK_NBT = "patchouli:book";

    private GuideBookHandler() {}

    public static void tryGiveOnJoin(class_3222 player) {
        if (!FabricLoader.getInstance().isModLoaded("patchouli")) return;

        if (hasReceivedGuide(player)) return;

        class_1792 guideItem = class_7923.field_41178.method_10223(PATCHOULI_GUIDE_ITEM);
        // A null lookup and the fallback value field_8162 both count as the item being
        // unavailable. Returning here also leaves the flag unset, so a later call can try again.
        if (guideItem == null || guideItem == class_1802.field_8162) return;

        class_1799 book = new class_1799(guideItem);
        book.method_7948().method_10582(PATCHOULI_BOOK_NBT, BOOK_ID.toString());

        // If method_7394 returns false, the whole stack is passed to method_7328 instead.
        if (!player.method_31548().method_7394(book)) {
            player.method_7328(book, false);
        }

        // The flag is set only after the book is handed over. A player that isn't an
        // EpochMobLevelAccess is never flagged, so hasReceivedGuide stays false and they receive a
        // book on every call.
        setReceivedGuide(player);

        player.method_7353(
            class_2561.method_43471("message.epoch.guide_received")
                .method_27692(class_124.field_1060),
            false
        );
    }

    public static boolean hasReceivedGuide(class_3222 player) {
        if (player instanceof EpochMobLevelAccess access) {
            return access.epoch$hasReceivedGuide();
        }
        return false;
    }

    private static void setReceivedGuide(class_3222 player) {
        if (player instanceof EpochMobLevelAccess access) {
            access.epoch$setHasReceivedGuide(true);
        }
    }
}
