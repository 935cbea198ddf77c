// Stand-in for Minecraft 1.20.1 DamageTypes (class_8111).
package net.minecraft;

public interface class_8111 {
    class_5321<class_8110> field_42338 = class_8109.key("lava");
    class_5321<class_8110> field_42339 = class_8109.key("hot_floor");
}
