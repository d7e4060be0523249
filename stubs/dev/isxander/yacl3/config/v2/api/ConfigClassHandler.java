// Stand-in for YACL's config handler: @SerialEntry fields as JSON, read leniently.
package dev.isxander.yacl3.config.v2.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.nio.file.Files;
import java.nio.file.Path;

public class ConfigClassHandler<T> {
    static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    final T instance;
    public Path path;

    ConfigClassHandler(T i) {
        instance = i;
    }

    public static <T> ConfigClassHandler<T> createBuilder(Class<T> type) {
        return new ConfigClassHandler<>(GSON.fromJson("{}", type));
    }

    public ConfigClassHandler<T> id(Object id) {
        return this;
    }

    public ConfigClassHandler<T> serializer(java.util.function.Function<ConfigClassHandler<T>, ?> f) {
        f.apply(this);
        return this;
    }

    public ConfigClassHandler<T> setPath(Path p) {
        path = p;
        return this;
    }

    /**
     * Ignored here: the file is always written as plain pretty-printed JSON, whereas YACL writes
     * JSON5 when this is true.
     */
    public ConfigClassHandler<T> setJson5(boolean b) {
        return this;
    }

    public ConfigClassHandler<T> build() {
        return this;
    }

    public T instance() {
        return instance;
    }

    public void load() {
        if (Files.exists(path)) {
            io(false);
        }
    }

    public void save() {
        io(true);
    }

    void io(boolean save) {
        try {
            JsonObject json = save ? new JsonObject() : GSON.fromJson(Files.readString(path), JsonObject.class);
            for (java.lang.reflect.Field f : instance.getClass().getFields()) {
                String n = f.getName();
                if (!f.isAnnotationPresent(SerialEntry.class)) {
                    continue;
                }
                if (save) {
                    json.add(n, GSON.toJsonTree(f.get(instance)));
                } else if (json.has(n)) {
                    f.set(instance, GSON.fromJson(json.get(n), f.getType()));
                }
            }
            if (save) {
                Files.writeString(Files.createDirectories(path.getParent()).resolve(path.getFileName()), GSON.toJson(json));
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
