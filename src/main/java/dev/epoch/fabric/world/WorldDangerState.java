/*
 * Stores one WorldDangerMap per world under "epoch:world_danger_map" and publishes it to
 * BiomeDangerRegistry. ensureGenerated loads or creates the state and generates the map from
 * method_8412 only when isGenerated() is false. It then sets the active map, so it must run before
 * any code that reads from BiomeDangerRegistry. method_75 saves the generated flag plus a list of
 * biome/level compounds. fromNbt rebuilds a WorldDangerMap from that list with the same flag.
 */
package dev.epoch.fabric.world;

import dev.epoch.biome.BiomeDangerRegistry;
import dev.epoch.biome.WorldDangerMap;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2960;
import net.minecraft.class_3218;

/**
 * Persisted per-world danger map so every level used by Epoch stays consistent
 * for the lifetime of the save.
 */
public final class WorldDangerState extends class_18 {
    private static final String STATE_KEY = "epoch:world_danger_map";

    /**
     * An instance from WorldDangerState::new holds EMPTY until ensureGenerated replaces it;
     * fromNbt always assigns a rebuilt map.
     */
    private WorldDangerMap dangerMap = WorldDangerMap.EMPTY;

    public static WorldDangerState get(class_3218 world) {
        return world.method_17983().method_17924(WorldDangerState::fromNbt, WorldDangerState::new, STATE_KEY);
    }

    /**
     * Ensures the world danger map exists and is active for the current server world.
     */
    public static void ensureGenerated(class_3218 overworld) {
        WorldDangerState state = get(overworld);
        // The guard keeps a stored map from being regenerated on later calls, and method_80 is
        // called only when the map actually changes.
        if (!state.dangerMap.isGenerated()) {
            state.dangerMap = WorldDangerMap.generate(overworld.method_8412());
            state.method_80();
        }
        // This runs on both branches, so a map read from saved data is activated too, not only a
        // freshly generated one.
        BiomeDangerRegistry.setActiveWorldMap(state.dangerMap);
    }

    public WorldDangerMap getDangerMap() {
        return dangerMap;
    }

    @Override
    public class_2487 method_75(class_2487 nbt) {
        nbt.method_10556("generated", dangerMap.isGenerated());
        class_2499 list = new class_2499();
        for (var entry : dangerMap.getAllLevels().entrySet()) {
            class_2487 biomeNbt = new class_2487();
            // The biome id is stored as its toString form and parsed back with method_12829 in
            // fromNbt.
            biomeNbt.method_10582("biome", entry.getKey().toString());
            biomeNbt.method_10569("level", entry.getValue());
            list.add(biomeNbt);
        }
        nbt.method_10566("levels", list);
        return nbt;
    }

    public static WorldDangerState fromNbt(class_2487 nbt) {
        WorldDangerState state = new WorldDangerState();
        boolean generated = nbt.method_10577("generated");
        Map<class_2960, Integer> levels = new HashMap<>();
        // NBT type id 10 selects compound entries, matching the compounds written by method_75.
        class_2499 list = nbt.method_10554("levels", 10);
        for (int i = 0; i < list.size(); i++) {
            class_2487 biomeNbt = list.method_10602(i);
            class_2960 biome = class_2960.method_12829(biomeNbt.method_10558("biome"));
            // Entries whose biome string method_12829 cannot turn into an id are skipped rather
            // than failing the whole load.
            if (biome != null) {
                levels.put(biome, biomeNbt.method_10550("level"));
            }
        }
        // The generated flag comes straight from the saved value, so an empty level list can still
        // count as generated.
        state.dangerMap = new WorldDangerMap(levels, generated);
        return state;
    }
}
