// Stand-in for Minecraft 1.20.1 net.minecraft.item.Item: settings, use hooks, modifiers.
package net.minecraft;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class class_1792 implements class_1935 {
    public static final Map<class_2248, class_1792> field_8003 = new HashMap<>();
    static final UUID ATTACK_DAMAGE_ID = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    static final UUID ATTACK_SPEED_ID = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");
    private final int maxCount;
    private final int maxDamage;
    private final class_4174 food;
    /** Attribute modifiers this item gives in {@link #modifierSlot} (tools: main hand, armor: its slot). */
    protected Multimap<class_1320, class_1322> modifiers = ImmutableMultimap.of();
    protected class_1304 modifierSlot = class_1304.field_6173;

    public class_1792(class_1793 settings) {
        this.maxCount = settings.field_8013;
        this.maxDamage = settings.field_8012;
        this.food = settings.field_19227;
    }

    public static class_1792 method_7867(class_2248 block) {
        return field_8003.getOrDefault(block, class_1802.field_8162);
    }

    public class_1792 method_8389() { return this; }

    /** Food starts being eaten (finishUsing eats it); other items pass. */
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Unlike vanilla, any food starts being eaten at once, without checking hunger. Vanilla
        // only starts eating when the player can eat, and otherwise fails.
        if (food == null) return class_1271.method_22430(user.method_5998(hand));
        user.method_6019(hand);
        return class_1271.method_22428(user.method_5998(hand));
    }

    /**
     * Every food takes 32 ticks here, while vanilla uses 16 for foods marked as snacks.
     */
    public int method_7881(class_1799 stack) { return food == null ? 0 : 32; }
    public class_1839 method_7853(class_1799 stack) { return food == null ? class_1839.field_8952 : class_1839.field_8950; }
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        return food == null ? stack : user.method_18866(world, stack);
    }

    public boolean method_19263() { return food != null; }
    public class_4174 method_19264() { return food; }
    public boolean method_7846() { return maxDamage > 0; }
    public class_1799 method_7854() { return new class_1799(this); }
    public int method_7882() { return maxCount; }
    public int method_7841() { return maxDamage; }
    public boolean method_7878(class_1799 stack, class_1799 ingredient) { return false; }
    public float method_7865(class_1799 stack, class_2680 state) { return 1.0F; }
    public boolean method_7951(class_2680 state) { return false; }

    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        return slot == modifierSlot ? modifiers : ImmutableMultimap.of();
    }

    /** Vanilla's main-hand "Weapon modifier" pair (attack damage added to the base 1, attack speed to the base 4). */
    protected void weapon(double damage, double speed) {
        modifiers = ImmutableMultimap.of(
            class_5134.field_23721, new class_1322(ATTACK_DAMAGE_ID, "Weapon modifier", damage, class_1322.class_1323.field_6328),
            class_5134.field_23723, new class_1322(ATTACK_SPEED_ID, "Weapon modifier", speed, class_1322.class_1323.field_6328));
    }

    public String method_7876() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        return "item." + id.method_12836() + "." + id.method_12832().replace('/', '.');
    }

    public class_2561 method_7864(class_1799 stack) { return class_2561.method_43471(method_7876()); }
    public String toString() { return class_7923.field_41178.method_10221(this).method_12832(); }

    public static class class_1793 {
        int field_8013 = 64;
        int field_8012;
        class_4174 field_19227;

        public class_1793 method_19265(class_4174 food) {
            field_19227 = food;
            return this;
        }

        public class_1793 method_7889(int maxCount) {
            field_8013 = maxCount;
            return this;
        }

        public class_1793 method_7895(int maxDamage) {
            field_8012 = maxDamage;
            field_8013 = 1;
            return this;
        }

        public class_1793 method_7898(int maxDamage) {
            return field_8012 == 0 ? method_7895(maxDamage) : this;
        }
    }
}
