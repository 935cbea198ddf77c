/*
 * Converts EpochLootQualityFunction to and from JSON. It stores only its kind, under a single
 * "kind" property written in lower case, and reads that property back into a LootContextKind
 * regardless of case.
 */
package dev.epoch.fabric.loot;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import java.util.Locale;

import net.minecraft.class_5335;

public final class EpochLootQualitySerializer implements class_5335<EpochLootQualityFunction> {

    @Override
    public void method_516(JsonObject json, EpochLootQualityFunction object, JsonSerializationContext context) {
        json.addProperty("kind", object.kind().name().toLowerCase(Locale.ROOT));
    }

    @Override
    public EpochLootQualityFunction method_517(JsonObject json, JsonDeserializationContext context) {
        String kindName = json.get("kind").getAsString();
        // Upper-casing makes "mob_drop" resolve to MOB_DROP. A missing "kind" key or an unknown
        // name makes this call fail instead of falling back to a default.
        return new EpochLootQualityFunction(LootContextKind.valueOf(kindName.toUpperCase(Locale.ROOT)));
    }
}
