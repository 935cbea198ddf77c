// Stand-in for Minecraft 1.20.1 EntityAttributeInstance (class_1324).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_1324 {
    private final class_1320 type;
    private final Map<UUID, class_1322> modifiers = new LinkedHashMap<>();
    private double base;

    /**
     * Takes no update callback here, unlike vanilla's instance, which is given one at construction
     * and calls it when its modifiers or base change.
     */
    public class_1324(class_1320 type) {
        this.type = type;
        this.base = type.method_6169();
    }

    public double method_6201() { return base; }
    class_1324 copy() { class_1324 c = new class_1324(type); c.base = base; c.modifiers.putAll(modifiers); return c; }
    public void method_6192(double baseValue) { base = baseValue; }
    public void method_6200(UUID id) { modifiers.remove(id); }
    public class_1322 method_6199(UUID id) { return modifiers.get(id); }

    public void method_26835(class_1322 modifier) {
        if (modifiers.putIfAbsent(modifier.method_6189(), modifier) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
    }

    /** addTemporaryModifier: one not saved with the entity (this stand-in saves no attributes). */
    public void method_26837(class_1322 modifier) { method_26835(modifier); }

    public double method_6194() {
        double b = base;
        for (class_1322 m : modifiers.values()) if (m.method_6182() == class_1322.class_1323.field_6328) b += m.method_6186();
        double r = b;
        for (class_1322 m : modifiers.values()) if (m.method_6182() == class_1322.class_1323.field_6330) r += b * m.method_6186();
        for (class_1322 m : modifiers.values()) if (m.method_6182() == class_1322.class_1323.field_6331) r *= 1 + m.method_6186();
        return type.method_6165(r);
    }
}
