/*
 * Slowly repairs damaged items held by each player in the server's player list, covering the nine
 * hotbar slots and the armor-type equipment slots. The whole pass is skipped when
 * enableTemperedBond is off. Each item records its last repair tick in its own NBT, and repairs
 * again only once its bond interval, divided by the player's set-bonus divisor, has elapsed.
 */
package dev.epoch.fabric.repair;

import dev.epoch.config.ModConfigValues;
import dev.epoch.repair.RepairSystem;
import dev.epoch.setbonus.SetBonusSystem;

import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.server.MinecraftServer;

public final class TemperedBondTickHandler {

    private TemperedBondTickHandler() {}

    public static void tick(MinecraftServer server) {
        if (!ModConfigValues.INSTANCE.repair.enableTemperedBond) return;

        long currentTick = server.method_3780();
        for (class_1657 player : server.method_3760().method_14571()) {
            tickPlayer(player, currentTick);
        }
    }

    private static void tickPlayer(class_1657 player, long currentTick) {
        // Hotbar slots
        for (int slot = 0; slot < 9; slot++) {
            applyPassiveRepair(player, player.method_31548().method_5438(slot), currentTick);
        }

        // Worn armor slots
        for (var equipmentSlot : class_1304.values()) {
            if (equipmentSlot.method_5925() != class_1304.class_1305.field_6178) continue;
            applyPassiveRepair(player, player.method_6118(equipmentSlot), currentTick);
        }
    }

    private static void applyPassiveRepair(class_1657 player, class_1799 stack, long currentTick) {
        if (stack.method_7960() || !stack.method_7963() || stack.method_7919() <= 0) return;

        int bond = RepairSystem.getTemperedBondLevel(stack);
        if (bond < 1) return;

        int interval = RepairSystem.getRepairIntervalTicks(bond);
        int divisor = SetBonusSystem.getLivingArmorIntervalDivisor(player);
        // Integer division followed by a clamp: an interval of 200 with a divisor of 3 gives 66,
        // and a divisor larger than the interval still yields 1.
        interval = Math.max(1, interval / divisor);

        if (interval <= 0) return;

        class_2487 nbt = stack.method_7948();
        long lastTick = nbt.method_10537("epoch:tempered_last_repair_tick");
        // Skips when the last repair is recent; for example, last 1000, now 1050 and interval 66
        // gives 50 < 66, so it waits until tick 1066. A stored 0 or a tick ahead of currentTick
        // lets the repair proceed.
        if (lastTick > 0L && lastTick <= currentTick && currentTick - lastTick < interval) return;

        int amount = RepairSystem.computePassiveRepairAmount(stack);
        if (amount <= 0) return;

        // Capped at the damage value checked at the top, so the repair cannot overshoot it.
        int restored = Math.min(amount, stack.method_7919());
        if (restored <= 0) return;

        // Negative damage restores durability
        stack.method_7956(-restored, player, p -> {});
        // Written only after a repair, so skipped ticks never restart the interval.
        nbt.method_10544("epoch:tempered_last_repair_tick", currentTick);
    }
}
