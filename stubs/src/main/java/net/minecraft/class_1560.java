// Stand-in for Minecraft 1.20.1 net.minecraft.entity.mob.EndermanEntity (intermediary class_1560): targets a player staring at it, teleports when hurt.
package net.minecraft;

public class class_1560 extends class_1588 {
    public class_1560(class_1299<? extends class_1560> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5959() {
        field_6201.method_6277(2, new class_1366(this, 1.0, false));
        field_6185.method_6277(1, new class_1400<>(this, class_1657.class, false, p -> method_7026((class_1657) p)));
    }

    /** isPlayerStaring: the player's look is within a narrow cone of the enderman's eyes and it can see it. */
    boolean method_7026(class_1657 player) {
        class_243 look = player.method_5828(1.0F).method_1029();
        class_243 to = new class_243(method_23317() - player.method_23317(), method_23323(0.85) - player.method_23323(0.85), method_23321() - player.method_23321());
        double len = to.method_1033();
        to = to.method_1029();
        double dot = look.field_1352 * to.field_1352 + look.field_1351 * to.field_1351 + look.field_1350 * to.field_1350;
        return len > 0 && dot > 1.0 - 0.025 / len && player.method_6057(this);
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (source.method_5526() instanceof class_1676) {
            method_7004();
            return false;
        }
        boolean hurt = super.method_5643(source, amount);
        if (hurt && !method_37908().field_9236 && !(source.method_5529() instanceof class_1309) && method_6051().method_43048(10) != 0) {
            method_7004();
        }
        return hurt;
    }

    /** teleportRandomly: up to 32 blocks away horizontally, same height. */
    protected boolean method_7004() {
        class_5819 r = method_6051();
        method_20620(method_23317() + (r.method_43057() - 0.5) * 64.0, method_23318(), method_23321() + (r.method_43057() - 0.5) * 64.0);
        return true;
    }
}
