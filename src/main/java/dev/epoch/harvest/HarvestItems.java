package dev.epoch.harvest;

import net.minecraft.class_1792;

/** Mod items the harvest code hands out; set by the Fabric side at registration. */
public final class HarvestItems {
    public static class_1792 flintShard;
    public static class_1792 plantString;

    private HarvestItems() {}
}
