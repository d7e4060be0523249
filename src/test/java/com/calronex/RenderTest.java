/*
 * Renders frames with a shared test client to check the kick's visuals. frame runs one render
 * through field_1773, then returns and clears the vertices collected in the entity buffer; kick
 * resets the client cooldown, queues one press and runs two client ticks. The checks cover when
 * the first-person leg is drawn, the main-hand sway, the method_3118 value during a kick, and the
 * third-person leg angle driven by the animation ticks. Any setting a test changes is put back,
 * because all tests share the client and the config.
 */
package com.calronex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calronex.client.KickInputHandler;
import com.calronex.config.ModConfig;
import com.calronex.networking.KickMechanics;
import com.calronex.util.KickLevelAccessor;

import java.lang.reflect.Method;
import java.util.List;

import net.minecraft.class_1007;
import net.minecraft.class_1268;
import net.minecraft.class_1921;
import net.minecraft.class_310;
import net.minecraft.class_4597;
import net.minecraft.class_5498;
import net.minecraft.class_742;
import net.minecraft.server.MinecraftServer;

import org.joml.Matrix4f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RenderTest {
    static class_310 client;

    @BeforeAll
    static void startClientAndKick() {
        client = new class_310();
        MinecraftServer server = new MinecraftServer();
        server.join(client);
        server.world.time = 1000;
        client.tickDelta = 0.5f;
    }

    private static void kick() {
        KickInputHandler.clientCooldownTimer = 0;
        KickInputHandler.kickKey.timesPressed = 1;
        client.tick();
        client.tick();
    }

    private static List<class_4597.class_4598.Vertex> frame() {
        client.field_1773.render();
        List<class_4597.class_4598.Vertex> drawn = List.copyOf(client.bufferBuilders.entity.drawn);
        // Clearing the shared buffer keeps frames separate; otherwise a later frame would also
        // count this one's vertices.
        client.bufferBuilders.entity.drawn.clear();
        return drawn;
    }

    @Test
    void legIsDrawnFromTheSkinInFirstPersonOnlyWhileKickingWithRenderLegOn() {
        KickInputHandler.clientCooldownTimer = 0;
        // With no kick running, nothing is drawn into the entity buffer.
        assertEquals(0, frame().size());
        kick();
        List<class_4597.class_4598.Vertex> leg = frame();
        // The leg comes out as 16 vertices, all in the layer that class_1921.method_23580 gives
        // for field_1724's method_3117.
        assertEquals(16, leg.size());
        assertTrue(leg.stream().allMatch(v -> v.layer().equals(class_1921.method_23580(client.field_1724.method_3117()))));

        client.field_1690.perspective = class_5498.THIRD_PERSON_BACK;
        // Third person draws no first-person leg even though the kick is still running, and
        // switching enableFirstPersonVisuals off below has the same effect.
        assertEquals(0, frame().size());
        client.field_1690.perspective = class_5498.FIRST_PERSON;
        ModConfig.getInstance().enableFirstPersonVisuals = false;
        assertEquals(0, frame().size());
        ModConfig.getInstance().enableFirstPersonVisuals = true;
    }

    @Test
    void mainHandItemSwaysWhileKickingAndTheOffHandStays() {
        kick();
        frame();
        // The main-hand matrix differs from the identity, while the off hand keeps the identity
        // matrix.
        assertNotEquals(new Matrix4f(), client.field_1773.heldItemRenderer.drawn.get(class_1268.field_5808));
        assertEquals(new Matrix4f(), client.field_1773.heldItemRenderer.drawn.get(class_1268.field_5810));
    }

    @Test
    void fovIsPunchedUpToTenPercentWhileKicking() {
        KickInputHandler.clientCooldownTimer = 0;
        // Before a kick method_3118 returns exactly 1.0; during one it rises above 1.0 but no
        // higher than 1.1.
        assertEquals(1.0f, client.field_1724.method_3118());
        kick();
        float fov = client.field_1724.method_3118();
        assertTrue(fov > 1.0f && fov <= 1.1f, "fov " + fov);
    }

    @Test
    void thirdPersonPoseRaisesTheRightLegOnlyWhileTheAnimationTicks() throws Exception {
        class_742 other = new class_742(client.field_1687);
        class_1007 renderer = new class_1007();
        // method_4218 is not public, so it is reached by reflection.
        Method setModelPose = class_1007.class.getDeclaredMethod("method_4218", class_742.class);
        setModelPose.setAccessible(true);
        renderer.render(other);
        assertEquals(0, renderer.model.field_3392.field_3654);
        setModelPose.invoke(renderer, other);
        // Without a kick, neither render nor method_4218 moves field_3654 off 0.
        assertEquals(0, renderer.model.field_3392.field_3654);

        ((KickLevelAccessor) other).triggerKickAnimation();
        other.method_5773();
        // Two method_5773 calls leave the animation at duration - 2, as the last assertion shows,
        // so each call counts down one tick.
        other.method_5773();
        renderer.model.method_17087(other, 0, 0, 0, 0, 0);
        assertTrue(renderer.model.field_3392.field_3654 < -0.5f);
        // Zeroing the angle and calling method_4218 again shows that this path also sets it below
        // -0.5, not only method_17087.
        renderer.model.field_3392.field_3654 = 0;
        setModelPose.invoke(renderer, other);
        assertTrue(renderer.model.field_3392.field_3654 < -0.5f);
        assertEquals(KickMechanics.getDuration(other) - 2, ((KickLevelAccessor) other).getKickAnimationTicks());
    }
}
