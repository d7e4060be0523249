/*
 * Runs the server side of a kick. A client request is checked against a per-player cooldown, then
 * the animation is broadcast and a swing sound is played. The hit itself is queued in pendingKicks
 * and resolved by the end-of-tick handler after the level-scaled impact delay. A resolved kick
 * damages, knocks back and lifts living entities in front of the player, and if none qualify it
 * tries to open a door or trapdoor in reach instead. Kick level is synced to the owning client on
 * join and after respawn, both maps are cleared on disconnect, and register must run once for any
 * of these hooks to exist.
 */
package com.calronex.networking;

import com.calronex.util.KickLevelAccessor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1548;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2349;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2756;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.server.MinecraftServer;

public class KickPacketHandler {
    /**
     * Last kick time per player UUID, in the same world-time ticks that receive reads; a player
     * with no entry counts as having kicked at time 0.
     */
    private static final Map<UUID, Long> cooldowns = new HashMap<>();
    /**
     * Players with a scheduled impact, mapped to the ticks still to wait. It is keyed by the
     * player object, so a respawned player, who is a new object, never inherits an old entry; the
     * tick handler drops that entry once its player is no longer alive.
     */
    private static final Map<class_3222, Integer> pendingKicks = new HashMap<>();

    public static void register() {
        // Register server tick event for impact delay
        ServerTickEvents.END_SERVER_TICK.register(KickPacketHandler::onServerTick);

        // Sync kick level on join
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            syncKickLevel(handler.field_14140);
        });

        // Copy kick level on respawn/death
        ServerPlayerEvents.COPY_FROM.register((oldPlayer, newPlayer, alive) -> {
            // The level lives on the player object, so it must be copied to the new object to
            // survive death or respawn, and then pushed to the client again.
            int level = ((KickLevelAccessor) oldPlayer).getKickLevel();
            ((KickLevelAccessor) newPlayer).setKickLevel(level);
            // Sync to client after respawn
            syncKickLevel(newPlayer);
        });

        // Clean up cooldowns on disconnect to prevent memory leaks
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            // Both maps are cleared here, one by UUID and one by player object, or they would keep
            // entries for players who have left.
            cooldowns.remove(handler.field_14140.method_5667());
            pendingKicks.remove(handler.field_14140);
        });
    }

    private static void syncKickLevel(class_3222 player) {
        int level = ((KickLevelAccessor) player).getKickLevel();
        // The payload is a single int, the level, so the client side must read exactly one int
        // under SYNC_LEVEL_ID.
        class_2540 buf = PacketByteBufs.create();
        buf.writeInt(level);
        ServerPlayNetworking.send(player, ModPackets.SYNC_LEVEL_ID, buf);
    }

    public static void receive(MinecraftServer server, class_3222 player,
                               class_3244 handler, class_2540 buf, PacketSender responseSender) {
        // Deferring to server.execute means cooldowns and pendingKicks, which are plain HashMaps,
        // are only touched on the main server thread, the same thread onServerTick runs on.
        server.execute(() -> {
            if (!player.method_5805()) return;

            // Cooldown Check (4x duration)
            long now = player.method_37908().method_8510();
            long lastKick = cooldowns.getOrDefault(player.method_5667(), 0L);
            // Suppose the configured base duration is 20 ticks and the level is 2. The duration is
            // then 20 × 0.7 = 14 and the cooldown is 56, so a kick at time 100 blocks further
            // kicks until time 156. A rejected request returns before anything is recorded, so
            // spamming does not extend the wait. The cooldown is four times the duration while the
            // impact delay is at most a quarter of it rounded up, so a pending impact normally
            // resolves before the next kick can be queued.
            if (now - lastKick < KickMechanics.getCooldown(player)) {
                return;
            }
            cooldowns.put(player.method_5667(), now);

            // Animation (Broadcast)
            // Trigger animation on server so other players see it
            ((KickLevelAccessor) player).triggerKickAnimation();
            
            class_2540 animBuf = PacketByteBufs.create();
            // The payload is the kicker's entity id, so receivers know which entity to animate.
            animBuf.writeInt(player.method_5628());
            for (class_3222 trackingPlayer : PlayerLookup.tracking(player)) {
                ServerPlayNetworking.send(trackingPlayer, ModPackets.BROADCAST_KICK_ID, animBuf);
            }
            
            // Send back to the initiator so their client renders the animation
            ServerPlayNetworking.send(player, ModPackets.BROADCAST_KICK_ID, animBuf);

            // Play kick swing sound (pitch increases with Kick Level)
            float pitch = 1.0f + (((KickLevelAccessor) player).getKickLevel() * 0.1f);
            // Passing null as the player makes the sound reach everyone nearby, the kicker
            // included. The pitch is 0.5 × (1 + 0.1 × level), so level 0 gives 0.5 and level 3
            // gives 0.65.
            player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14706, class_3419.field_15248, 1.0F, 0.5F * pitch);

            // Schedule Impact (Damage/Knockback) - uses dynamic impact delay
            pendingKicks.put(player, KickMechanics.getImpactDelay(player));
        });
    }

    /**
     * Counts down each scheduled impact once per server tick. A kick stored with delay 4 goes to
     * 3, 2, 1 and then 0 over four ticks, and it fires on the fifth tick, when 0 is seen. Entries
     * are removed through the iterator because the map changes while it is being walked.
     */
    private static void onServerTick(MinecraftServer server) {
        // Early exit: skip iteration if no kicks are pending
        if (pendingKicks.isEmpty()) return;

        Iterator<Map.Entry<class_3222, Integer>> iterator = pendingKicks.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<class_3222, Integer> entry = iterator.next();
            class_3222 player = entry.getKey();
            int ticksLeft = entry.getValue();

            // Drop kicks of disconnected or dead players
            if (player.method_14239() || !player.method_5805()) {
                iterator.remove();
                continue;
            }

            if (ticksLeft <= 0) {
                executeKick(player);
                iterator.remove();
            } else {
                entry.setValue(ticksLeft - 1);
            }
        }
    }

    /**
     * Resolves one kick. It gathers entities in a box built from the player's bounds and the look
     * vector scaled by 2.5, padded by 1, 0.5 and 1, filters them by angle or distance, and applies
     * the level-scaled effects to each match.
     */
    private static void executeKick(class_3222 player) {
        class_1937 world = player.method_37908();
        class_243 lookDir = player.method_5828(1.0F);
        double range = 2.5D;
        class_238 hitbox = player.method_5829().method_18804(lookDir.method_1021(range)).method_1009(1.0D, 0.5D, 1.0D);

        List<class_1297> targets = world.method_8335(player, hitbox);
        boolean hitSomeone = false;

        for (class_1297 target : targets) {
            if (target instanceof class_1309 livingTarget) {
                class_243 targetPos = target.method_5829().method_1005();
                class_243 toTarget = targetPos.method_1020(player.method_33571()).method_1029();
                // toTarget runs from the player's eye point to the centre of the target's box and
                // is normalised, so with a unit look vector the dot is the cosine of the angle
                // between them. The 0.4 threshold admits targets within roughly 66 degrees of the
                // line of sight, and the distance test still lets targets closer than 1.8 be hit
                // outside that cone.
                double dot = lookDir.method_1026(toTarget);
                double dist = player.method_5739(target);

                // Arc (0.4) OR Close Proximity (<1.8)
                if (dot > 0.4D || dist < 1.8D) {
                    // Apply Damage (Dynamic based on Kick Level)
                    livingTarget.method_5643(player.method_48923().method_48802(player), KickMechanics.getDamage(player));
                    
                    // Apply Knockback (Dynamic based on Kick Level)
                    livingTarget.method_6005(KickMechanics.getKnockback(player), 
                        player.method_23317() - livingTarget.method_23317(), player.method_23321() - livingTarget.method_23321());

                    // Apply Lift (Dynamic based on Kick Level)
                    livingTarget.method_5762(0D, KickMechanics.getLift(player), 0D);
                    livingTarget.field_6037 = true;

                    // Kick Level 1+: notify the creeper's head-drop hook
                    if (livingTarget instanceof class_1548 creeper) {
                        // A level 0 kick never reaches the creeper call, while any level of 1 or
                        // more does.
                        int kickLevel = ((KickLevelAccessor) player).getKickLevel();
                        if (kickLevel >= 1) {
                            creeper.method_7004();
                        }
                    }
                    
                    hitSomeone = true;
                }
            }
        }
        
        // A door breach is only tried when no living entity qualified, so a single kick never both
        // hits an entity and opens a door.
        if (hitSomeone) {
            // Impact sound
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14562, class_3419.field_15248, 0.5F, 1.5F);
        } else {
            attemptDoorBreach(player, world);
        }
    }
    
    /**
     * Casts a ray 3 blocks from the eye along the look vector and acts only when it stops at a
     * block; a miss changes nothing.
     */
    private static void attemptDoorBreach(class_3222 player, class_1937 world) {
        class_243 start = player.method_33571();
        class_243 end = start.method_1019(player.method_5828(1.0F).method_1021(3.0D)); // Raycast 3 blocks
        
        class_3965 hit = world.method_17742(new class_3959(start, end, class_3959.class_3960.field_17559, class_3959.class_242.field_1348, player));
        
        if (hit.method_17783() == class_239.class_240.field_1332) {
            class_2338 pos = hit.method_17777();
            class_2680 state = world.method_8320(pos);
            
            // state was read before opening, so it still names the door block that neighbours are
            // matched against.
            boolean opened = forceOpenDoor(world, pos, state);
            
            // If we opened a door, check for connected doors (double doors)
            if (opened && state.method_26204() instanceof class_2323) {
                // Check 4 cardinal directions
                class_2338[] neighbors = { pos.method_10095(), pos.method_10072(), pos.method_10078(), pos.method_10067() };
                // Only the four horizontal neighbours are checked, so the other half of the same
                // door is not revisited here. forceOpenDoor on a matching neighbour also opens
                // that neighbour's other half, and trapdoors never start this neighbour pass.
                for (class_2338 neighbor : neighbors) {
                    class_2680 neighborState = world.method_8320(neighbor);
                    // If neighbor is the same type of door, open it too
                    if (neighborState.method_27852(state.method_26204())) {
                        forceOpenDoor(world, neighbor, neighborState);
                    }
                }
            }
        }
    }

    /**
     * Returns true only when it changed a closed door or trapdoor to open. Blocks that are already
     * open, other block types and doors that fail the hand-open check all return false and leave
     * the world unchanged.
     */
    private static boolean forceOpenDoor(class_1937 world, class_2338 pos, class_2680 state) {
        class_2248 block = state.method_26204();

        // Handle doors and trapdoors
        if (block instanceof class_2323 || block instanceof class_2349) {
            // Skip doors that can't be opened by hand
            if (block instanceof class_2323 door) {
                if (!door.method_51169().comp_1471()) {
                    return false;
                }
            }

            // Only act if currently closed
            if (state.method_28498(class_2741.field_12537) && !state.method_11654(class_2741.field_12537)) {
                // For doors, also open the other half
                if (block instanceof class_2323) {
                    // The other half sits above when this half is field_12607 and below otherwise.
                    // It is changed only if it is the same block with the opposite half value, so
                    // a lone or mismatched block is left alone.
                    class_2756 half = state.method_11654(class_2323.field_10946);
                    class_2338 otherPos = half == class_2756.field_12607 ? pos.method_10084() : pos.method_10074();
                    class_2680 otherState = world.method_8320(otherPos);

                    if (otherState.method_27852(block) && otherState.method_11654(class_2323.field_10946) != half) {
                        world.method_8652(otherPos, otherState.method_11657(class_2741.field_12537, true), 3);
                    }
                }

                // Open the clicked block
                world.method_8652(pos, state.method_11657(class_2741.field_12537, true), 3);

                // Play door open sound
                world.method_8396(null, pos, class_3417.field_14742, class_3419.field_15245, 1.0F, 1.2F);
                return true;
            }
        }
        return false;
    }
}
