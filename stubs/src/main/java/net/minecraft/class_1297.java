// Stand-in for Minecraft 1.20.1 Entity (class_1297).
package net.minecraft;

import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public abstract class class_1297 {
    private static final class_8109 DAMAGE_SOURCES = new class_8109();
    public int field_6012;
    private final class_1299<?> type;
    private class_1937 world;
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private class_243 velocity = class_243.field_1353;
    private float yaw, pitch;
    private class_2561 customName;
    private boolean nameVisible, removed;
    private int fireTicks;
    private final class_2945 dataTracker = new class_2945();

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public UUID method_5667() { return uuid; }
    public class_1937 method_37908() { return world; }
    public void method_51502(class_1937 world) { this.world = world; }
    public MinecraftServer method_5682() { return world == null ? null : world.method_8503(); }
    public class_1299<?> method_5864() { return type; }
    public class_2945 method_5841() { return dataTracker; }
    public class_8109 method_48923() { return DAMAGE_SOURCES; }

    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public double method_23323(double heightScale) { return y + method_17682() * heightScale; }
    public double method_23320() { return y + method_5751(); }
    public class_243 method_19538() { return new class_243(x, y, z); }
    public int method_31478() { return (int) Math.floor(y); }
    public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_5814(x, y, z);
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public void method_20620(double x, double y, double z) { method_5814(x, y, z); }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    public void method_36457(float pitch) { this.pitch = pitch; }
    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 velocity) { this.velocity = velocity; }
    public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }

    public float method_17681() { return type.method_17685(); }
    public float method_17682() { return type.method_17686(); }
    public float method_5751() { return method_17682() * 0.85f; }

    public class_238 method_5829() {
        double w = method_17681() / 2.0;
        return new class_238(x - w, y, z - w, x + w, y + method_17682(), z + w);
    }

    public double method_5858(class_1297 o) {
        return (x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z);
    }

    public class_2561 method_5477() { return customName != null ? customName : type.method_5897(); }
    public void method_5665(class_2561 name) { customName = name; }
    public class_2561 method_5797() { return customName; }
    public boolean method_16914() { return customName != null; }
    public void method_5880(boolean visible) { nameVisible = visible; }
    public boolean method_5807() { return nameVisible; }
    /**
     * Always false in this stub, while the game reads an invisibility flag on the entity.
     */
    public boolean method_5767() { return false; }

    public boolean method_5805() { return !removed; }
    public boolean method_31481() { return removed; }
    public void method_31472() { removed = true; }
    public void method_5768() { method_31472(); }
    public boolean method_5732() { return true; }
    public boolean method_5643(class_1282 source, float amount) { return false; }
    public void method_5639(int seconds) { fireTicks = Math.max(fireTicks, seconds * 20); }
    public void method_5673(class_1304 slot, class_1799 stack) { }
    public class_1269 method_5688(class_1657 player, class_1268 hand) { return class_1269.field_5811; }

    public class_1542 method_5775(class_1799 stack) {
        if (stack.method_7960() || world.field_9236) return null;
        class_1542 item = new class_1542(world, x, y, z, stack);
        world.method_8649(item);
        return item;
    }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        world.method_43128(null, x, y, z, sound, class_3419.field_15254, volume, pitch);
    }

    /**
     * tickDelta is ignored here and in the rotation vector below, while the game interpolates from
     * the previous tick's position and rotation.
     */
    public class_243 method_5836(float tickDelta) { return new class_243(x, method_23320(), z); }

    public class_243 method_5828(float tickDelta) {
        double p = Math.toRadians(pitch), w = Math.toRadians(-yaw);
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    /** raycast: blocks only, as in the game. */
    public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) {
        // Samples the ray every 0.05 blocks and counts any non-air block as a hit on a whole cube,
        // reporting the sampled point and one fixed side, while the game traces exact block shapes
        // and reports the face actually struck.
        class_243 eye = method_5836(tickDelta), dir = method_5828(tickDelta), p = eye;
        for (double d = 0; d <= maxDistance; d += 0.05) {
            p = eye.method_1019(dir.method_1021(d));
            class_2680 state = world.method_8320(floor(p));
            if (!state.method_26215() && (includeFluids || state.method_26227().method_15769())) return new class_3965(p, class_2350.field_11036, floor(p), false);
        }
        return class_3965.method_17778(p, class_2350.field_11036, floor(p));
    }

    static class_2338 floor(class_243 p) {
        return new class_2338((int) Math.floor(p.field_1352), (int) Math.floor(p.field_1351), (int) Math.floor(p.field_1350));
    }

    public void method_5773() {
        field_6012++;
        if (fireTicks > 0 && fireTicks-- % 20 == 0) method_5643(method_48923().method_48796(), 1f);
    }

    /**
     * Writes position and rotation as separate PosX, PosY, PosZ, Yaw and Pitch keys and skips
     * velocity, while the game writes Pos, Rotation and Motion lists and stores the name as JSON
     * text.
     */
    public class_2487 method_5647(class_2487 nbt) {
        nbt.method_10549("PosX", x);
        nbt.method_10549("PosY", y);
        nbt.method_10549("PosZ", z);
        nbt.method_10548("Yaw", yaw);
        nbt.method_10548("Pitch", pitch);
        nbt.method_25927("UUID", uuid);
        nbt.method_10569("Fire", fireTicks);
        if (customName != null) nbt.method_10582("CustomName", customName.getString());
        nbt.method_10556("CustomNameVisible", nameVisible);
        method_5652(nbt);
        return nbt;
    }

    public void method_5651(class_2487 nbt) {
        method_5808(nbt.method_10574("PosX"), nbt.method_10574("PosY"), nbt.method_10574("PosZ"), nbt.method_10583("Yaw"), nbt.method_10583("Pitch"));
        if (nbt.method_25928("UUID")) uuid = nbt.method_25926("UUID");
        fireTicks = nbt.method_10550("Fire");
        customName = nbt.method_10545("CustomName") ? class_2561.method_43470(nbt.method_10558("CustomName")) : null;
        nameVisible = nbt.method_10577("CustomNameVisible");
        method_5749(nbt);
    }

    /** write/readCustomDataToNbt: a plain entity keeps no data of its own. */
    protected void method_5652(class_2487 nbt) { }
    protected void method_5749(class_2487 nbt) { }
}
