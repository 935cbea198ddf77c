// Stand-in for Minecraft 1.20.1 net.minecraft.entity.mob.PhantomEntity (intermediary class_1593): targets players, no swoop flight.
package net.minecraft;

public class class_1593 extends class_1307 {
    public class_1593(class_1299<? extends class_1593> type, class_1937 world) {
        super(type, world);
        addAttribute(class_5134.field_23721);
    }

    @Override
    protected void method_5959() {
        field_6185.method_6277(1, new class_1400<>(this, class_1657.class, true));
    }
}
