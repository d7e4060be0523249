/*
 * Builds the mod's settings screen for Mod Menu: one "General" category with six options, each
 * bound to a public field of the current ModConfig instance. Each option reads and writes its
 * field through ModConfig.getInstance(). The screen's save action then writes that instance to
 * calronex.json5 through ModConfig.HANDLER.save.
 */
package com.calronex.compat;

import com.calronex.config.ModConfig;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionDescription;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.BooleanControllerBuilder;
import dev.isxander.yacl3.api.controller.FloatSliderControllerBuilder;
import dev.isxander.yacl3.api.controller.IntegerSliderControllerBuilder;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;

@Environment(EnvType.CLIENT)
public class ModMenuIntegration implements ModMenuApi {
    /**
     * The getters and setters call ModConfig.getInstance() on every use instead of capturing an
     * instance, so they act on whichever instance HANDLER holds when they run.
     */
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // Each binding's first argument is the reset default (12, 2.0, 1.3, true, true, true). It
        // has to match the matching field initializer in ModConfig, or a reset and a fresh config
        // file disagree. The slider ranges limit only what this screen can set: duration 5 to 30
        // in steps of 1, damage 0 to 20 in steps of 0.5, knockback 0.1 to 5.0 in steps of 0.1. A
        // hand-edited calronex.json5 can hold values outside them, so code reading these fields
        // cannot assume the ranges hold. "Enable Mod" only flips enableKickMechanic; the client
        // tick handler checks that flag every tick.
        return parent -> YetAnotherConfigLib.createBuilder()
                .title(class_2561.method_43470("Spartan Kick Settings"))
                .category(ConfigCategory.createBuilder()
                        .name(class_2561.method_43470("General"))
                        
                        .option(Option.<Integer>createBuilder()
                                .name(class_2561.method_43470("Base Kick Duration (Ticks)"))
                                .description(OptionDescription.of(class_2561.method_43470("Controls the weight/speed of the kick.\nLower = Faster. Higher = Slower/Heavier.\nDefault: 12")))
                                .binding(12, 
                                        () -> ModConfig.getInstance().baseKickDuration,
                                        val -> ModConfig.getInstance().baseKickDuration = val)
                                .controller(opt -> IntegerSliderControllerBuilder.create(opt).range(5, 30).step(1))
                                .build())

                        .option(Option.<Float>createBuilder()
                                .name(class_2561.method_43470("Base Damage"))
                                .description(OptionDescription.of(class_2561.method_43470("Amount of damage dealt (2.0 = 1 Heart).\nDefault: 2.0")))
                                .binding(2.0f, 
                                        () -> ModConfig.getInstance().baseDamage,
                                        val -> ModConfig.getInstance().baseDamage = val)
                                .controller(opt -> FloatSliderControllerBuilder.create(opt).range(0.0f, 20.0f).step(0.5f))
                                .build())

                        .option(Option.<Float>createBuilder()
                                .name(class_2561.method_43470("Base Knockback"))
                                .description(OptionDescription.of(class_2561.method_43470("How far enemies fly.\nVanilla Sprint-Hit is ~0.5.\nDefault: 1.3")))
                                .binding(1.3f, 
                                        () -> ModConfig.getInstance().baseKnockback,
                                        val -> ModConfig.getInstance().baseKnockback = val)
                                .controller(opt -> FloatSliderControllerBuilder.create(opt).range(0.1f, 5.0f).step(0.1f))
                                .build())

                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43470("Enable Chest Loot"))
                                .description(OptionDescription.of(class_2561.method_43470("If ON, Technique Scrolls will spawn in dungeon chests.\nRequires world reload to take full effect on already generated chunks.")))
                                .binding(true, 
                                        () -> ModConfig.getInstance().enableLootGeneration,
                                        val -> ModConfig.getInstance().enableLootGeneration = val)
                                .controller(BooleanControllerBuilder::create)
                                .build())

                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43470("Enable Mod"))
                                .description(OptionDescription.of(class_2561.method_43470("Master switch. Turn OFF to disable the kick mechanic entirely.")))
                                .binding(true, 
                                        () -> ModConfig.getInstance().enableKickMechanic,
                                        val -> ModConfig.getInstance().enableKickMechanic = val)
                                .controller(BooleanControllerBuilder::create)
                                .build())
                        
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43470("Render Leg (First Person)"))
                                .description(OptionDescription.of(class_2561.method_43470("Toggle OFF if you use a 'First Person Body' mod to avoid seeing two legs.")))
                                .binding(true, 
                                        () -> ModConfig.getInstance().enableFirstPersonVisuals,
                                        val -> ModConfig.getInstance().enableFirstPersonVisuals = val)
                                .controller(BooleanControllerBuilder::create)
                                .build())
                        
                        .build())
                .save(ModConfig.HANDLER::save)
                .build()
                .generateScreen(parent);
    }
}
