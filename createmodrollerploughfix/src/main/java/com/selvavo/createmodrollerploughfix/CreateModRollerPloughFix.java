/*
 * Mod entry point, built by the loader with the mod event bus and container. It registers the
 * block entity types on the bus and registers SimulatedBehaviorConfig.SERVER_SPEC as this mod's
 * server config, which the plough value box and the roller sync hook both read.
 */
package com.selvavo.createmodrollerploughfix;

import com.selvavo.createmodrollerploughfix.config.SimulatedBehaviorConfig;
import com.selvavo.createmodrollerploughfix.registry.ModBlockEntities;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

@Mod(CreateModRollerPloughFix.MOD_ID)
public final class CreateModRollerPloughFix {
    /**
     * Also the prefix of every translation key the mod builds, so changing it changes those keys
     * too.
     */
    public static final String MOD_ID = "create_mod_roller_plough_fix";

    public CreateModRollerPloughFix(IEventBus modEventBus, ModContainer modContainer) {
        ModBlockEntities.register(modEventBus);
        modContainer.registerConfig(ModConfig.Type.SERVER, SimulatedBehaviorConfig.SERVER_SPEC);
    }
}
