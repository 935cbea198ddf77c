// Stand-in for Minecraft 1.20.1 ServerPlayerEntity (class_3222): keeps the chat, action bar and packets sent to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    private final MinecraftServer server;
    public class_3244 field_13987;
    public final class_3225 field_13974 = new class_3225(this);
    public final List<class_2561> chat = new ArrayList<>();
    public final List<class_2561> actionBar = new ArrayList<>();
    public final List<class_2596<?>> packets = new ArrayList<>();
    private class_5321<class_1937> spawnDimension = class_1937.field_25179;
    private class_2338 spawnPos;

    public class_3222(MinecraftServer server, class_3218 world, String name) {
        super(world, name);
        this.server = server;
    }

    @Override public MinecraftServer method_5682() { return server; }
    public class_3218 method_51469() { return (class_3218) method_37908(); }
    public void method_43496(class_2561 message) { method_7353(message, false); }
    @Override public void method_7353(class_2561 message, boolean overlay) { (overlay ? actionBar : chat).add(message); }

    public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) {
        method_5808(x, y, z, yaw, pitch);
        if (world != method_37908()) {
            method_18400();
            world.method_8649(this);
        }
    }

    public void method_26284(class_5321<class_1937> dimension, class_2338 pos, float angle, boolean forced, boolean sendMessage) {
        // Only the position decides the message in this stub; the game also sends it when the
        // dimension differs, and it keeps the angle and forced flag, which are dropped here.
        if (pos != null && sendMessage && !pos.equals(spawnPos)) method_43496(class_2561.method_43471("block.minecraft.set_spawn"));
        spawnDimension = pos == null ? class_1937.field_25179 : dimension;
        spawnPos = pos;
    }

    public class_2338 method_26280() { return spawnPos; }
    public class_5321<class_1937> method_26281() { return spawnDimension; }
}
