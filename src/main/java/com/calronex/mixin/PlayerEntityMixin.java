/*
 * Gives each player entity a kick level and a kick animation countdown, reached through
 * KickLevelAccessor. When the level is set on a server player, it is sent to that player's client
 * as a single int. The level is also written to and read back from the entity's NBT.
 * triggerKickAnimation sets the countdown to KickMechanics' duration, and each method_5773 call
 * lowers it by one until it reaches zero.
 */
package com.calronex.mixin;

import com.calronex.networking.KickMechanics;
import com.calronex.networking.ModPackets;
import com.calronex.util.KickLevelAccessor;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public abstract class PlayerEntityMixin extends class_1309 implements KickLevelAccessor {

    /**
     * Starts at 0. It changes through setKickLevel or through the NBT read, and only the first of
     * these sends a packet.
     */
    @Unique
    private int kickLevel = 0;

    /**
     * Ticks left in the kick animation, where 0 means none is playing; the client model and
     * renderer mixins read it.
     */
    @Unique
    private int kickAnimTicks = 0;

    /**
     * Exists only so the class compiles as a subclass of class_1309.
     */
    protected PlayerEntityMixin(class_1299<? extends class_1309> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Override
    public int getKickLevel() {
        return kickLevel;
    }

    @Override
    public void setKickLevel(int level) {
        this.kickLevel = level;

        // The (Object) cast lets the instanceof test compile against the target type. The packet
        // goes only to the player whose level changed, and only when the world's field_9236 flag
        // is false.
        if (!this.method_37908().field_9236 && (Object) this instanceof class_3222 serverPlayer) {
            class_2540 buf = PacketByteBufs.create();
            // The payload is exactly one int, so the SYNC_LEVEL_ID receiver must read one int.
            buf.writeInt(level);
            ServerPlayNetworking.send(serverPlayer, ModPackets.SYNC_LEVEL_ID, buf);
        }
    }

    @Override
    public void triggerKickAnimation() {
        // Restarts the countdown at the full duration, even if an animation is already running.
        this.kickAnimTicks = KickMechanics.getDuration((class_1657) (Object) this);
    }

    @Override
    public int getKickAnimationTicks() {
        return this.kickAnimTicks;
    }

    @Override
    public void tickKickAnimation() {
        // Stops the counter at 0 so it never goes negative.
        if (this.kickAnimTicks > 0) {
            this.kickAnimTicks--;
        }
    }

    @Inject(method = "method_5773", at = @At("HEAD"))
    private void onTick(CallbackInfo ci) {
        // At HEAD the countdown drops before the rest of method_5773 runs.
        this.tickKickAnimation();
    }

    /**
     * Stored under "CalroNexLevel"; onReadNbt must use the same key. kickAnimTicks is not
     * saved.
     */
    @Inject(method = "method_5652", at = @At("TAIL"))
    public void onWriteNbt(class_2487 nbt, CallbackInfo ci) {
        nbt.method_10569("CalroNexLevel", this.kickLevel);
    }

    @Inject(method = "method_5749", at = @At("TAIL"))
    public void onReadNbt(class_2487 nbt, CallbackInfo ci) {
        // Assigns the field directly instead of calling setKickLevel, so loading sends no sync
        // packet.
        this.kickLevel = nbt.method_10550("CalroNexLevel");
    }
}
