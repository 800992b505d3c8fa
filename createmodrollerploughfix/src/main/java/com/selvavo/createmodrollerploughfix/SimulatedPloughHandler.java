package com.selvavo.createmodrollerploughfix;

import com.selvavo.createmodrollerploughfix.config.SimulatedBehaviorConfig;
import com.simibubi.create.content.contraptions.actors.plough.PloughBlock;

import dev.ryanhcode.sable.sublevel.SubLevel;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A plough on a moving sub-level, unless it moves backwards, breaks a block without collision at
 * its world position and turns dirt or grass right below it into farmland.
 */
public final class SimulatedPloughHandler {
    private SimulatedPloughHandler() {
    }

    // Returns the plough's world position, handed back on the next tick.
    public static BlockPos tick(SimulatedPloughBlockEntity plough, SubLevel subLevel, BlockPos previousWorldPos) {
        BlockPos worldPos = SimulatedRollerHandler.worldPosition(plough, subLevel);
        double movement = SimulatedRollerHandler.movementAlongFacing(
                subLevel, plough.getBlockState().getValue(PloughBlock.FACING), previousWorldPos, worldPos);

        if (!(movement >= 0) || !SimulatedBehaviorConfig.isSimulatedPloughEnabled() || SimulatedRedstoneLocking.isLocked(plough)) {
            return worldPos;
        }

        Level level = subLevel.getLevel();
        if (!level.getBlockState(worldPos).blocksMotion()) {
            level.destroyBlock(worldPos, true);
        }

        BlockState ground = level.getBlockState(worldPos.below());
        if (ground.is(Blocks.DIRT) || ground.is(Blocks.GRASS_BLOCK)) {
            level.setBlockAndUpdate(worldPos.below(), Blocks.FARMLAND.defaultBlockState());
        }
        return worldPos;
    }
}
