/*
 * Reload listener that rebuilds the biome danger table from JSON resources. Each matching file is
 * mapped to a biome id from its path and parsed into mean, standard deviation and dispersion. The
 * results are collected into a fresh map, which is handed to the registry in one call. A file that
 * fails to parse is logged and skipped without stopping the rest.
 */
package dev.epoch.fabric.biome;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import dev.epoch.biome.BiomeDangerEntry;
import dev.epoch.biome.BiomeDangerRegistry;
import dev.epoch.fabric.EpochMod;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener;
import net.minecraft.class_2960;
import net.minecraft.class_3264;
import net.minecraft.class_3300;

/**
 * Loads data packs: {@code data/<namespace>/biome_danger/<biome-namespace>/<biome-path>.json}
 */
public final class BiomeDangerRegistryLoader implements SimpleSynchronousResourceReloadListener {
    private static final Gson GSON = new Gson();
    private static final String DIRECTORY = "biome_danger";
    private static final class_2960 ID = new class_2960("epoch", DIRECTORY);

    private BiomeDangerRegistryLoader() {
    }

    public static void register() {
        ResourceManagerHelper.get(class_3264.field_14190).registerReloadListener(new BiomeDangerRegistryLoader());
    }

    @Override
    public class_2960 getFabricId() {
        return ID;
    }

    @Override
    public void method_14491(class_3300 manager) {
        // A new map is built on every reload, so it holds only the files read in this pass.
        Map<class_2960, BiomeDangerEntry> entries = new HashMap<>();
        manager.method_14488(DIRECTORY, id -> id.method_12832().endsWith(".json"))
                .forEach((resourceId, resource) -> {
                    class_2960 biomeId = toBiomeId(resourceId);
                    if (biomeId == null) {
                        return;
                    }
                    try (InputStreamReader reader = new InputStreamReader(resource.method_14482(), StandardCharsets.UTF_8)) {
                        JsonObject json = GSON.fromJson(reader, JsonObject.class);
                        // A missing key makes json.get return null and getAsInt throw, as does a
                        // non-integer value. The catch below turns either into a logged skip of
                        // this file alone.
                        int mean = json.get("mean").getAsInt();
                        int stdDeviation = json.get("std_deviation").getAsInt();
                        int dispersion = json.get("dispersion").getAsInt();
                        // Two files naming the same biome from different resource namespaces
                        // collide here, and the one visited later wins.
                        entries.put(biomeId, new BiomeDangerEntry(mean, stdDeviation, dispersion));
                    } catch (Exception e) {
                        EpochMod.LOGGER.error("Failed to load biome danger entry {}", resourceId, e);
                    }
                });
        BiomeDangerRegistry.replaceAll(entries);
        EpochMod.LOGGER.info("Loaded {} biome danger entries", entries.size());
    }

    /**
     * Maps a resource path to a biome id and ignores the resource's own namespace. For example,
     * biome_danger/minecraft/plains.json gives namespace minecraft and path plains, and
     * biome_danger/mymod/caves/deep.json gives mymod and caves/deep. A file placed directly under
     * biome_danger returns null.
     */
    static class_2960 toBiomeId(class_2960 resourceId) {
        String path = resourceId.method_12832();
        String prefix = DIRECTORY + "/";
        if (!path.startsWith(prefix) || !path.endsWith(".json")) {
            return null;
        }
        String withoutExtension = path.substring(prefix.length(), path.length() - ".json".length());
        int slash = withoutExtension.indexOf('/');
        if (slash < 0) {
            return null;
        }
        String namespace = withoutExtension.substring(0, slash);
        String biomePath = withoutExtension.substring(slash + 1);
        return new class_2960(namespace, biomePath);
    }
}
