// Stand-in for Minecraft 1.20.1 net.minecraft.resource.JsonDataLoader: reads
// data/<namespace>/<folder>/**.json into a map from id (path without folder and ".json") to JSON.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public abstract class class_4309 extends class_4080<Map<class_2960, JsonElement>> {
    private final String field_19379;

    protected class_4309(String dataType) {
        this.field_19379 = dataType;
    }

    protected Map<class_2960, JsonElement> method_18789(class_3300 manager, class_3695 profiler) {
        return read(manager, field_19379);
    }

    /** The game's JsonDataLoader.load: every data/<namespace>/<dataType>/**.json of the manager. */
    public static Map<class_2960, JsonElement> read(class_3300 manager, String dataType) {
        Map<class_2960, JsonElement> out = new HashMap<>();
        manager.method_14488(dataType, id -> id.method_12832().endsWith(".json")).forEach((id, res) -> {
            String path = id.method_12832();
            try (Reader r = new InputStreamReader(res.method_14482(), StandardCharsets.UTF_8)) {
                out.put(new class_2960(id.method_12836(), path.substring(dataType.length() + 1, path.length() - 5)),
                    JsonParser.parseReader(r));
            } catch (Exception e) {
                // A failed file is printed to standard error and skipped in this stub; the game's
                // loader reports it through its logger instead.
                System.err.println("Couldn't parse data file " + id + ": " + e);
            }
        });
        return out;
    }
}
