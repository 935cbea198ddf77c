// Stand-in for Minecraft 1.20.1 net.minecraft.world.World (intermediary class_1937): generated terrain + changed blocks,
// biomes by a fixed layout, light, time, random, entities.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

public abstract class class_1937 implements class_1922 {
    public static final class_5321<class_1937> field_25179 = key("overworld");
    public static final class_5321<class_1937> field_25180 = key("the_nether");
    public static final class_5321<class_1937> field_25181 = key("the_end");
    private static final List<class_5321<class_1959>> OVERWORLD_BIOMES = biomes("plains", "forest", "birch_forest", "taiga",
            "snowy_plains", "desert", "savanna", "jungle", "swamp", "dark_forest", "badlands", "river", "ocean");
    private static final List<class_5321<class_1959>> NETHER_BIOMES = biomes("nether_wastes", "crimson_forest", "warped_forest",
            "soul_sand_valley", "basalt_deltas");
    private static final Map<class_5321<class_1959>, class_6880<class_1959>> BIOME_ENTRIES = new HashMap<>();

    public final boolean field_9236;
    private final class_5321<class_1937> key;
    private final boolean nether;
    protected final long seed;
    protected final class_5819 random;
    protected long time;
    protected long timeOfDay;
    public class_1267 difficulty = class_1267.field_5802;
    private final Map<Long, class_2680> changed = new HashMap<>();
    private final Map<Long, Integer> columnTop = new HashMap<>();
    private final Map<Long, Integer> emitters = new HashMap<>();
    protected final Map<UUID, class_1297> entities = new LinkedHashMap<>();
    /** Sounds played / particles spawned, counted by sound event / particle. */
    public final Map<Object, Integer> played = new HashMap<>();

    protected class_1937(class_5321<class_1937> key, boolean isClient, long seed) {
        this.key = key;
        this.field_9236 = isClient;
        this.seed = seed;
        this.random = class_5819.method_43049(seed);
        this.nether = key == field_25180;
    }

    private static List<class_5321<class_1959>> biomes(String... ids) {
        return java.util.Arrays.stream(ids).map(id -> class_5321.method_29179(class_7924.field_41236, new class_2960(id))).toList();
    }

    private static class_5321<class_1937> key(String id) {
        return class_5321.method_29179(class_7924.field_41223, new class_2960(id));
    }

    public boolean method_8608() { return field_9236; }

    public class_5321<class_1937> method_27983() { return key; }

    public long method_8532() { return timeOfDay; }

    public long method_8510() { return time; }

    public class_5819 method_8409() { return random; }

    public class_1267 method_8407() { return difficulty; }

    public net.minecraft.server.MinecraftServer method_8503() { return null; }

    /**
     * The End also starts at -64 here and gets the same stone-and-grass layers. Vanilla's End
     * starts at y 0 with end stone islands.
     */
    public int method_31607() { return nether ? 0 : -64; }

    public int method_8615() { return nether ? 32 : 63; }

    public class_5321<class_1959> biomeKeyAt(int x, int z) {
        if (key == field_25181) return class_1972.field_9411;
        int cell = nether ? 128 : 256;
        int cx = Math.floorDiv(x + cell / 2, cell), cz = Math.floorDiv(z + cell / 2, cell);
        return nether ? NETHER_BIOMES.get(Math.floorMod(2 * cx + 3 * cz, 5)) : OVERWORLD_BIOMES.get(Math.floorMod(5 * cx + 3 * cz, 13));
    }

    public class_6880<class_1959> method_23753(class_2338 pos) {
        synchronized (BIOME_ENTRIES) {
            return BIOME_ENTRIES.computeIfAbsent(biomeKeyAt(pos.method_10263(), pos.method_10260()),
                    k -> new class_6880.class_6883<>(k, new class_1959()));
        }
    }

    private boolean wet(int x, int z) {
        class_5321<class_1959> b = biomeKeyAt(x, z);
        return b == class_1972.field_9423 || b == class_1972.field_9438;
    }

    /** Y of the generated surface block of a column. */
    private int groundY(int x, int z) { return !nether && wet(x, z) ? 50 : 64; }

    protected class_2680 generated(int x, int y, int z) {
        int bottom = method_31607(), top = groundY(x, z);
        if (y < bottom) return class_2246.field_10124.method_9564();
        if (y == bottom) return class_2246.field_9987.method_9564();
        if (nether) return (y <= top ? class_2246.field_10515 : class_2246.field_10124).method_9564();
        if (y < top) return class_2246.field_10340.method_9564();
        if (y == top) {
            class_5321<class_1959> b = biomeKeyAt(x, z);
            boolean sandy = b == class_1972.field_9424 || b == class_1972.field_9415 || top == 50;
            return (sandy ? class_2246.field_10102 : class_2246.field_10219).method_9564();
        }
        return (top == 50 && y <= 62 ? class_2246.field_10382 : class_2246.field_10124).method_9564();
    }

    private static long column(int x, int z) { return (long) x << 32 | (z & 0xFFFFFFFFL); }

    private static long pack(int x, int y, int z) {
        return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | (y & 0xFFFL);
    }

    private class_2680 state(int x, int y, int z) {
        class_2680 s = changed.get(pack(x, y, z));
        return s != null ? s : generated(x, y, z);
    }

    @Override public class_2680 method_8320(class_2338 pos) { return state(pos.method_10263(), pos.method_10264(), pos.method_10260()); }

    @Override public class_3610 method_8316(class_2338 pos) { return method_8320(pos).method_26227(); }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        // Unlike vanilla, there are no neighbour updates or block callbacks. Positions outside the
        // height limits are stored rather than refused.
        if (method_8320(pos) == state) return false;
        long k = pack(pos.method_10263(), pos.method_10264(), pos.method_10260());
        changed.put(k, state);
        columnTop.merge(column(pos.method_10263(), pos.method_10260()), pos.method_10264(), Math::max);
        int lum = state.method_26213();
        if (lum > 0) emitters.put(k, lum);
        else emitters.remove(k);
        return true;
    }

    public boolean method_22352(class_2338 pos, boolean drop) {
        class_2680 state = method_8320(pos);
        if (state.method_26215()) return false;
        if (drop && this instanceof class_3218 sw) {
            for (class_1799 s : class_2248.method_9609(state, sw, pos, null, null, class_1799.field_8037)) class_2248.method_9577(this, pos, s);
        }
        // The block always becomes air and no break effect is sent. Vanilla leaves the broken
        // block's fluid, so a waterlogged block turns to water.
        return method_8501(pos, class_2246.field_10124.method_9564());
    }

    /** Highest non-air block y + 1 (vanilla WORLD_SURFACE). */
    public int method_8624(class_2902.class_2903 heightmap, int x, int z) {
        // The heightmap argument is ignored, so MOTION_BLOCKING or OCEAN_FLOOR also stop at water,
        // leaves or any other non-air block.
        for (int y = top(x, z); y >= method_31607(); y--) {
            if (!state(x, y, z).method_26215()) return y + 1;
        }
        return method_31607();
    }

    /** Highest y that may hold a non-air block in a column (generated terrain ends at 64). */
    private int top(int x, int z) { return Math.max(64, columnTop.getOrDefault(column(x, z), 64)); }

    private boolean openToSky(int x, int y, int z) {
        for (int yy = y + 1, top = top(x, z); yy <= top; yy++) {
            if (state(x, yy, z).method_26225()) return false;
        }
        return true;
    }

    /** Raw sky light: 15 under open sky, minus one per step through non-opaque blocks to the nearest open spot. */
    private int skyLight(class_2338 pos) {
        int x0 = pos.method_10263(), y0 = pos.method_10264(), z0 = pos.method_10260();
        if (nether || key == field_25181 || y0 < method_31607() || state(x0, y0, z0).method_26225()) return 0;
        ArrayDeque<int[]> queue = new ArrayDeque<>();
        Set<Long> seen = new HashSet<>();
        queue.add(new int[]{x0, y0, z0, 0});
        seen.add(pack(x0, y0, z0));
        while (!queue.isEmpty()) {
            int[] p = queue.poll();
            if (openToSky(p[0], p[1], p[2])) return 15 - p[3];
            if (p[3] >= 14) continue;
            for (class_2350 d : class_2350.values()) {
                int x = p[0] + d.method_10148(), y = p[1] + d.method_10164(), z = p[2] + d.method_10165();
                if (seen.add(pack(x, y, z)) && !state(x, y, z).method_26225()) {
                    queue.add(new int[]{x, y, z, p[3] + 1});
                }
            }
        }
        return 0;
    }

    private int blockLight(class_2338 pos) {
        // Light falls by one per block of Manhattan distance, straight through solid blocks.
        // Vanilla light spreads only through non-opaque blocks, so a wall here casts no shade.
        int best = 0;
        for (Map.Entry<Long, Integer> e : emitters.entrySet()) {
            long k = e.getKey();
            int x = (int) (k >> 38), y = (int) (k << 52 >> 52), z = (int) (k << 26 >> 38);
            int d = Math.abs(x - pos.method_10263()) + Math.abs(y - pos.method_10264()) + Math.abs(z - pos.method_10260());
            best = Math.max(best, e.getValue() - d);
        }
        return best;
    }

    public int method_8314(class_1944 type, class_2338 pos) {
        return type == class_1944.field_9284 ? skyLight(pos) : blockLight(pos);
    }

    public boolean method_8649(class_1297 entity) {
        class_1297 old = entities.get(entity.method_5667());
        if (old != null && present(old)) return false;
        entity.method_51502(this);
        entities.put(entity.method_5667(), entity);
        return true;
    }

    protected boolean present(class_1297 e) { return !e.method_31481() && e.method_37908() == this; }


    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> out = new ArrayList<>();
        for (class_1297 e : entities.values()) {
            if (type.isInstance(e) && present(e) && box.method_994(e.method_5829()) && predicate.test(type.cast(e))) out.add(type.cast(e));
        }
        return out;
    }

    public List<class_1297> method_8335(class_1297 except, class_238 box) {
        return method_8390(class_1297.class, box, e -> e != except);
    }

    public List<? extends class_1657> method_18456() {
        List<class_1657> out = new ArrayList<>();
        for (class_1297 e : entities.values()) if (e instanceof class_1657 p && present(e)) out.add(p);
        return out;
    }

    public class_1657 method_18460(class_1297 entity, double maxDistance) {
        class_1657 best = null;
        double bestD = Double.MAX_VALUE;
        // Spectators count as candidates here, while vanilla skips them.
        for (class_1657 p : method_18456()) {
            double d = p.method_5858(entity);
            if ((maxDistance < 0 || d < maxDistance * maxDistance) && d < bestD) {
                best = p;
                bestD = d;
            }
        }
        return best;
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        played.merge(sound, 1, Integer::sum);
    }
}
