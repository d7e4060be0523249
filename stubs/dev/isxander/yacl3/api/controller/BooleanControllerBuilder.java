// Stand-in for YACL's on/off controller.
package dev.isxander.yacl3.api.controller;

public class BooleanControllerBuilder {
    public static BooleanControllerBuilder create(Object o) {
        return new BooleanControllerBuilder();
    }
}
