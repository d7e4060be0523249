// Stand-in for YACL's slider controller builders: keeps the range and step.
package dev.isxander.yacl3.api.controller;

public class SliderControllerBuilder<T extends Number> {
    public T min, max, step;

    public SliderControllerBuilder<T> range(T min, T max) {
        this.min = min;
        this.max = max;
        return this;
    }

    public SliderControllerBuilder<T> step(T step) {
        this.step = step;
        return this;
    }
}
