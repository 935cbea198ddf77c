// Stand-in for Minecraft 1.20.1 DamageSource (class_1282).
package net.minecraft;

public class class_1282 {
    private final class_8110 type;
    private final class_1297 source, attacker;

    public class_1282(class_8110 type, class_1297 source, class_1297 attacker) {
        this.type = type;
        this.source = source;
        this.attacker = attacker;
    }

    public class_1297 method_5529() { return attacker; }
    public class_1297 method_5526() { return source; }
    public float method_5528() { return type.exhaustion; }
    public boolean method_49708(class_5321<class_8110> key) { return type.key.equals(key); }
    public boolean method_48789(class_6862<class_8110> tag) { return tag.values.contains(type.key.method_29177()); }
    boolean bypassesArmor() { return type.bypassesArmor; }
}
