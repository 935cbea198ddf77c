// Stand-in for Minecraft 1.20.1 DamageTypeTags (class_8103).
package net.minecraft;

public interface class_8103 {
    /**
     * Members fixed, not data-loaded.
     */
    class_6862<class_8110> field_42246 = class_8109.tag("is_fire", "in_fire", "on_fire", "lava", "hot_floor", "fireball", "unattributed_fireball", "lightning_bolt");
}
