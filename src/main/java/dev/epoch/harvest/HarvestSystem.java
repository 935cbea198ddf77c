package dev.epoch.harvest;

import dev.epoch.item.BoneKnifeItem;
import dev.epoch.item.FlintShard;

import java.util.Optional;
import java.util.Set;

import net.minecraft.class_1657;
import net.minecraft.class_1743;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/** Primitive harvesting: planks and plant string by hand, slow log breaking without an axe. */
public final class HarvestSystem {
    private static final String[] LOG_SUFFIXES = {"_log", "_wood", "_stem", "_hyphae", "_block"};
    private static final Set<String> GRASSES = Set.of("grass", "tall_grass", "fern", "large_fern");
    /** Break speed on logs without an axe, bare-handed and with a flint shard. */
    private static final float BARE_LOG_SPEED = 0.35f;
    private static final float FLINT_LOG_SPEED = 0.7f;
    private static final int PLANKS_PER_LOG = 2;
    private static final int PLANKS_PER_LOG_AXE = 4;

    private HarvestSystem() {}

    /** Wood name of an unstripped log-like block ("oak" for oak_log, "bamboo" for bamboo_block), else null. */
    private static String woodOf(class_2248 block) {
        class_2960 id = class_7923.field_41175.method_10221(block);
        if (id == null) return null;
        String path = id.method_12832();
        if (path.startsWith("stripped_")) return null;
        for (String suffix : LOG_SUFFIXES) {
            if (path.endsWith(suffix) && (!suffix.equals("_block") || path.equals("bamboo_block"))) {
                return path.substring(0, path.length() - suffix.length());
            }
        }
        return null;
    }

    /** The registry entry with exactly this id, or null (a defaulted registry answers unknown ids with its default). */
    private static <T> T lookup(class_2378<T> registry, class_2960 id) {
        T value = registry.method_10223(id);
        return value != null && id.equals(registry.method_10221(value)) ? value : null;
    }

    private static boolean isCutter(class_1792 item) {
        return item instanceof FlintShard || item instanceof BoneKnifeItem;
    }

    public static float getBreakSpeedMultiplier(class_2680 state, class_1799 tool, boolean hasFlintShard) {
        if (woodOf(state.method_26204()) == null || (tool != null && tool.method_7909() instanceof class_1743)) {
            return 1.0f;
        }
        return hasFlintShard ? FLINT_LOG_SPEED : BARE_LOG_SPEED;
    }

    public static boolean hasFlintShard(class_1657 player) {
        return player.method_6047().method_7909() instanceof FlintShard
            || player.method_6079().method_7909() instanceof FlintShard;
    }

    /** Planks for right-clicking an unstripped log with a flint shard, bone knife or axe. */
    public static Optional<class_1799> onLogInteract(class_2680 state, class_1799 held) {
        class_2248 block = state.method_26204();
        String wood = woodOf(block);
        if (wood == null || held.method_7960() || strippedLogFor(block) == null) return Optional.empty();
        boolean axe = held.method_7909() instanceof class_1743;
        if (!axe && !isCutter(held.method_7909())) return Optional.empty();
        class_2960 id = class_7923.field_41175.method_10221(block);
        class_1792 planks = lookup(class_7923.field_41178, new class_2960(id.method_12836(), wood + "_planks"));
        if (planks == null) return Optional.empty();
        return Optional.of(new class_1799(planks, axe ? PLANKS_PER_LOG_AXE : PLANKS_PER_LOG));
    }

    /** Plant string for right-clicking grass or ferns with a bone knife or flint shard. */
    public static Optional<class_1799> onGrassInteract(class_2680 state, class_1799 held) {
        class_2960 id = class_7923.field_41175.method_10221(state.method_26204());
        if (id == null || !"minecraft".equals(id.method_12836()) || !GRASSES.contains(id.method_12832())
            || held.method_7960() || !isCutter(held.method_7909()) || HarvestItems.plantString == null) {
            return Optional.empty();
        }
        return Optional.of(new class_1799(HarvestItems.plantString));
    }

    /** The stripped form of a log, wood, stem, hyphae or bamboo block, or null. */
    public static class_2248 strippedLogFor(class_2248 log) {
        if (woodOf(log) == null) return null;
        class_2960 id = class_7923.field_41175.method_10221(log);
        return lookup(class_7923.field_41175, new class_2960(id.method_12836(), "stripped_" + id.method_12832()));
    }
}
