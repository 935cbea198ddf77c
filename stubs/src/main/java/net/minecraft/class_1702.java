// Stand-in for Minecraft 1.20.1 HungerManager (class_1702).
package net.minecraft;

public class class_1702 {
    private int foodLevel = 20, foodTickTimer;
    private float saturationLevel = 5f, exhaustion;

    public int method_7586() { return foodLevel; }
    public void method_7583(float exhaustion) { this.exhaustion = Math.min(this.exhaustion + exhaustion, 40f); }

    public void method_7579(class_1792 item, class_1799 stack) {
        if (!item.method_19263()) return;
        foodLevel = Math.min(foodLevel + item.method_19264().method_19230(), 20);
        saturationLevel = Math.min(saturationLevel + item.method_19264().method_19230() * item.method_19264().method_19231() * 2f, foodLevel);
    }

    /** update: as in the game on normal difficulty. */
    public void method_7588(class_1657 player) {
        if (exhaustion > 4f) {
            exhaustion -= 4f;
            if (saturationLevel > 0f) saturationLevel = Math.max(saturationLevel - 1f, 0f);
            else foodLevel = Math.max(foodLevel - 1, 0);
        }
        // The game's faster healing every 10 ticks, at full food with saturation left, is absent
        // here, and so is its natural-regeneration game-rule check.
        boolean heal = foodLevel >= 18 && player.method_6032() > 0f && player.method_6032() < player.method_6063();
        if (!heal && foodLevel > 0) foodTickTimer = 0;
        else if (++foodTickTimer >= 80) {
            foodTickTimer = 0;
            if (heal) {
                player.method_6025(1f);
                method_7583(6f);
            } else if (player.method_6032() > 1f) {
                player.method_5643(player.method_48923().method_48827(), 1f);
            }
        }
    }

    public void method_7584(class_2487 nbt) {
        if (!nbt.method_10545("foodLevel")) return;
        foodLevel = nbt.method_10550("foodLevel");
        foodTickTimer = nbt.method_10550("foodTickTimer");
        saturationLevel = nbt.method_10583("foodSaturationLevel");
        exhaustion = nbt.method_10583("foodExhaustionLevel");
    }

    public void method_7582(class_2487 nbt) {
        nbt.method_10569("foodLevel", foodLevel);
        nbt.method_10569("foodTickTimer", foodTickTimer);
        nbt.method_10548("foodSaturationLevel", saturationLevel);
        nbt.method_10548("foodExhaustionLevel", exhaustion);
    }
}
