// Stand-in for Fabric API's resource reload hook: runs the registered listeners of a type over a resource manager.
package net.fabricmc.fabric.impl.resource;

import net.fabricmc.fabric.api.resource.IdentifiableResourceReloadListener;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.class_3264;
import net.minecraft.class_3300;
import net.minecraft.class_4013;

public final class ResourceReloads {
    private ResourceReloads() {}

    public static void run(class_3264 type, class_3300 manager) {
        for (IdentifiableResourceReloadListener listener : ResourceManagerHelper.get(type).listeners) {
            if (listener instanceof class_4013 reloader) reloader.method_14491(manager);
        }
    }
}
