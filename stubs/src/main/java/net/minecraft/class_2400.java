// Stand-in for Minecraft 1.20.1 net.minecraft.particle.DefaultParticleType (intermediary class_2400): a particle id.
package net.minecraft;

public class class_2400 implements class_2394 {
    private final String id;

    public class_2400(String id) { this.id = id; }

    @Override public String method_10293() { return id; }

    @Override public String toString() { return id; }
}
