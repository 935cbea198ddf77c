// Stand-in for Minecraft 1.20.1 DamageType (class_8110).
package net.minecraft;

public class class_8110 {
    final class_5321<class_8110> key;
    final float exhaustion;
    /**
     * The game uses a bypasses_armor tag instead.
     */
    final boolean bypassesArmor;

    public class_8110(String id, float exhaustion, boolean bypassesArmor) {
        this.key = class_8109.key(id);
        this.exhaustion = exhaustion;
        this.bypassesArmor = bypassesArmor;
    }
}
