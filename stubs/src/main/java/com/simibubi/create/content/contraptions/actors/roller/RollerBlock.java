// Stand-in for Create's RollerBlock.
package com.simibubi.create.content.contraptions.actors.roller;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;

public class RollerBlock extends HorizontalDirectionalBlock implements EntityBlock {
    public RollerBlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new RollerBlockEntity(pos, state); }
}
