// Stand-in for YACL's builder, also its screen.
package dev.isxander.yacl3.api;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class YetAnotherConfigLib extends class_437 {
    public final ConfigCategory options = new ConfigCategory();
    public Runnable saveAction;

    YetAnotherConfigLib() {
        super(null);
    }

    public static YetAnotherConfigLib createBuilder() {
        return new YetAnotherConfigLib();
    }

    public YetAnotherConfigLib title(class_2561 t) {
        title = t;
        return this;
    }

    public YetAnotherConfigLib category(ConfigCategory c) {
        options.addAll(c);
        return this;
    }

    public YetAnotherConfigLib save(Runnable r) {
        saveAction = r;
        return this;
    }

    public YetAnotherConfigLib build() {
        return this;
    }

    /**
     * Ignores the parent and returns itself, whereas YACL builds a new screen that goes back to
     * that parent.
     */
    public YetAnotherConfigLib generateScreen(class_437 p) {
        return this;
    }

    public void save() {
        options.forEach(Option::applyValue);
        saveAction.run();
    }
}
