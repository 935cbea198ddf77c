package dev.epoch.fabric.loot;

import com.mojang.serialization.Codec;

public enum LootContextKind {
    STRUCTURE,
    MOB_DROP,
    FISHING;

    public static final Codec<LootContextKind> CODEC =
        Codec.STRING.xmap(s -> valueOf(s.toUpperCase()), v -> v.name().toLowerCase());
}
