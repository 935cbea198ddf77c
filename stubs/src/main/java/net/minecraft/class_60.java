// Stand-in for Minecraft 1.20.1 net.minecraft.loot.LootManager: built-in, simplified stand-ins for
// the vanilla chest, fishing and entity tables, and the data/<ns>/loot_tables files (pools of "rolls" and item entries;
// conditions are not checked: survives_explosion holds without an explosion); each load fires Fabric's
// LootTableEvents.MODIFY once per table.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.fabricmc.fabric.api.loot.v2.LootTableSource;

public class class_60 {
    /** The manager the server loaded last. */
    public static class_60 current;
    private static final String CHEST = "2 6:iron_ingot 10 1 5,gold_ingot 5 1 3,diamond 3 1 2,emerald 3 1 3,bread 15 1 3,"
        + "bone 10 1 6,rotten_flesh 10 1 6,string 10 1 4,iron_sword 2 1 1,golden_apple 2 1 1,name_tag 2 1 1";
    /** "table=pool;pool" with pool "minRolls maxRolls:item weight min max,...". */
    private static final String[] TABLES = {
        "gameplay/fishing=1 1:cod 60 1 1,salmon 25 1 1,bone 10 1 1,leather 10 1 1,bow 1 1 1,name_tag 1 1 1",
        "gameplay/fishing/fish=1 1:cod 60 1 1,salmon 25 1 1", "gameplay/fishing/junk=1 1:bone 10 1 1,leather 10 1 1,stick 5 1 1",
        "gameplay/fishing/treasure=1 1:bow 1 1 1,name_tag 1 1 1",
        "entities/zombie=1 1:rotten_flesh 1 0 2", "entities/skeleton=1 1:arrow 1 0 2;1 1:bone 1 0 2",
        "entities/stray=1 1:arrow 1 0 2;1 1:bone 1 0 2", "entities/creeper=1 1:gunpowder 1 0 2",
        "entities/spider=1 1:string 1 0 2;1 1:spider_eye 1 0 1", "entities/enderman=1 1:ender_pearl 1 0 1",
        "entities/phantom=1 1:phantom_membrane 1 0 1", "entities/witch=1 3:redstone 1 0 2,sugar 1 0 2,glass_bottle 1 0 2",
        "entities/cow=1 1:leather 1 0 2;1 1:beef 1 1 3", "entities/pig=1 1:porkchop 1 1 3", "entities/villager="};
    private static final String CHESTS = "abandoned_mineshaft buried_treasure desert_pyramid end_city_treasure jungle_temple"
        + " nether_bridge pillager_outpost ruined_portal shipwreck_treasure simple_dungeon stronghold_corridor woodland_mansion";
    private final Map<class_2960, class_52> tables = new HashMap<>();

    /** Builds the tables, lets LootTableEvents.MODIFY listeners change each, and makes this manager current. */
    public static class_60 load(class_3300 resourceManager) {
        class_60 m = new class_60();
        List<String> specs = new java.util.ArrayList<>(List.of(TABLES));
        for (String c : CHESTS.split(" ")) specs.add("chests/" + c + "=" + CHEST);
        for (String spec : specs) {
            String[] s = spec.split("=", 2);
            class_52.class_53 builder = new class_52.class_53();
            for (String pool : s[1].isEmpty() ? new String[0] : s[1].split(";")) {
                String[] p = pool.split(":", 2), rolls = p[0].split(" ");
                builder.pool(Integer.parseInt(rolls[0]), Integer.parseInt(rolls[1]), p[1].split(","));
            }
            class_2960 id = new class_2960("minecraft", s[0]);
            // Only MODIFY fires in this stub; Fabric also lets REPLACE listeners swap a table
            // before MODIFY runs.
            LootTableEvents.MODIFY.invoker().modifyLootTable(resourceManager, m, id, builder, LootTableSource.VANILLA);
            m.tables.put(id, builder.method_338());
        }
        class_4309.read(resourceManager, "loot_tables").forEach((id, json) -> {
            class_52.class_53 builder = new class_52.class_53();
            for (JsonElement pool : json.getAsJsonObject().getAsJsonArray("pools")) {
                // Only a plain integer works for rolls in this stub; the game also accepts number
                // providers such as a uniform min-max range.
                int rolls = pool.getAsJsonObject().get("rolls").getAsInt();
                List<String> entries = new java.util.ArrayList<>();
                for (JsonElement e : pool.getAsJsonObject().getAsJsonArray("entries")) {
                    JsonObject o = e.getAsJsonObject();
                    // Every entry becomes one item with count 1 in this stub, whatever its type,
                    // functions or conditions; the game honours entry types such as tags and empty
                    // entries.
                    entries.add(o.get("name").getAsString() + " " + (o.has("weight") ? o.get("weight").getAsInt() : 1) + " 1 1");
                }
                builder.pool(rolls, rolls, entries.toArray(String[]::new));
            }
            LootTableEvents.MODIFY.invoker().modifyLootTable(resourceManager, m, id, builder, LootTableSource.MOD);
            m.tables.put(id, builder.method_338());
        });
        current = m;
        return m;
    }

    public class_52 method_367(class_2960 id) { return tables.getOrDefault(id, class_52.field_948); }
}
