// Stand-in for Minecraft's GameRenderer: a frame sets the camera from the perspective and renders the hands.
package net.minecraft;

public class class_757 {
    public final class_310 client;
    public final class_4184 camera = new class_4184();
    public final class_759 heldItemRenderer = new class_759();

    public class_757(class_310 client) {
        this.client = client;
    }

    public class_4184 method_19418() {
        return camera;
    }

    public class_310 method_35772() {
        return client;
    }

    public void render() {
        camera.thirdPerson = !client.field_1690.method_31044().method_31034();
        method_3172(new class_4587(), camera, client.tickDelta);
    }

    private void method_3172(class_4587 matrices, class_4184 camera, float tickDelta) {
        // Draws hands whenever not third person; Minecraft also skips them with the HUD hidden or
        // in spectator.
        if (!camera.method_19333()) {
            for (class_1268 hand : class_1268.values()) {
                heldItemRenderer.method_3228(client.field_1724, tickDelta, 0, hand, 0, client.field_1724.method_5998(hand), 0,
                        matrices, client.bufferBuilders.entity, 0xF000F0);
            }
        }
    }
}
