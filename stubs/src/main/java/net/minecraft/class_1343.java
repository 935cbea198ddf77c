// Stand-in for Minecraft 1.20.1 net.minecraft.entity.ai.goal.DoorInteractGoal (intermediary class_1343): finds a door that opens by hand in the block stepping toward the target.
package net.minecraft;

public abstract class class_1343 extends class_1352 {
    protected class_1308 field_6413;
    protected class_2338 field_6414 = class_2338.field_10980;
    protected boolean field_6412;

    public class_1343(class_1308 mob) {
        this.field_6413 = mob;
    }

    @Override
    public boolean method_6264() {
        return findDoor();
    }

    /**
     * Probes one block toward the target and needs no collision, whereas vanilla looks along the
     * mob's navigation path while it is blocked.
     */
    protected boolean findDoor() {
        class_1309 t = field_6413.method_5968();
        field_6412 = false;
        if (t == null) return false;
        double dx = t.method_23317() - field_6413.method_23317(), dz = t.method_23321() - field_6413.method_23321();
        double len = Math.sqrt(dx * dx + dz * dz);
        if (len < 1.0E-3) return false;
        field_6414 = new class_2338((int) Math.floor(field_6413.method_23317() + dx / len),
                (int) Math.floor(field_6413.method_23318()), (int) Math.floor(field_6413.method_23321() + dz / len));
        field_6412 = isDoor(field_6414) && !doorId(field_6414).equals("iron_door");
        return field_6412;
    }

    protected boolean isDoor(class_2338 pos) {
        return doorId(pos).endsWith("_door");
    }

    protected String doorId(class_2338 pos) {
        class_2248 b = field_6413.method_37908().method_8320(pos).method_26204();
        return class_7923.field_41175.method_10221(b).method_12832();
    }
}
