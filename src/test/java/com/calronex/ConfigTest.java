/*
 * Checks the config round trip: a hand-written JSON5 file is read when ModConfig is first fetched,
 * the Mod Menu screen edits one value and writes it back, and resetting every option restores the
 * defaults. The steps must run in this order because each one uses the values the step before left
 * in the shared config object and file.
 */
package com.calronex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calronex.config.ModConfig;
import com.google.gson.Gson;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.YetAnotherConfigLib;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;

import org.junit.jupiter.api.Test;

class ConfigTest {

    @Test
    @SuppressWarnings("unchecked")
    void savedValuesAreReadAtStartAndTheScreenSavesAndResets() throws Exception {
        Path file = Path.of("target", "config-test", "config", "calronex.json5");
        // gameDir points at target/config-test, so the file written below, in its config folder,
        // is the one the config loads.
        System.setProperty("gameDir", file.getParent().getParent().toString());
        Files.createDirectories(file.getParent());
        // baseKnockback and enableKickMechanic are left out, so the next assertion expects their
        // defaults, 1.3 and true; the // line checks that a comment does not stop the read.
        Files.writeString(file, "{\n  // heavier kicks\n  \"baseKickDuration\": 20,\n  \"baseDamage\": 3.5,\n  \"enableLootGeneration\": false\n}\n");
        new class_310();
        ModConfig config = ModConfig.getInstance();
        assertEquals("20 3.5 1.3 false true", config.baseKickDuration + " " + config.baseDamage + " " + config.baseKnockback + " "
                + config.enableLootGeneration + " " + config.enableKickMechanic);

        YetAnotherConfigLib screen = (YetAnotherConfigLib) FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0)
                .getModConfigScreenFactory().create(null);
        assertEquals(6, screen.options.size());
        Option<Float> damage = (Option<Float>) screen.options.get(1);
        assertEquals("Base Damage", damage.name.toString());
        damage.requestSet(4.0f);
        // save copies each pending value into the config and then runs the save action, which is
        // why both the field and the file show 4.0.
        screen.save();
        assertEquals(4.0f, config.baseDamage);
        assertTrue(Files.readString(file).contains("\"baseDamage\": 4.0"));

        screen.options.forEach(Option::requestSetDefault);
        screen.save();
        // Serializing a fresh ModConfig and the live one with Gson compares every field at once,
        // so any option whose default differs from the field's initial value fails here.
        assertEquals(new Gson().toJson(new ModConfig()), new Gson().toJson(config));
    }
}
