// Stand-in for Minecraft 1.20.1 net.minecraft.entity.ai.goal.Goal (intermediary class_1352): canStart/shouldContinue/start/stop/tick and controls.
package net.minecraft;

import java.util.EnumSet;

public abstract class class_1352 {
    private final EnumSet<class_4134> field_18410 = EnumSet.noneOf(class_4134.class);

    public abstract boolean method_6264();

    public boolean method_6266() {
        return method_6264();
    }

    public void method_6269() {
    }

    public void method_6270() {
    }

    public void method_6268() {
    }

    public void method_6265(EnumSet<class_4134> controls) {
        field_18410.clear();
        field_18410.addAll(controls);
    }

    public EnumSet<class_4134> method_6271() {
        return field_18410;
    }

    /**
     * Only three controls here, while the game's enum has four.
     */
    public enum class_4134 { field_18405, field_18406, field_18408 }
}
