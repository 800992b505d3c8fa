// Stand-in for Create's RollerBlockEntity.
package com.simibubi.create.content.contraptions.actors.roller;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.*;
import com.simibubi.create.foundation.blockEntity.behaviour.filtering.FilteringBehaviour;
import com.simibubi.create.foundation.blockEntity.behaviour.scrollValue.*;
import com.simibubi.create.foundation.gui.AllIcons;
import java.util.List;
import java.util.stream.Stream;
import net.createmod.catnip.math.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class RollerBlockEntity extends SmartBlockEntity {
    public ScrollOptionBehaviour<RollingMode> mode;
    public FilteringBehaviour filtering;
    private float animatedSpeed;

    /**
     * Passes a null block entity type up, whereas Create's roller takes the type as a constructor
     * argument and passes that on.
     */
    public RollerBlockEntity(BlockPos pos, BlockState state) { super(null, pos, state); }

    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
        behaviours.add(filtering = new FilteringBehaviour(this, new RollerValueBox(3)));
        behaviours.add(mode = new ScrollOptionBehaviour<>(RollingMode.class,
                Component.translatable("create.contraptions.roller_mode"), this, new RollerValueBox(-3)));
    }

    public void searchForSharedValues() { adjacentRollers().findFirst().ifPresent(other -> copySettings(other, this)); }

    public void shareValuesToAdjacent() { adjacentRollers().forEach(other -> copySettings(this, other)); }

    // The rollers on either side, facing the same way.
    private Stream<RollerBlockEntity> adjacentRollers() {
        BlockPos facing = getBlockState().getValue(RollerBlock.FACING).getNormal();
        return Stream.of(worldPosition.offset(facing.getZ(), 0, facing.getX()), worldPosition.offset(-facing.getZ(), 0, -facing.getX()))
                .map(level::getBlockEntity).filter(RollerBlockEntity.class::isInstance).map(RollerBlockEntity.class::cast)
                .filter(other -> other.getBlockState().getValue(RollerBlock.FACING).getNormal() == facing);
    }

    private static void copySettings(RollerBlockEntity from, RollerBlockEntity to) {
        to.mode.setValue(from.mode.getValue());
        to.filtering.setFilter(from.filtering.getFilter());
    }

    public void setAnimatedSpeed(float speed) { animatedSpeed = speed; }

    public enum RollingMode implements INamedIconOptions {
        TUNNEL_PAVE, STRAIGHT_FILL, WIDE_FILL;

        private final AllIcons icon = new AllIcons(ordinal(), 2);

        @Override
        public AllIcons getIcon() { return icon; }

        @Override
        public String getTranslationKey() { return "create.contraptions.roller_mode." + name().toLowerCase(); }
    }

    /** A box on top of the roller, hOffset voxels to the side: +3 for the filter, -3 for the mode. */
    private static final class RollerValueBox extends ValueBoxTransform {
        private int hOffset;

        RollerValueBox(int hOffset) { this.hOffset = hOffset; }

        @Override
        public Vec3 getLocalOffset(LevelAccessor level, BlockPos pos, BlockState state) {
            float yRotation = AngleHelper.horizontalAngle(state.getValue(RollerBlock.FACING)) + 180F;
            return VecHelper.rotateCentered(VecHelper.voxelSpace(8 + hOffset, 16, 11), yRotation, Direction.Axis.Y);
        }
    }
}
