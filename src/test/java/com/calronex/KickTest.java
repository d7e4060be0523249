/*
 * Drives a test client and a MinecraftServer end to end. pressKick queues a key press and runs one
 * client tick, which may send the kick packet, and tick advances the server so impact timing can
 * be counted. The checks cover the client cooldown and its switches, what a kick hits and when,
 * the server refusing a repeat within the cooldown, a kicker who disconnects, and doors and gates
 * opened when nothing living is hit. The client and KickInputHandler's static fields outlive each
 * test, so join resets the cooldown timer and tests restore any config switch they change.
 */
package com.calronex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calronex.client.KickInputHandler;
import com.calronex.config.ModConfig;
import com.calronex.networking.KickMechanics;
import com.calronex.networking.ModPackets;
import com.calronex.util.KickLevelAccessor;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1548;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2349;
import net.minecraft.class_2741;
import net.minecraft.class_2756;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8177;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class KickTest {
    /**
     * Built once for the class; every test joins its player through this same client.
     */
    static class_310 client;
    /**
     * JUnit creates a new instance for each test, so each test starts with an empty server; a test
     * that needs a second scene replaces this field and joins again.
     */
    MinecraftServer server = new MinecraftServer();

    @BeforeAll
    static void startClient() {
        client = new class_310();
    }

    /** Joins the local player at the origin, facing +z, at the given level, with the world time past the first cooldown. */
    private class_3222 join(int level) {
        class_3222 player = server.join(client);
        ((KickLevelAccessor) player).setKickLevel(level);
        player.x = 0.5;
        player.z = 0.5;
        server.world.time = 1000;
        // The timer is static and a previous test may leave it counting, which would swallow the
        // first press.
        KickInputHandler.clientCooldownTimer = 0;
        return player;
    }

    private void pressKick() {
        // timesPressed counts pending presses; the client tick that follows consumes them.
        KickInputHandler.kickKey.timesPressed++;
        client.tick();
    }

    private void tick(int times) {
        for (int i = 0; i < times; i++) {
            server.tick();
        }
    }

    @Test
    void kickKeySendsOncePerCooldownAndNothingWhenSwitchedOffOrWithoutPlayer() {
        class_3222 player = join(2);
        client.tick();
        // Two pending presses in one tick still produce a single kick packet, and the timer is
        // left at the full cooldown, 32 at level 2.
        KickInputHandler.kickKey.timesPressed = 2;
        client.tick();
        assertEquals(List.of(ModPackets.KICK_PACKET_ID), player.networkHandler.received);
        int cooldown = KickMechanics.getCooldown(client.field_1724);
        assertEquals(32, cooldown);
        assertEquals(cooldown, KickInputHandler.clientCooldownTimer);

        ModConfig.getInstance().enableKickMechanic = false;
        KickInputHandler.clientCooldownTimer = 0;
        // With the mechanic off, a press sends nothing even at zero cooldown.
        pressKick();
        assertEquals(1, player.networkHandler.received.size());
        // The countdown is frozen as well: 5 stays 5 through a tick.
        KickInputHandler.clientCooldownTimer = 5;
        client.tick();
        assertEquals(5, KickInputHandler.clientCooldownTimer);
        // ModConfig's instance is shared, so the switch is restored before the next check and the
        // next test.
        ModConfig.getInstance().enableKickMechanic = true;

        KickInputHandler.kickKey.timesPressed = 0;
        KickInputHandler.clientCooldownTimer = 0;
        // Without field_1724 a press sends nothing and does not start the cooldown.
        client.field_1724 = null;
        pressKick();
        assertEquals(1, player.networkHandler.received.size());
        assertEquals(0, KickInputHandler.clientCooldownTimer);
    }

    @Test
    void kickHitsWhatIsInFrontAfterTheImpactDelayOncePerCooldown() {
        class_3222 player = join(2);
        class_1548 creeper = new class_1548(server.world);
        creeper.x = 0.5;
        // The player stands at (0.5, 0.5) facing +z, so this creeper is 1.5 blocks straight ahead,
        // the other player at (1, 2.5) is ahead and slightly to the side, and the creeper at z =
        // -3 is behind.
        creeper.z = 2;
        server.world.entities.add(creeper);
        class_3222 other = server.join(null);
        other.x = 1;
        other.z = 2.5;
        class_1548 behind = new class_1548(server.world);
        behind.x = 0.5;
        behind.z = -3;
        server.world.entities.add(behind);

        pressKick();
        int delay = KickMechanics.getImpactDelay(player);
        // At level 2 the delay is 2 ticks; after exactly that many nothing is hit yet, while the
        // other player has already been sent the level sync and the kick broadcast, in that order.
        tick(delay);
        assertEquals(20, creeper.health);
        assertEquals(List.of(ModPackets.SYNC_LEVEL_ID, ModPackets.BROADCAST_KICK_ID), other.networkHandler.sent.subList(0, 2));
        // The hit lands on the tick after the delay.
        tick(1);
        assertEquals(20 - KickMechanics.getDamage(player), creeper.health);
        assertEquals(20 - KickMechanics.getDamage(player), other.health);
        assertEquals(20, behind.health);
        // Facing +z, the push has no x part: at level 2 the creeper gets a lift of 0.35 upward and
        // a knockback of 1.95 along z.
        assertEquals(0, creeper.velocity.x(), 1e-6);
        assertEquals(KickMechanics.getLift(player), creeper.velocity.y(), 1e-6);
        assertEquals(KickMechanics.getKnockback(player), creeper.velocity.z(), 1e-6);
        // Only the kicked creeper is ignited and has field_6037 set; the one behind is untouched.
        assertTrue(creeper.field_6037 && creeper.ignited && !behind.ignited);
        assertEquals(List.of("entity.player.attack.sweep pitch 0.6", "entity.zombie.attack_wooden_door pitch 1.5"), server.world.sounds);

        // A second kick packet goes straight to the server and skips the client cooldown; the
        // health is unchanged after delay + 2 ticks, so the server itself allows no second hit
        // within the cooldown.
        ClientPlayNetworking.send(ModPackets.KICK_PACKET_ID, PacketByteBufs.empty());
        tick(delay + 2);
        assertEquals(20 - KickMechanics.getDamage(player), creeper.health);
    }

    @Test
    void levelZeroLeavesTheCreeperAndADisconnectedKickerHitsNothing() {
        join(0);
        class_1548 creeper = new class_1548(server.world);
        creeper.z = 1.5;
        server.world.entities.add(creeper);
        pressKick();
        tick(KickMechanics.getImpactDelay(client.field_1724) + 1);
        // At level 0 the kick still damages the creeper but does not ignite it.
        assertTrue(creeper.health < 20 && !creeper.ignited);

        server = new MinecraftServer();
        class_3222 player = join(0);
        // The same creeper is reused with one level-0 hit already taken.
        server.world.entities.add(creeper);
        pressKick();
        tick(1);
        // The player disconnects after one tick, before the 3-tick delay at level 0 ends, so the
        // pending impact never lands and the health stays at 20 minus one hit.
        server.disconnect(player);
        tick(5);
        assertEquals(20 - KickMechanics.getDamage(player), creeper.health);
    }

    /**
     * Puts a door at (x, 1, 2) and its upper block at (x, 2, 2), the upper one with
     * class_2323.field_10946 set to class_2756.field_12609; z = 2 is straight ahead of the joined
     * player.
     */
    private void placeDoor(class_2323 door, int x) {
        server.world.blocks.put(new class_2338(x, 1, 2), door.state);
        server.world.blocks.put(new class_2338(x, 2, 2), door.state.method_11657(class_2323.field_10946, class_2756.field_12609));
    }

    /**
     * Reads the boolean property class_2741.field_12537 of the block at (x, y, 2).
     */
    private boolean open(int x, int y) {
        return server.world.method_8320(new class_2338(x, y, 2)).method_11654(class_2741.field_12537);
    }

    @Test
    void impactWithNothingLivingOpensADoubleOakDoorAndAFenceGateButNotAnIronDoor() {
        class_2323 oak = new class_2323(class_8177.OAK);
        join(0);
        placeDoor(oak, 0);
        placeDoor(oak, 1);
        pressKick();
        // Four ticks cover the 3-tick impact delay at level 0 plus the tick on which the impact
        // lands.
        tick(4);
        // Both halves of both doors end up open, so kicking the door at x = 0 also opens the one
        // beside it at x = 1.
        assertTrue(open(0, 1) && open(0, 2) && open(1, 1) && open(1, 2));
        assertTrue(server.world.sounds.contains("entity.zombie.break_wooden_door pitch 1.2"));

        server = new MinecraftServer();
        join(0);
        placeDoor(new class_2323(class_8177.IRON), 0);
        pressKick();
        tick(4);
        // The iron door keeps both halves closed under the same kick.
        assertFalse(open(0, 1) || open(0, 2));

        server = new MinecraftServer();
        join(0);
        // A single-block class_2349 at the same spot opens as well.
        server.world.blocks.put(new class_2338(0, 1, 2), new class_2349().state);
        pressKick();
        tick(4);
        assertTrue(open(0, 1));
    }
}
