// Stand-in for Minecraft 1.20.1 net.minecraft.util.math.random.Random (intermediary class_5819): backed by java.util.Random.
package net.minecraft;

/**
 * Unlike vanilla Random, offers no setSeed, split, skip, nextBetween, nextInt() or nextLong; only
 * these five draws.
 */
public interface class_5819 {
    static class_5819 method_43047() { return method_43049(new java.util.Random().nextLong()); }

    static class_5819 method_43049(long seed) {
        java.util.Random r = new java.util.Random(seed);
        return new class_5819() {
            @Override public int method_43048(int bound) { return r.nextInt(bound); }
            @Override public boolean method_43056() { return r.nextBoolean(); }
            @Override public float method_43057() { return r.nextFloat(); }
            @Override public double method_43058() { return r.nextDouble(); }
            @Override public double method_43059() { return r.nextGaussian(); }
        };
    }

    int method_43048(int bound);

    boolean method_43056();

    float method_43057();

    double method_43058();

    double method_43059();
}
