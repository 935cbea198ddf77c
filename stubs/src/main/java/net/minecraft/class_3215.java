// Stand-in for Minecraft 1.20.1 net.minecraft.server.world.ServerChunkManager (intermediary class_3215): tracks loaded chunks.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_3215 {
    private final Set<Long> loaded = new HashSet<>();

    /** Loads the chunk (terrain is generated on demand, so loading only records it); true if newly loaded. */
    public boolean method_12246(int chunkX, int chunkZ) {
        return loaded.add((long) chunkX << 32 | (chunkZ & 0xFFFFFFFFL));
    }
}
