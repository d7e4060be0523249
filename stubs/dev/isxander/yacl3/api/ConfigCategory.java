// Stand-in for YACL's category: a list of options.
package dev.isxander.yacl3.api;

public class ConfigCategory extends java.util.ArrayList<Option<?>> {
    public static ConfigCategory createBuilder() {
        return new ConfigCategory();
    }

    /**
     * Ignores the name, which YACL shows as the category's title.
     */
    public ConfigCategory name(Object n) {
        return this;
    }

    public ConfigCategory option(Option<?> o) {
        add(o);
        return this;
    }

    public ConfigCategory build() {
        return this;
    }
}
