package com.selvavo.createmodrollerploughfix;

import com.simibubi.create.content.contraptions.actors.roller.RollerBlock;
import com.simibubi.create.content.contraptions.actors.roller.RollerBlockEntity;

import dev.ryanhcode.sable.sublevel.SubLevel;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;

/**
 * A roller on a moving sub-level paves while it moves along its facing: the block two below it in
 * the world becomes its filter's block.
 */
public final class SimulatedRollerHandler {
    private SimulatedRollerHandler() {
    }

    // Returns the roller's world position, handed back on the next tick.
    public static BlockPos tick(RollerBlockEntity roller, SubLevel subLevel, BlockPos previousWorldPos) {
        BlockPos worldPos = worldPosition(roller, subLevel);
        Direction facing = roller.getBlockState().getValue(RollerBlock.FACING);

        if (movementAlongFacing(subLevel, facing, previousWorldPos, worldPos) > 0
                && !SimulatedRedstoneLocking.isLocked(roller)
                && roller.filtering.getFilter().getItem() instanceof BlockItem paving) {
            subLevel.getLevel().setBlockAndUpdate(worldPos.below(2), paving.getBlock().defaultBlockState());
        }
        return worldPos;
    }

    // The block centre in the plot, mapped to the world through the sub-level's pose.
    static BlockPos worldPosition(BlockEntity blockEntity, SubLevel subLevel) {
        return BlockPos.containing(subLevel.logicalPose().transformPosition(Vec3.atCenterOf(blockEntity.getBlockPos())));
    }

    // The move since the previous world position along the facing turned by the pose. NaN, which
    // no comparison holds for, when there is no move or no previous position yet (BlockPos.ZERO).
    static double movementAlongFacing(SubLevel subLevel, Direction facing, BlockPos previousWorldPos, BlockPos worldPos) {
        if (previousWorldPos.equals(BlockPos.ZERO) || previousWorldPos.equals(worldPos)) {
            return Double.NaN;
        }

        Vec3 worldFacing = subLevel.logicalPose().transformNormal(Vec3.atLowerCornerOf(facing.getNormal()));
        return Vec3.atLowerCornerOf(worldPos).subtract(Vec3.atLowerCornerOf(previousWorldPos)).dot(worldFacing);
    }
}
