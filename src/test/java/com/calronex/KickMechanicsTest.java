/*
 * Pins the six per-level values that KickMechanics gives a player: numbers builds a bare
 * class_3222 at the given level and joins the values into one string in a fixed order.
 */
package com.calronex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.calronex.networking.KickMechanics;
import com.calronex.util.KickLevelAccessor;

import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class KickMechanicsTest {

    private static String numbers(int level) {
        class_3222 player = new class_3222(new MinecraftServer(), null);
        ((KickLevelAccessor) player).setKickLevel(level);
        return KickMechanics.getDuration(player) + " " + KickMechanics.getCooldown(player) + " " + KickMechanics.getImpactDelay(player)
                + " " + KickMechanics.getDamage(player) + " " + KickMechanics.getKnockback(player) + " " + KickMechanics.getLift(player);
    }

    @Test
    void numbersFollowTheLevelWithTheFourTickFloorAndTheDelayRoundedUp() {
        // The expected strings fit these rules: duration is 12 minus 2 per level, cooldown is four
        // times duration, impact delay is duration/4 rounded up (10/4 = 2.5 gives 3), damage is 2
        // plus level, knockback is 1.3 plus 0.325 per level and lift is 0.25 plus 0.05 per level;
        // 1.9499999 is float rounding of 1.95.
        assertEquals("12 48 3 2.0 1.3 0.25", numbers(0));
        assertEquals("10 40 3 3.0 1.625 0.3", numbers(1));
        assertEquals("8 32 2 4.0 1.9499999 0.35", numbers(2));
        // Level 7 would give 12 - 14 = -2 ticks, so duration stops at the floor of 4, and the
        // cooldown of 16 and delay of 1 follow from it, while damage, knockback and lift keep
        // growing.
        assertEquals("4 16 1 9.0 3.5749998 0.6", numbers(7));
    }
}
