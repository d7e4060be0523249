// Stand-in for YACL's int slider.
package dev.isxander.yacl3.api.controller;

public class IntegerSliderControllerBuilder {
    public int min, max, step;

    public static IntegerSliderControllerBuilder create(Object o) {
        return new IntegerSliderControllerBuilder();
    }

    public IntegerSliderControllerBuilder range(int a, int b) {
        min = a;
        max = b;
        return this;
    }

    public IntegerSliderControllerBuilder step(int s) {
        step = s;
        return this;
    }
}
