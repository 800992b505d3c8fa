/*
 * Declares the mod's block entity type under its own namespace. The type makes
 * SimulatedPloughBlockEntity instances for Create's Mechanical Plough.
 */
package com.selvavo.createmodrollerploughfix.registry;

import com.selvavo.createmodrollerploughfix.SimulatedPloughBlockEntity;
import com.simibubi.create.AllBlocks;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlockEntities {
    private static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES =
        DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "create_mod_roller_plough_fix");
    /**
     * The type is valid only on the Mechanical Plough block. build(null) passes no data fixer
     * type.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<SimulatedPloughBlockEntity>> SIMULATED_PLOUGH =
        BLOCK_ENTITY_TYPES.register("simulated_plough", () ->
            BlockEntityType.Builder.of(
                SimulatedPloughBlockEntity::new,
                AllBlocks.MECHANICAL_PLOUGH.get()
            ).build(null)
        );

    private ModBlockEntities() {
    }

    /**
     * Call this with the mod event bus during mod construction. Otherwise the entries are never
     * registered and SIMULATED_PLOUGH cannot be resolved.
     */
    public static void register(IEventBus modEventBus) {
        BLOCK_ENTITY_TYPES.register(modEventBus);
    }
}
