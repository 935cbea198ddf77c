// Stand-in for Minecraft 1.20.1 net.minecraft.client.MinecraftClient (intermediary class_310): the one client of the integrated game.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_746 field_1724;
    public class_638 field_1687;
    public final class_327 field_1772 = new class_327();
    public final class_315 field_1690 = new class_315();
    private final class_374 toastManager = new class_374(this);

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_374 method_1566() {
        return toastManager;
    }

    /** Runs the task at once: client and server share this thread. */
    public void execute(Runnable task) {
        task.run();
    }

    /** One frame of the in-game HUD (HudRenderCallback unless hidden) and the toasts; returns what was drawn. */
    public class_332 renderHud(float tickDelta) {
        class_332 context = new class_332();
        if (field_1724 != null && !field_1690.field_1842) HudRenderCallback.EVENT.invoker().onHudRender(context, tickDelta);
        toastManager.draw(context, System.currentTimeMillis());
        return context;
    }
}
