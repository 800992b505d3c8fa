/*
 * Extends Create's roller block entity so it can act on a Sable sub-level. It becomes a sub-level
 * actor whose tick passes the roller and its remembered world position to SimulatedRollerHandler
 * and stores what comes back. It appends a redstone locking behaviour with its own value box,
 * which is positioned only while the roller is on a simulated contraption. It can also cancel
 * Create's sharing of settings between adjacent rollers there, when config turns that off.
 */
package com.selvavo.createmodrollerploughfix.mixin;

import com.selvavo.createmodrollerploughfix.SimulatedLockable;
import com.selvavo.createmodrollerploughfix.SimulatedLockingBehaviour;
import com.selvavo.createmodrollerploughfix.SimulatedRedstoneLocking;
import com.selvavo.createmodrollerploughfix.SimulatedRollerHandler;
import com.selvavo.createmodrollerploughfix.config.SimulatedBehaviorConfig;
import com.mojang.blaze3d.vertex.PoseStack;
import com.simibubi.create.content.contraptions.actors.roller.RollerBlock;
import com.simibubi.create.content.contraptions.actors.roller.RollerBlockEntity;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;
import com.simibubi.create.foundation.blockEntity.behaviour.ValueBoxTransform;

import dev.engine_room.flywheel.lib.transform.TransformStack;
import dev.ryanhcode.sable.Sable;
import dev.ryanhcode.sable.api.block.BlockEntitySubLevelActor;
import dev.ryanhcode.sable.sublevel.ServerSubLevel;

import java.util.List;

import net.createmod.catnip.math.AngleHelper;
import net.createmod.catnip.math.VecHelper;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(RollerBlockEntity.class)
public abstract class RollerBlockEntityMixin extends SmartBlockEntity implements BlockEntitySubLevelActor,
        SimulatedLockable {
    @Unique
    private BlockPos createModRollerPloughFix$previousWorldPos = BlockPos.ZERO;

    @Unique
    private SimulatedLockingBehaviour createModRollerPloughFix$lockingBehaviour;

    /**
     * Needed only so the class compiles as a SmartBlockEntity subclass.
     */
    public RollerBlockEntityMixin(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    /**
     * Injected at TAIL, so the lock option is added after all of Create's own behaviours,
     * including the roller mode scroll.
     */
    @Inject(method = "addBehaviours", at = @At("TAIL"))
    private void createModRollerPloughFix$addLockingBehaviour(List<BlockEntityBehaviour> behaviours, CallbackInfo ci) {
        // Cast through Object because the compiler sees the mixin class; at runtime this is the
        // roller itself.
        RollerBlockEntity self = (RollerBlockEntity) (Object) this;

        createModRollerPloughFix$lockingBehaviour = SimulatedRedstoneLocking.create(
                self,
                new RollerLockValueBox(self)
        );

        behaviours.add(createModRollerPloughFix$lockingBehaviour);
    }

    /**
     * Both sharing methods are cancelled at their start only when the roller is on a simulated
     * contraption and config disables syncing; in every other case Create's code runs unchanged.
     */
    @Inject(
            method = {
                    "searchForSharedValues",
                    "shareValuesToAdjacent"
            },
            at = @At("HEAD"),
            cancellable = true
    )
    private void createModRollerPloughFix$controlAdjacentSettingSynchronization(CallbackInfo ci) {
        if (SimulatedRedstoneLocking.isOnSimulatedContraption(this)
                && !SimulatedBehaviorConfig.synchronizeAdjacentRollerSettings()) {
            ci.cancel();
        }
    }

    @Override
    public void sable$tick(ServerSubLevel subLevel) {
        // Same guard as the plough: no level, or a tick from a sub-level that does not contain
        // this roller, does nothing.
        if (level == null || Sable.HELPER.getContaining(this) != subLevel) {
            return;
        }

        RollerBlockEntity self = (RollerBlockEntity) (Object) this;
        createModRollerPloughFix$previousWorldPos = SimulatedRollerHandler.tick(self, subLevel, createModRollerPloughFix$previousWorldPos);
    }

    @Override
    public boolean isSimulatedBehaviorLocked() {
        return SimulatedRedstoneLocking.isLocked(this, createModRollerPloughFix$lockingBehaviour);
    }

    @Unique
    private static final class RollerLockValueBox extends ValueBoxTransform {
        private final RollerBlockEntity roller;

        private RollerLockValueBox(RollerBlockEntity roller) {
            this.roller = roller;
        }

        @Override
        public void rotate(LevelAccessor level, BlockPos pos, BlockState state, PoseStack pose) {
            Direction facing = state.getValue(RollerBlock.FACING);
            // Adds 180 degrees to the facing's horizontal angle; getLocalOffset uses the same
            // angle, so the drawn box and its hit point stay aligned.
            float yRotation = AngleHelper.horizontalAngle(facing) + 180F;

            // Turns to the facing first, then tilts 90 degrees about X so the box lies flat on the
            // top face (y = 16 voxels).
            TransformStack.of(pose)
                    .rotateYDegrees(yRotation)
                    .rotateXDegrees(90F);
        }

        @Override
        public boolean testHit(LevelAccessor level, BlockPos pos, BlockState state, Vec3 localHit) {
            // A null offset means the box is hidden, so the hit test fails.
            Vec3 offset = getLocalOffset(level, pos, state);

            // Hit radius is scale / 3, about 0.117 blocks with scale 0.35.
            return offset != null && localHit.distanceTo(offset) < getScale() / 3F;
        }

        @Override
        public Vec3 getLocalOffset(LevelAccessor level, BlockPos pos, BlockState state) {
            // Off a simulated contraption the box has no position, which hides it and disables
            // clicks.
            if (!SimulatedRedstoneLocking.isOnSimulatedContraption(roller)) {
                return null;
            }

            Direction facing = state.getValue(RollerBlock.FACING);
            float yRotation = AngleHelper.horizontalAngle(facing) + 180F;

            // Voxel point (5, 16, 11) on the top surface, rotated about the block centre by the
            // facing angle. Example: the 180-degree turn moves it to (11, 16, 5).
            return VecHelper.rotateCentered(
                    VecHelper.voxelSpace(5D, 16D, 11D),
                    yRotation,
                    Direction.Axis.Y
            );
        }

        @Override
        public float getScale() {
            return 0.35F;
        }
    }
}
