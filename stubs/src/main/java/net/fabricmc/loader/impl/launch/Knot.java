// Stand-in for Fabric Loader's launcher (Knot): reads every fabric.mod.json on the class path and runs the entrypoints.
package net.fabricmc.loader.impl.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

public final class Knot {
    /**
     * Only ids from fabric.mod.json files on the class path count; Fabric Loader also reports
     * built-in mods such as minecraft and java, and ids listed under provides.
     */
    public static final FabricLoader LOADER = id -> mods().stream().anyMatch(m -> id.equals(m.get("id").getAsString()));
    private static List<JsonObject> mods;
    private static boolean booted;

    private Knot() {}

    /** The fabric.mod.json of every mod on the class path. */
    public static synchronized List<JsonObject> mods() {
        if (mods == null) {
            List<JsonObject> found = new ArrayList<>();
            try {
                for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
                    try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                        found.add(JsonParser.parseReader(reader).getAsJsonObject());
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("cannot read fabric.mod.json", e);
            }
            mods = found;
        }
        return mods;
    }

    /** The values of one key of every mod (entrypoints or mixins), objects reduced to their value/config string. */
    static List<String> values(JsonObject mod, String group, String key) {
        List<String> out = new ArrayList<>();
        JsonElement holder = group == null ? mod : mod.get(group);
        if (holder == null || !holder.isJsonObject()) return out;
        JsonElement list = holder.getAsJsonObject().get(key);
        if (list == null) return out;
        for (JsonElement e : list.getAsJsonArray()) {
            if (e.isJsonPrimitive()) out.add(e.getAsString());
            else out.add(e.getAsJsonObject().has("value") ? e.getAsJsonObject().get("value").getAsString()
                    : e.getAsJsonObject().get("config").getAsString());
        }
        return out;
    }

    /** Runs every `main` entrypoint, then every `client` one, once. */
    public static synchronized void boot() {
        if (booted) return;
        booted = true;
        try {
            for (JsonObject mod : mods()) {
                // Each name is loaded as a class; Fabric Loader also accepts Class::member
                // references, which would fail here.
                for (String name : values(mod, "entrypoints", "main")) {
                    ((ModInitializer) Class.forName(name).getDeclaredConstructor().newInstance()).onInitialize();
                }
            }
            for (JsonObject mod : mods()) {
                for (String name : values(mod, "entrypoints", "client")) {
                    ((ClientModInitializer) Class.forName(name).getDeclaredConstructor().newInstance()).onInitializeClient();
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("entrypoint failed", e);
        }
    }
}
