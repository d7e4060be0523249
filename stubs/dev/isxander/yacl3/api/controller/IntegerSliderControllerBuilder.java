// Stand-in for YACL's int slider.
package dev.isxander.yacl3.api.controller;

public class IntegerSliderControllerBuilder extends SliderControllerBuilder<Integer> {
    /**
     * Ignores the option, whereas YACL's builder is tied to it.
     */
    public static IntegerSliderControllerBuilder create(Object o) {
        return new IntegerSliderControllerBuilder();
    }
}
