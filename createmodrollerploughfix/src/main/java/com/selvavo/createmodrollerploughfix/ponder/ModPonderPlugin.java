/*
 * Ponder plugin that attaches one storyboard, the simulated-contraption roller scene, to Create's
 * Mechanical Roller item.
 */
package com.selvavo.createmodrollerploughfix.ponder;

import com.simibubi.create.AllBlocks;

import net.createmod.ponder.api.registration.PonderPlugin;
import net.createmod.ponder.api.registration.PonderSceneRegistrationHelper;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class ModPonderPlugin implements PonderPlugin {
    @Override
    public String getModId() {
        return "create_mod_roller_plough_fix";
    }

    @Override
    public void registerScenes(PonderSceneRegistrationHelper<ResourceLocation> helper) {
        // The scene is keyed by the roller item's registry id, so it shows up in that item's
        // Ponder entry. "roller_simulated" names the schematic that the scene's world is built
        // from.
        ResourceLocation roller = BuiltInRegistries.ITEM.getKey(AllBlocks.MECHANICAL_ROLLER.asItem());
        helper.addStoryBoard(
            roller,
            "roller_simulated",
            ModPonderScenes::roller
        );
    }
}
