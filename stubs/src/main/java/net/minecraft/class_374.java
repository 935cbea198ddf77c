// Stand-in for Minecraft 1.20.1 net.minecraft.client.toast.ToastManager (intermediary class_374): visible toasts, stacked top-right.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_374 {
    public final List<class_368> toasts = new ArrayList<>();
    private final class_310 client;

    public class_374(class_310 client) {
        this.client = client;
    }

    public class_310 method_1995() {
        return client;
    }

    public void method_1999(class_368 toast) {
        toasts.add(toast);
    }

    /** Draws each toast below the previous one; a toast answering HIDE is removed. */
    public void draw(class_332 context, long timeMs) {
        int y = 0;
        for (class_368 toast : new ArrayList<>(toasts)) {
            class_4587 m = context.method_51448();
            m.method_22903();
            m.method_46416(320 - toast.method_29049(), y, 800);
            if (toast.method_1986(context, this, timeMs) == class_368.class_369.field_2209) toasts.remove(toast);
            else y += toast.method_29050();
            m.method_22909();
        }
    }
}
