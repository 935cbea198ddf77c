// Stand-in for Fabric Loader's net.fabricmc.loader.api.FabricLoader: answers from the fabric.mod.json files on the class path.
package net.fabricmc.loader.api;

import net.fabricmc.loader.impl.launch.Knot;

public interface FabricLoader {
    static FabricLoader getInstance() {
        return Knot.LOADER;
    }

    boolean isModLoaded(String id);
}
