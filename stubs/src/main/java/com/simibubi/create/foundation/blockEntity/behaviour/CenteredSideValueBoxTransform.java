// Stand-in for Create's CenteredSideValueBoxTransform, for horizontal sides.
package com.simibubi.create.foundation.blockEntity.behaviour;

import java.util.function.BiPredicate;
import net.createmod.catnip.math.*;
import net.minecraft.core.*;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class CenteredSideValueBoxTransform extends ValueBoxTransform {
    private final BiPredicate<BlockState, Direction> allowedDirections;
    private Direction direction = Direction.SOUTH;

    public CenteredSideValueBoxTransform(BiPredicate<BlockState, Direction> allowedDirections) {
        this.allowedDirections = allowedDirections;
    }

    public CenteredSideValueBoxTransform fromSide(Direction side) {
        direction = side;
        return this;
    }

    protected Vec3 getSouthLocation() { return VecHelper.voxelSpace(8, 8, 16); }

    @Override
    public Vec3 getLocalOffset(LevelAccessor level, BlockPos pos, BlockState state) {
        // Turns only about Y, so UP or DOWN keep the south spot, whereas Create's version also
        // tilts about X onto that face.
        return VecHelper.rotateCentered(getSouthLocation(), AngleHelper.horizontalAngle(direction), Direction.Axis.Y);
    }

    @Override
    public boolean testHit(LevelAccessor level, BlockPos pos, BlockState state, Vec3 localHit) {
        return allowedDirections.test(state, direction) && super.testHit(level, pos, state, localHit);
    }
}
