/*
 * Lists the loot contexts, with a codec that writes lower-case names and reads any case, as the
 * JSON serializer does.
 */
package dev.epoch.fabric.loot;

import com.mojang.serialization.Codec;

import java.util.Locale;

public enum LootContextKind {
    STRUCTURE,
    MOB_DROP,
    FISHING;

    public static final Codec<LootContextKind> CODEC =
        Codec.STRING.xmap(s -> valueOf(s.toUpperCase(Locale.ROOT)), v -> v.name().toLowerCase(Locale.ROOT));
}
