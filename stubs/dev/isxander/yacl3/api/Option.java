// Stand-in for YACL's option, also its builder.
package dev.isxander.yacl3.api;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.class_2561;

public class Option<T> {
    public class_2561 name;
    public class_2561[] description;
    public T defaultValue, pending;
    public Supplier<T> getter;
    public Consumer<T> setter;
    public Object controller;

    public static <T> Option<T> createBuilder() {
        return new Option<>();
    }

    public Option<T> name(class_2561 n) {
        name = n;
        return this;
    }

    public Option<T> description(class_2561[] d) {
        description = d;
        return this;
    }

    public Option<T> binding(T d, Supplier<T> g, Consumer<T> s) {
        defaultValue = d;
        getter = g;
        setter = s;
        return this;
    }

    public Option<T> controller(Function<Option<T>, ?> f) {
        controller = f.apply(this);
        return this;
    }

    public Option<T> build() {
        pending = getter.get();
        return this;
    }

    public void requestSet(T v) {
        pending = v;
    }

    public void requestSetDefault() {
        pending = defaultValue;
    }

    /**
     * Always calls the setter, whereas YACL's applyValue writes to the binding only when the
     * pending value differs from it.
     */
    public void applyValue() {
        setter.accept(pending);
    }
}
