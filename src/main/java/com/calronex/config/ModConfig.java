/*
 * Holds the mod's settings as public mutable fields. A YACL config handler persists them as JSON5
 * in the Fabric config directory.
 */
package com.calronex.config;

import dev.isxander.yacl3.config.v2.api.ConfigClassHandler;
import dev.isxander.yacl3.config.v2.api.SerialEntry;
import dev.isxander.yacl3.config.v2.api.serializer.GsonConfigSerializerBuilder;

import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2960;

public class ModConfig {
    @SerialEntry public boolean enableKickMechanic = true;
    @SerialEntry public int baseKickDuration = 12;
    @SerialEntry public float baseDamage = 2.0f;
    @SerialEntry public float baseKnockback = 1.3f;
    @SerialEntry public boolean enableLootGeneration = true;
    
    @SerialEntry public boolean enableFirstPersonVisuals = true;

    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("calronex.json5");

    /**
     * The handler is keyed by the id calronex:main_config and serializes through Gson with JSON5
     * enabled at CONFIG_PATH.
     */
    public static final ConfigClassHandler<ModConfig> HANDLER = ConfigClassHandler.createBuilder(ModConfig.class)
            .id(new class_2960("calronex", "main_config"))
            .serializer(config -> GsonConfigSerializerBuilder.create(config)
                    .setPath(CONFIG_PATH)
                    .setJson5(true)
                    .build())
            .build();

    /**
     * Returns the handler's current instance. CalroNex calls HANDLER.load() first in onInitialize,
     * so later callers see the loaded values.
     */
    public static ModConfig getInstance() {
        return HANDLER.instance();
    }
}
