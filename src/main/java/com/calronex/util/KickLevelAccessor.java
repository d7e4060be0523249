package com.calronex.util;

/**
 * Player objects are cast to this interface directly, so every player class must implement it.
 */
public interface KickLevelAccessor {
    int getKickLevel();

    void setKickLevel(int level);

    /**
     * Triggers the kick animation on this player (Server-side)
     */
    void triggerKickAnimation();

    /**
     * Gets the remaining kick animation ticks (Client-side)
     */
    int getKickAnimationTicks();

    /**
     * Decrements the kick animation ticks (Client-side)
     */
    void tickKickAnimation();
}
