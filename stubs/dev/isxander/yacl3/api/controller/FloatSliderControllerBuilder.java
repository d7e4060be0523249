// Stand-in for YACL's float slider.
package dev.isxander.yacl3.api.controller;

public class FloatSliderControllerBuilder extends SliderControllerBuilder<Float> {
    /**
     * Ignores the option, whereas YACL's builder is tied to it.
     */
    public static FloatSliderControllerBuilder create(Object o) {
        return new FloatSliderControllerBuilder();
    }
}
