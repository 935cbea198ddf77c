// Stand-in for Minecraft 1.20.1 StatusEffectInstance (class_1293).
package net.minecraft;

public class class_1293 {
    private final class_1291 type;
    private int duration, amplifier;

    public class_1293(class_1291 type, int duration, int amplifier) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    /**
     * The ambient, particle and icon flags are dropped in this stub, while the game keeps them on
     * the instance.
     */
    public class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this(type, duration, amplifier);
    }

    public class_1291 method_5579() { return type; }
    public int method_5578() { return amplifier; }

    public boolean method_5590(class_1293 that) {
        if (that.amplifier < amplifier || (that.amplifier == amplifier && that.duration <= duration)) return false;
        amplifier = that.amplifier;
        duration = that.duration;
        return true;
    }

    public boolean method_5585(class_1309 entity) {
        if (duration > 0) {
            if (type.method_5552(duration, amplifier)) type.method_5572(entity, amplifier);
            duration--;
        }
        return duration > 0;
    }
}
