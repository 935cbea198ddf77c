// Stand-in for Minecraft 1.20.1 EntityAttributeModifier (class_1322).
package net.minecraft;

import java.util.UUID;

public class class_1322 {
    private final UUID id;
    private final String name;
    private final double value;
    private final class_1323 operation;

    public class_1322(UUID id, String name, double value, class_1323 operation) {
        this.id = id;
        this.name = name;
        this.value = value;
        this.operation = operation;
    }

    public UUID method_6189() { return id; }
    public String method_6185() { return name; }
    public double method_6186() { return value; }
    public class_1323 method_6182() { return operation; }

    /**
     * These constants carry no numeric id here, unlike vanilla's Operation, which has one.
     */
    public enum class_1323 {
        field_6328, field_6330, field_6331
    }
}
