// Stand-in for Offroad's WheelMountBlockEntity.
package dev.ryanhcode.offroad.content.blocks.wheel_mount;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public class WheelMountBlockEntity extends BlockEntity {
    private double angle;
    private double lastAngle;

    public WheelMountBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
}
