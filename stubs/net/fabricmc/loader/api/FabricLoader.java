// Stand-in for Fabric Loader's FabricLoader: config dir and entrypoints from fabric.mod.json.
package net.fabricmc.loader.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class FabricLoader {
    /**
     * New loader each call; Fabric's is a singleton.
     */
    public static FabricLoader getInstance() {
        return new FabricLoader();
    }

    public Path getConfigDir() {
        return Path.of(System.getProperty("gameDir", ".")).resolve("config");
    }

    /**
     * Only the first fabric.mod.json found; Fabric gathers every mod's.
     */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> list = new ArrayList<>();
        try (var in = new InputStreamReader(FabricLoader.class.getResourceAsStream("/fabric.mod.json"))) {
            var names = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray(key);
            for (JsonElement n : names == null ? new JsonArray() : names) {
                list.add(type.cast(Class.forName(n.getAsString()).getDeclaredConstructor().newInstance()));
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return list;
    }
}
