// Stand-in for Minecraft 1.20.1 net.minecraft.block.AbstractBlock (intermediary class_4970): block settings and state base.
package net.minecraft;

import java.util.function.ToIntFunction;

public abstract class class_4970 {
    public final class_2251 settings;

    protected class_4970(class_2251 settings) { this.settings = settings; }

    // Stand-in for AbstractBlock.Settings: plain fluent fields.
    public static class class_2251 {
        public class_3620 mapColor = class_3620.field_16008;
        public ToIntFunction<class_2680> luminance = s -> 0;
        public float hardness;
        public boolean opaque = true;
        public boolean collidable = true;
        public boolean air;
        public boolean toolRequired;
        public class_3610 fluid = class_3610.EMPTY;

        public class_2251() {}

        protected class_2251(class_2251 o) {
            mapColor = o.mapColor;
            luminance = o.luminance;
            hardness = o.hardness;
            opaque = o.opaque;
            collidable = o.collidable;
            air = o.air;
            toolRequired = o.toolRequired;
            fluid = o.fluid;
        }

        public static class_2251 method_9637() { return new class_2251(); }

        public class_2251 method_9631(ToIntFunction<class_2680> l) { luminance = l; return this; }

        public class_2251 method_9632(float s) { hardness = s; return this; }

        public class_2251 method_29292() { toolRequired = true; return this; }

        public class_2251 method_22488() { opaque = false; return this; }

        public class_2251 method_9634() { collidable = false; opaque = false; return this; }
    }

    // Stand-in for AbstractBlock.AbstractBlockState: one state per block (no properties).
    public abstract static class class_4971 {
        protected final class_2248 block;

        protected class_4971(class_2248 block) { this.block = block; }

        public class_2248 method_26204() { return block; }

        public boolean method_27852(class_2248 b) { return block == b; }

        public boolean method_26164(class_6862<class_2248> tag) { return tag.values.contains(class_7923.field_41175.method_10221(block)); }

        public boolean method_26215() { return block.settings.air; }

        public class_3610 method_26227() { return block.settings.fluid; }

        public int method_26213() { return block.settings.luminance.applyAsInt((class_2680) this); }

        /** Opaque full cube: blocks sky light. */
        public boolean method_26225() { return block.settings.opaque; }

        /**
         * In this stub, any opaque, collidable block counts as a full solid face on every side;
         * the game tests the block's shape for that side.
         */
        public boolean method_26206(class_1922 world, class_2338 pos, class_2350 direction) { return block.settings.opaque && block.settings.collidable; }

        @Override public String toString() { return block.toString(); }
    }
}
