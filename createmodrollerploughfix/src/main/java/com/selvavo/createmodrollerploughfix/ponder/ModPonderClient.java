/*
 * Adds the mod's Ponder scenes on the client: once client setup runs on the mod event bus, a
 * ModPonderPlugin is added to Ponder's index.
 */
package com.selvavo.createmodrollerploughfix.ponder;

import net.createmod.ponder.foundation.PonderIndex;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;

@EventBusSubscriber(modid = "create_mod_roller_plough_fix", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ModPonderClient {
    private ModPonderClient() {
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork defers the addition to the main thread, because client setup handlers can
        // run off it.
        event.enqueueWork(() -> PonderIndex.addPlugin(new ModPonderPlugin()));
    }
}
