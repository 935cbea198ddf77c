// Stand-in for Minecraft 1.20.1 net.minecraft.resource.SinglePreparationResourceReloader.
package net.minecraft;

public abstract class class_4080<T> {
    protected abstract T method_18789(class_3300 manager, class_3695 profiler);
    protected abstract void method_18788(T prepared, class_3300 manager, class_3695 profiler);

    /** The reload: prepare, then apply. */
    public void reload(class_3300 manager) {
        // Runs both steps synchronously; the game prepares off-thread.
        method_18788(method_18789(manager, class_3695.INSTANCE), manager, class_3695.INSTANCE);
    }
}
