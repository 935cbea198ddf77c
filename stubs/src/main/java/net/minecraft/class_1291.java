// Stand-in for Minecraft 1.20.1 StatusEffect (class_1291).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiConsumer;

public class class_1291 {
    private final int interval;
    private final BiConsumer<class_1309, Integer> update;
    private final Map<class_1320, class_1322> modifiers = new LinkedHashMap<>();

    public class_1291() { this(0, null); }

    public class_1291(int interval, BiConsumer<class_1309, Integer> update) {
        this.interval = interval;
        this.update = update;
    }

    /** addAttributeModifier (the game passes a fixed UUID string; here one is made). */
    public class_1291 method_5566(class_1320 attribute, double amount, class_1322.class_1323 operation) {
        modifiers.put(attribute, new class_1322(UUID.randomUUID(), "effect", amount, operation));
        return this;
    }

    public boolean method_5552(int duration, int amplifier) { return update != null && (interval >> amplifier <= 0 || duration % (interval >> amplifier) == 0); }
    public void method_5572(class_1309 entity, int amplifier) { update.accept(entity, amplifier); }

    public void method_5555(class_1309 entity, int amplifier) {
        modifiers.forEach((attribute, m) -> {
            class_1324 inst = entity.method_5996(attribute);
            if (inst == null) return;
            inst.method_6200(m.method_6189());
            inst.method_26835(new class_1322(m.method_6189(), m.method_6185(), m.method_6186() * (amplifier + 1), m.method_6182()));
        });
    }

    public void method_5562(class_1309 entity) {
        modifiers.forEach((attribute, m) -> {
            class_1324 inst = entity.method_5996(attribute);
            if (inst != null) inst.method_6200(m.method_6189());
        });
    }
}
