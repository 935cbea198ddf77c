/*
 * Looks up an item's identifier in the class_7923.field_41178 registry so callers can read its
 * namespace and path.
 */
package dev.epoch.progression;

import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class RegistriesHelper {
    private RegistriesHelper() {}

    public static class_2960 getItemId(class_1792 item) {
        return class_7923.field_41178.method_10221(item);
    }
}
