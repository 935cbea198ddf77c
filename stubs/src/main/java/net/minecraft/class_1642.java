// Stand-in for Minecraft 1.20.1 net.minecraft.entity.mob.ZombieEntity (intermediary class_1642): melee, optional door breaking, calls reinforcements when hurt.
package net.minecraft;

import java.util.UUID;

public class class_1642 extends class_1588 {
    private final class_1339 field_7199 = new class_1339(this, d -> d == class_1267.field_5807);
    private boolean field_7200;

    public class_1642(class_1299<? extends class_1642> type, class_1937 world) {
        super(type, world);
        method_5996(class_5134.field_23717).method_6192(35.0);
        method_5996(class_5134.field_23721).method_6192(3.0);
        addAttribute(class_5134.field_23727);
    }

    public class_1642(class_1937 world) {
        this(class_1299.field_6051, world);
    }

    @Override
    protected void method_5959() {
        field_6201.method_6277(2, new class_1366(this, 1.0, false));
        field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }

    @Override
    public void method_5773() {
        super.method_5773();
    }

    public boolean method_7211() {
        return field_7200;
    }

    /** setCanBreakDoors: adds or removes the break-door goal (priority 1). */
    public void method_7201(boolean canBreakDoors) {
        if (field_7200 == canBreakDoors) return;
        field_7200 = canBreakDoors;
        if (canBreakDoors) field_6201.method_6277(1, field_7199);
        else field_6201.method_6280(field_7199);
    }

    /** damage: with chance ZOMBIE_SPAWN_REINFORCEMENTS a new zombie spawns 7-15 blocks away and targets the attacker. */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (!super.method_5643(source, amount)) return false;
        class_1937 w = method_37908();
        class_1309 t = method_5968();
        if (t == null && source.method_5529() instanceof class_1309 a) t = a;
        class_1324 chance = method_5996(class_5134.field_23727);
        // There is no difficulty or mob-spawning game-rule check here, while the game calls
        // reinforcements only on hard difficulty with mob spawning enabled.
        if (w.field_9236 || t == null || chance == null || method_6051().method_43057() >= method_26825(class_5134.field_23727)) return true;
        class_5819 r = method_6051();
        double angle = r.method_43057() * Math.PI * 2, dist = 7 + r.method_43048(9);
        class_1642 z = new class_1642(w);
        // The new zombie is placed once, unchecked, unlike the game, which tries up to 50
        // positions and spawns only where a zombie can stand.
        z.method_5814(method_23317() + Math.cos(angle) * dist, method_23318(), method_23321() + Math.sin(angle) * dist);
        z.method_5980(t);
        w.method_8649(z);
        // Only the caller's chance drops here, while the game also gives the new zombie a -0.05
        // modifier.
        chance.method_26835(new class_1322(UUID.randomUUID(), "Zombie reinforcement caller charge", -0.05, class_1322.class_1323.field_6328));
        return true;
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10556("CanBreakDoors", method_7211());
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        method_7201(nbt.method_10577("CanBreakDoors"));
    }
}
