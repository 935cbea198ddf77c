// Stand-in for Minecraft 1.20.1 LivingEntity (class_1309).
package net.minecraft;

import com.google.common.collect.Multimap;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.fabricmc.fabric.api.entity.event.v1.EntitySleepEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerEntityCombatEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public abstract class class_1309 extends class_1297 {
    private final Map<class_1320, class_1324> attributes = new HashMap<>();
    private final Map<class_1291, class_1293> effects = new LinkedHashMap<>();
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private final Map<class_1304, Multimap<class_1320, class_1322>> equipmentModifiers = new EnumMap<>(class_1304.class);
    private final class_5819 random = class_5819.method_43047();
    private float health;
    public int field_6213;
    private boolean dead;
    public boolean field_6252;
    private class_1268 activeHand = class_1268.field_5808;
    private class_1799 activeStack = class_1799.field_8037;
    private int itemUseTimeLeft;
    private class_2338 sleepingPos;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        for (class_1320 a : new class_1320[] {class_5134.field_23716, class_5134.field_23717, class_5134.field_23718, class_5134.field_23719,
                class_5134.field_23720, class_5134.field_23723, class_5134.field_23724, class_5134.field_23725}) {
            addAttribute(a);
        }
        health = method_6063();
    }

    /** Stand-in for the default attribute registry. */
    protected class_1324 addAttribute(class_1320 attribute) { return attributes.computeIfAbsent(attribute, class_1324::new); }
    public class_1324 method_5996(class_1320 attribute) { return attributes.get(attribute); }
    /** The attributes as the game sends them to a client: base values and modifiers. */
    void copyAttributes(class_1309 from) { from.attributes.forEach((a, i) -> attributes.put(a, i.copy())); }

    public double method_26825(class_1320 attribute) {
        class_1324 inst = attributes.get(attribute);
        if (inst == null) throw new IllegalArgumentException("Can't find attribute " + attribute.method_26830());
        return inst.method_6194();
    }

    public float method_6032() { return health; }
    public float method_6063() { return (float) method_26825(class_5134.field_23716); }
    public void method_6033(float health) { this.health = Math.max(0f, Math.min(health, method_6063())); }
    public void method_6025(float amount) { if (health > 0f) method_6033(health + amount); }
    @Override public boolean method_5805() { return !method_31481() && health > 0f; }
    @Override public void method_5768() { method_5643(method_48923().method_48829(), Float.MAX_VALUE); }
    public class_5819 method_6051() { return random; }
    public float method_17825() { return 1.0f; }

    public boolean method_6057(class_1297 entity) {
        if (entity.method_37908() != method_37908()) return false;
        class_243 a = method_5836(1f), d = entity.method_5836(1f).method_1020(a);
        double len = d.method_1033();
        if (len > 128) return false;
        for (double t = 0; t < len; t += 0.25) if (!method_37908().method_8320(floor(a.method_1019(d.method_1021(t / len)))).method_26215()) return false;
        return true;
    }

    // ---- status effects ----

    public boolean method_6092(class_1293 effect) {
        class_1293 old = effects.putIfAbsent(effect.method_5579(), effect);
        if (old != null && !old.method_5590(effect)) return false;
        effect.method_5579().method_5555(this, (old == null ? effect : old).method_5578());
        return true;
    }

    public boolean method_6016(class_1291 type) {
        if (effects.remove(type) == null) return false;
        type.method_5562(this);
        return true;
    }

    public boolean method_6059(class_1291 type) { return effects.containsKey(type); }
    public class_1293 method_6112(class_1291 type) { return effects.get(type); }

    // ---- equipment, hands, item use ----

    public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); }
    @Override public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); }
    public class_1799 method_6047() { return method_6118(class_1304.field_6173); }
    public class_1799 method_6079() { return method_6118(class_1304.field_6171); }
    public class_1799 method_5998(class_1268 hand) { return method_6118(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171); }
    public void method_6122(class_1268 hand, class_1799 stack) { method_5673(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171, stack); }
    public void method_6104(class_1268 hand) { field_6252 = true; }
    public class_1268 method_6058() { return activeHand; }
    public void method_20236(class_1268 hand) { method_5783(class_3417.field_15075, 0.8f, 0.8f + random.method_43057() * 0.4f); }

    /** setCurrentHand: the item's finishUsing runs after its max use time. */
    public void method_6019(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        if (stack.method_7960() || !activeStack.method_7960()) return;
        activeStack = stack;
        activeHand = hand;
        itemUseTimeLeft = stack.method_7909().method_7881(stack);
    }

    /** Applies the equipped items' attribute modifiers. */
    protected void updateEquipmentModifiers() {
        for (class_1304 slot : class_1304.values()) {
            Multimap<class_1320, class_1322> old = equipmentModifiers.remove(slot), mods;
            if (old != null) old.forEach((a, m) -> { if (method_5996(a) != null) method_5996(a).method_6200(m.method_6189()); });
            if (method_6118(slot).method_7960()) continue;
            equipmentModifiers.put(slot, mods = method_6118(slot).method_7926(slot));
            mods.forEach((a, m) -> {
                class_1324 inst = method_5996(a);
                if (inst == null) return;
                inst.method_6200(m.method_6189());
                inst.method_26835(m);
            });
        }
    }

    // ---- sleep ----

    public boolean method_6113() { return sleepingPos != null; }

    public void method_18403(class_2338 pos) {
        sleepingPos = pos;
        method_5814(pos.method_10263() + 0.5, pos.method_10264() + 0.6875, pos.method_10260() + 0.5);
        EntitySleepEvents.START_SLEEPING.invoker().onStartSleeping(this, pos);
    }

    public void method_18400() {
        if (sleepingPos == null) return;
        EntitySleepEvents.STOP_SLEEPING.invoker().onStopSleeping(this, sleepingPos);
        sleepingPos = null;
    }

    // ---- combat and death ----

    /** damage: armour and effects kept simple. */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Unlike the game, there is no cooldown after a hit: a second hit in the same tick deals
        // its full damage, where the game ignores a hit no stronger than the last one during that
        // window.
        if (method_37908().field_9236 || method_31481() || health <= 0f) return false;
        if (source.method_48789(class_8103.field_42246) && method_6059(class_1294.field_5918)) return false;
        if (method_6113()) method_18400();
        if (!source.bypassesArmor()) {
            float armor = (float) method_26825(class_5134.field_23724);
            amount *= 1f - Math.min(20f, Math.max(armor - amount / (2f + (float) method_26825(class_5134.field_23725) / 4f), armor * 0.2f)) / 25f;
            class_1293 res = method_6112(class_1294.field_5907);
            if (res != null) amount = Math.max(amount * (25 - (res.method_5578() + 1) * 5) / 25f, 0f);
        }
        class_1297 attacker = source.method_5529();
        if (attacker != null) method_6005(0.4, attacker.method_23317() - method_23317(), attacker.method_23321() - method_23321());
        method_6074(source, amount);
        if (health <= 0f) method_6078(source);
        return true;
    }

    protected void method_6074(class_1282 source, float amount) { if (amount > 0f) method_6033(health - amount); }

    public void method_6005(double strength, double x, double z) {
        strength *= 1.0 - method_26825(class_5134.field_23718);
        double l = Math.sqrt(x * x + z * z);
        if (strength <= 0 || l < 1.0E-4) return;
        class_243 v = method_18798();
        // The upward push is applied even in the air, whereas the game raises vertical speed only
        // for an entity on the ground and otherwise keeps it.
        method_18800(v.field_1352 / 2 - x / l * strength, Math.min(0.4, v.field_1351 / 2 + strength), v.field_1350 / 2 - z / l * strength);
    }

    /** onDeath: events in Fabric's order. */
    public void method_6078(class_1282 source) {
        if (method_31481() || dead) return;
        if (method_6113()) method_18400();
        dead = true;
        class_1297 killer = source.method_5529();
        if (method_37908() instanceof class_3218 world) {
            if (killer != null) ServerEntityCombatEvents.AFTER_KILLED_OTHER_ENTITY.invoker().afterKilledOtherEntity(world, killer, this);
            method_16080(source);
            ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
        }
    }

    protected void method_16080(class_1282 source) {
        // Unlike the game's drop step, loot drops without checking the mob-loot game rule, and
        // this step drops no equipment or experience.
        method_6099(source);
        method_16078();
    }

    protected void method_6099(class_1282 source) {
        class_52.dropEntityLoot((class_3218) method_37908(), method_5864().method_16351(), this, source, this::method_5775);
    }

    protected void method_16078() { }

    public class_1799 method_18866(class_1937 world, class_1799 stack) {
        // Only takes one item from a food stack; the game also plays the eating sound, applies the
        // food's effects and leaves a creative-mode player's stack whole.
        if (stack.method_7909().method_19263()) stack.method_7934(1);
        return stack;
    }

    // ---- tick and NBT ----

    @Override
    public void method_5773() {
        super.method_5773();
        if (method_37908().field_9236) return;
        updateEquipmentModifiers();
        for (class_1293 e : new ArrayList<>(effects.values())) if (!e.method_5585(this) && effects.get(e.method_5579()) == e) method_6016(e.method_5579());
        if (!activeStack.method_7960() && method_5998(activeHand) != activeStack) activeStack = class_1799.field_8037;
        if (!activeStack.method_7960() && --itemUseTimeLeft <= 0) {
            class_1799 used = activeStack;
            activeStack = class_1799.field_8037;
            method_6122(activeHand, used.method_7909().method_7861(used, method_37908(), this));
        }
        method_6007();
        if (health > method_6063()) health = method_6063();
        if (health <= 0f && ++field_6213 >= 20 && !(this instanceof class_1657)) method_31472();
        field_6252 = false;
    }

    /** tickMovement: ground friction, no collision; MobEntity runs its AI here. */
    public void method_6007() {
        class_243 v = method_18798();
        // Height never changes and there is no gravity, unlike the game.
        method_5814(method_23317() + v.field_1352, method_23318(), method_23321() + v.field_1350);
        method_18800(v.field_1352 * 0.546, 0, v.field_1350 * 0.546);
        if (method_18798().method_1027() < 1.0E-6) method_18799(class_243.field_1353);
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        // Saves only health and death time; the game also saves effects, attributes, absorption
        // and hurt state.
        nbt.method_10548("Health", health);
        nbt.method_10569("DeathTime", field_6213);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        // Health is set without the clamp to the maximum that the game applies through setHealth,
        // so a larger saved value stays until the server tick lowers it.
        if (nbt.method_10545("Health")) health = nbt.method_10583("Health");
        field_6213 = nbt.method_10550("DeathTime");
    }
}
