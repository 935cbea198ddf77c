/*
 * Defines the eight gem item ids in the epoch namespace and a set of all of them, so isGemId can
 * tell a gem from any other item id. Membership is decided by id equality, so an id built
 * elsewhere from the same namespace and path matches.
 */
package dev.epoch.gem;

import java.util.Set;
import net.minecraft.class_2960;

/** Item ids of the gems. */
public final class GemIds {
    public static final class_2960 RUBY = new class_2960("epoch", "gem_ruby");
    public static final class_2960 SAPPHIRE = new class_2960("epoch", "gem_sapphire");
    public static final class_2960 EMERALD_SHARD = new class_2960("epoch", "gem_emerald_shard");
    public static final class_2960 OBSIDIAN_CHIP = new class_2960("epoch", "gem_obsidian_chip");
    public static final class_2960 VOID_CRYSTAL = new class_2960("epoch", "gem_void_crystal");
    public static final class_2960 EMBER = new class_2960("epoch", "gem_ember");
    public static final class_2960 FROST_SHARD = new class_2960("epoch", "gem_frost_shard");
    public static final class_2960 STELLAR_DUST = new class_2960("epoch", "gem_stellar_dust");
    private static final Set<class_2960> ALL =
        Set.of(RUBY, SAPPHIRE, EMERALD_SHARD, OBSIDIAN_CHIP, VOID_CRYSTAL, EMBER, FROST_SHARD, STELLAR_DUST);

    private GemIds() {}

    public static boolean isGemId(class_2960 id) {
        // A null id returns false here, before the set is consulted; a Set.of set throws when
        // asked whether it contains null.
        return id != null && ALL.contains(id);
    }
}
