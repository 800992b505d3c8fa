/*
 * Makes Create's plough block build SimulatedPloughBlockEntity instead of its own block entity, so
 * every plough placed or loaded gets the sub-level tick and the locking behaviour; the registered
 * type's create builds it for the given position and state.
 */
package com.selvavo.createmodrollerploughfix.mixin;

import com.selvavo.createmodrollerploughfix.registry.ModBlockEntities;
import com.simibubi.create.content.contraptions.actors.plough.PloughBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(PloughBlock.class)
public abstract class PloughBlockMixin implements EntityBlock {
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return ModBlockEntities.SIMULATED_PLOUGH.get().create(pos, state);
    }
}
