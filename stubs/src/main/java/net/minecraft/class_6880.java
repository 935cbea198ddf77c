// Stand-in for Minecraft 1.20.1 net.minecraft.registry.entry.RegistryEntry (intermediary class_6880): a keyed value.
package net.minecraft;

import java.util.Optional;

public interface class_6880<T> {
    T comp_349();

    Optional<class_5321<T>> method_40230();

    boolean method_40220(class_6862<T> tag);

    // Stand-in for RegistryEntry.Reference; tag membership comes from class_6862.values.
    record class_6883<T>(class_5321<T> key, T comp_349) implements class_6880<T> {
        @Override public Optional<class_5321<T>> method_40230() { return Optional.of(key); }

        @Override public boolean method_40220(class_6862<T> tag) { return tag.values.contains(key.method_29177()); }
    }
}
