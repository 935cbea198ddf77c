package dev.epoch.gem;

import dev.epoch.config.ModConfigValues;
import dev.epoch.identification.IdentificationSystem;
import dev.epoch.rarity.RaritySystem;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2960;

/**
 * Gem sockets: item NBT "epoch:gems", a list of gem ids. An item has one socket per rarity tier above Common
 * (at most gem.maxSockets). Weapon gems: ruby, ember, frost shard, void crystal; armor gems: sapphire, obsidian
 * chip; emerald shard and stellar dust fit anything.
 */
public final class GemBonusSystem {
    public static final String KEY_GEMS = "epoch:gems";

    private GemBonusSystem() {}

    public static int getSocketTotal(class_1799 item) {
        if (item == null || item.method_7960()) return 0;
        return Math.min(ModConfigValues.INSTANCE.gem.maxSockets, RaritySystem.getRarity(item).ordinal());
    }

    static class_2499 gems(class_1799 item) {
        class_2487 nbt = item == null || item.method_7960() ? null : item.method_7969();
        return nbt == null ? new class_2499() : nbt.method_10554(KEY_GEMS, 8);
    }

    public static int getFilledSocketCount(class_1799 item) {
        return gems(item).size();
    }

    public static boolean canAcceptGem(class_1799 item) {
        return !item.method_7960() && !IdentificationSystem.needsIdentification(item)
            && getFilledSocketCount(item) < getSocketTotal(item);
    }

    public static boolean isCompatible(class_2960 gemId, class_1799 item) {
        String category = RaritySystem.category(item);
        boolean weapon = category.equals("sword") || category.equals("axe") || category.equals("bow");
        boolean armor = category.equals("armor") || category.equals("boots") || category.equals("chestplate");
        if (gemId.equals(GemIds.RUBY) || gemId.equals(GemIds.EMBER) || gemId.equals(GemIds.FROST_SHARD)
            || gemId.equals(GemIds.VOID_CRYSTAL)) return weapon;
        if (gemId.equals(GemIds.SAPPHIRE) || gemId.equals(GemIds.OBSIDIAN_CHIP)) return armor;
        return GemIds.isGemId(gemId);
    }

    /** A copy with {@code gemId} in socket {@code socketIndex} (replacing, or appended when past the end). */
    public static class_1799 applyGemToItem(class_1799 item, class_2960 gemId, int socketIndex) {
        class_1799 out = item.method_7972();
        class_2499 old = gems(out);
        class_2499 list = new class_2499();
        for (int i = 0; i < old.size(); i++) {
            list.add(class_2519.method_23256(i == socketIndex ? gemId.toString() : old.method_10608(i)));
        }
        if (socketIndex >= old.size()) list.add(class_2519.method_23256(gemId.toString()));
        out.method_7948().method_10566(KEY_GEMS, list);
        return out;
    }

    /** How many gems of this id are socketed in the item. */
    public static int count(class_1799 item, class_2960 gemId) {
        class_2499 list = gems(item);
        String id = gemId.toString();
        int n = 0;
        for (int i = 0; i < list.size(); i++) {
            if (id.equals(list.method_10608(i))) n++;
        }
        return n;
    }
}
