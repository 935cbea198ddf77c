// Stand-in for Minecraft 1.20.1 net.minecraft.network.packet.s2c.play.BossBarS2CPacket (intermediary class_2629): a bar shown or removed.
package net.minecraft;

public class class_2629 implements class_2596<Object> {
    public final class_1259 bar;
    public final boolean remove;

    public class_2629(class_1259 bar, boolean remove) {
        this.bar = bar;
        this.remove = remove;
    }
}
