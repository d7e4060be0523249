// Stand-in for Minecraft's PlayerEntityRenderer: poses its player model, then sets the model's angles.
package net.minecraft;

public class class_1007 {
    public final class_591<class_742> model = new class_591<>();

    public class_591<class_742> method_4038() {
        return model;
    }

    public void render(class_742 player) {
        method_4218(player);
        model.method_17087(player, 0, 0, 0, 0, 0);
    }

    private void method_4218(class_742 player) {
    }
}
