// Stand-in for Minecraft 1.20.1 net.minecraft.util.math.BlockPos (intermediary class_2338): a block position.
package net.minecraft;

public class class_2338 extends class_2382 {
    public static final class_2338 field_10980 = new class_2338(0, 0, 0);

    public class_2338(int x, int y, int z) { super(x, y, z); }

    public static class_2338 method_49638(class_2374 p) {
        return new class_2338((int) Math.floor(p.method_10216()), (int) Math.floor(p.method_10214()), (int) Math.floor(p.method_10215()));
    }

    public class_2338 method_10069(int dx, int dy, int dz) { return new class_2338(x + dx, y + dy, z + dz); }

    public class_2338 method_10084() { return method_10086(1); }

    public class_2338 method_10086(int n) { return method_10069(0, n, 0); }

    public class_2338 method_10074() { return method_10069(0, -1, 0); }

    public class_2338 method_10079(class_2350 d, int n) {
        return method_10069(d.method_10148() * n, d.method_10164() * n, d.method_10165() * n);
    }

    public class_2338 method_33096(int y) { return new class_2338(x, y, z); }

    // Stand-in for BlockPos.Mutable: a reusable position.
    public static class class_2339 extends class_2338 {
        public class_2339() { super(0, 0, 0); }

        /**
         * Only this setter exists here, while the game's Mutable also has move and other set
         * forms.
         */
        public class_2339 method_10103(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }
    }
}
