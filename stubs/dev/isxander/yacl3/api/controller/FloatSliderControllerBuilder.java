// Stand-in for YACL's float slider.
package dev.isxander.yacl3.api.controller;

public class FloatSliderControllerBuilder {
    public float min, max, step;

    public static FloatSliderControllerBuilder create(Object o) {
        return new FloatSliderControllerBuilder();
    }

    public FloatSliderControllerBuilder range(float a, float b) {
        min = a;
        max = b;
        return this;
    }

    public FloatSliderControllerBuilder step(float s) {
        step = s;
        return this;
    }
}
