package com.calronex.networking;

import com.calronex.config.ModConfig;
import com.calronex.util.KickLevelAccessor;

import net.minecraft.class_1657;

/**
 * Handles all kick-related calculations based on Kick Level and config
 */
public class KickMechanics {
    private static final float BASE_LIFT = 0.25f;
    
    /**
     * Throws ClassCastException if the player object does not implement KickLevelAccessor.
     */
    private static int getLevel(class_1657 player) {
        return ((KickLevelAccessor) player).getKickLevel();
    }
    
    /**
     * Gets kick duration in ticks
     * @param player Player to calculate for
     * @return Duration in ticks (minimum 4)
     */
    public static int getDuration(class_1657 player) {
        int base = ModConfig.getInstance().baseKickDuration;
        int level = getLevel(player);
        // At level 7 or above the multiplier is zero or negative, so only the 4-tick floor
        // applies.
        double multiplier = 1.0 - (level * 0.15); // -15% duration per level
        // The cast truncates. With base 20: level 1 gives 17, level 2 gives 14, level 6 gives 4.
        return (int) Math.max(4.0, base * multiplier); // Minimum 4 ticks (0.2s)
    }
    
    /**
     * Gets cooldown in ticks (4x duration)
     */
    public static int getCooldown(class_1657 player) {
        // Example: a 14-tick duration gives a 56-tick cooldown.
        return getDuration(player) * 4;
    }
    
    /**
     * Gets impact delay in ticks (25% into duration)
     */
    public static int getImpactDelay(class_1657 player) {
        // Rounds up, and duration is at least 4, so the delay is at least 1. A 14-tick duration
        // gives 3.5, which becomes 4.
        return (int) Math.ceil(getDuration(player) * 0.25);
    }
    
    /**
     * Gets damage based on Kick Level (+50% per level)
     */
    public static float getDamage(class_1657 player) {
        float base = ModConfig.getInstance().baseDamage;
        int level = getLevel(player);
        // Example: base 4 at level 2 gives 4 * 2.0 = 8.
        return base * (1.0f + (level * 0.5f));
    }
    
    /**
     * Gets knockback based on Kick Level (+25% per level)
     */
    public static float getKnockback(class_1657 player) {
        float base = ModConfig.getInstance().baseKnockback;
        int level = getLevel(player);
        return base * (1.0f + (level * 0.25f));
    }
    
    /**
     * Gets lift based on Kick Level (+20% per level)
     */
    public static float getLift(class_1657 player) {
        // Example: level 1 gives 0.25 * 1.2 = 0.3.
        return BASE_LIFT * (1.0f + (getLevel(player) * 0.2f));
    }
}
