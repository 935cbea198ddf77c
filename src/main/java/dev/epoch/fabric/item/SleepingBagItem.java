/*
 * A held-use item with two stages. method_7836 starts an 80-tick use only when SleepingBagSystem
 * allows it at the current time and the user is nearly still. method_7861 runs when the use
 * completes: on the server it re-checks both conditions, moves the time to the skip target within
 * the current day, clears exposure effects and tracking, applies the wake effects and damages the
 * stack by one.
 */
package dev.epoch.fabric.item;

import dev.epoch.fabric.shelter.ShelterEffectHelper;
import dev.epoch.shelter.EffectApplication;
import dev.epoch.shelter.ShelterSystem;
import dev.epoch.shelter.SleepingBagSystem;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Sleeping bag: click-held item (80 ticks).
 * On complete, skips time forward, clears exposure effects and applies wake effects.
 */
public class SleepingBagItem extends class_1792 {
    private static final int USE_DURATION_TICKS = 80;

    public SleepingBagItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // A refusal happens before the use begins. The message is sent only when world.field_9236
        // is false and the user is a class_3222.
        if (!SleepingBagSystem.canUseSleepingBag(world.method_8532())) {
            if (!world.field_9236 && user instanceof class_3222) {
                user.method_7353(class_2561.method_43470("You are not tired enough to sleep."), false);
            }
            return class_1271.method_22431(stack);
        }

        // A value above 0.0001 from method_18798().method_37268() refuses the start. The same
        // threshold is checked again when the use completes.
        if (user.method_18798().method_37268() > 0.0001) {
            return class_1271.method_22431(stack);
        }

        user.method_6019(hand);
        return class_1271.method_22428(stack);
    }

    @Override
    public int method_7881(class_1799 stack) {
        return USE_DURATION_TICKS;
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8953;
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        if (!world.field_9236 && user instanceof class_1657 player) {
            // Both checks run again because the time or the user's motion may have changed during
            // the 80 ticks. Failing either one returns the stack without damaging it.
            if (!SleepingBagSystem.canUseSleepingBag(world.method_8532())) {
                return stack;
            }
            if (player.method_18798().method_37268() > 0.0001) {
                return stack;
            }

            class_3218 serverWorld = (class_3218) world;
            // Rounds down to the start of the current 24000-tick day. For example, a time of 30500
            // gives 24000, so a skip target of 1000 sets the time to 25000.
            long dayStart = serverWorld.method_8532() - (serverWorld.method_8532() % 24000L);
            serverWorld.method_29199(dayStart + SleepingBagSystem.getTimeSkipTarget());

            ShelterEffectHelper.clearExposureEffects(player);
            ShelterSystem.clearExposureTracking(player.method_5667());

            for (EffectApplication effect : SleepingBagSystem.getWakeEffects()) {
                ShelterEffectHelper.applyEffect(player, effect);
            }

            if (player instanceof class_3222 serverPlayer) {
                serverPlayer.method_7358(false, false);
            }

            class_1268 hand = player.method_6058();
            // Applies one point of damage, and the callback receives the hand captured on the line
            // above.
            stack.method_7956(1, player, p -> p.method_20236(hand));

            return stack;
        }
        return stack;
    }
}
