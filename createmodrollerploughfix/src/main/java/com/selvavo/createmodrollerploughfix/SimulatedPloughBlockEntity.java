/*
 * Block entity given to every Create plough (see PloughBlockMixin) so that a plough can act while
 * riding a Sable sub-level. On each server sub-level tick it hands itself, the sub-level and the
 * world position it remembered to SimulatedPloughHandler.tick, and keeps the returned position for
 * the next tick. A locking behaviour, shown through a small value box on the plough's front face,
 * holds the redstone lock mode that isSimulatedBehaviorLocked evaluates.
 */
package com.selvavo.createmodrollerploughfix;

import com.selvavo.createmodrollerploughfix.config.SimulatedBehaviorConfig;
import com.selvavo.createmodrollerploughfix.registry.ModBlockEntities;
import com.simibubi.create.content.contraptions.actors.plough.PloughBlock;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;
import com.simibubi.create.foundation.blockEntity.behaviour.CenteredSideValueBoxTransform;

import dev.ryanhcode.sable.Sable;
import dev.ryanhcode.sable.api.block.BlockEntitySubLevelActor;
import dev.ryanhcode.sable.sublevel.ServerSubLevel;

import java.util.List;

import net.createmod.catnip.math.VecHelper;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public final class SimulatedPloughBlockEntity extends SmartBlockEntity implements BlockEntitySubLevelActor,
        SimulatedLockable {
    /**
     * Starts at BlockPos.ZERO and is not written to NBT here, so after a reload the handler's
     * first tick sees ZERO again.
     */
    private BlockPos previousWorldPos = BlockPos.ZERO;
    /**
     * Null until addBehaviours runs; SimulatedRedstoneLocking.isLocked treats null as locked.
     */
    private SimulatedLockingBehaviour lockingBehaviour;

    public SimulatedPloughBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.SIMULATED_PLOUGH.get(), pos, state);
    }

    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
        lockingBehaviour = SimulatedRedstoneLocking.create(this, new PloughLockValueBox(this));
        behaviours.add(lockingBehaviour);
    }

    @Override
    public void sable$tick(ServerSubLevel subLevel) {
        // Ignores ticks while the level is unset, and ticks from any sub-level other than the one
        // that actually contains this block entity.
        if (level == null || Sable.HELPER.getContaining(this) != subLevel) {
            return;
        }

        previousWorldPos = SimulatedPloughHandler.tick(this, subLevel, previousWorldPos);
    }

    @Override
    public boolean isSimulatedBehaviorLocked() {
        return SimulatedRedstoneLocking.isLocked(this, lockingBehaviour);
    }

    /**
     * Value box for the lock option. It is placed on the plough's facing side and pulled back
     * inside the block.
     */
    private static final class PloughLockValueBox extends CenteredSideValueBoxTransform {
        private PloughLockValueBox(SimulatedPloughBlockEntity blockEntity) {
            // Shown only when all three hold: the plough is inside a sub-level, the simulated
            // plough is enabled in config, and the side is the block's FACING.
            super((state, direction) ->
                    Sable.HELPER.getContaining(blockEntity) != null
                            && SimulatedBehaviorConfig.isSimulatedPloughEnabled()
                            && direction == state.getValue(PloughBlock.FACING)
            );
        }

        @Override
        public Vec3 getLocalOffset(LevelAccessor level, BlockPos pos, BlockState state) {
            Direction facing = state.getValue(PloughBlock.FACING);

            // Moves the point 0.796875 blocks (12.75 voxels) against the facing normal, from the
            // front face back toward the block's rear.
            return super.getLocalOffset(level, pos, state)
                    .subtract(Vec3.atLowerCornerOf(facing.getNormal()).scale(0.796875D));
        }

        @Override
        protected Vec3 getSouthLocation() {
            // Base position in voxels, (8, 10, 15.75): horizontally centred and near the south
            // face, before the parent rotates it to the facing side.
            return VecHelper.voxelSpace(8D, 10D, 15.75D);
        }

        @Override
        public float getScale() {
            // Smaller than a default value box, so it fits on the plough model.
            return 0.35F;
        }
    }
}
