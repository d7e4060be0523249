// Stand-in for YACL's option description.
package dev.isxander.yacl3.api;

import net.minecraft.class_2561;

public interface OptionDescription {
    static class_2561[] of(class_2561... text) {
        return text;
    }
}
