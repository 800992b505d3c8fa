// Stand-in for Sable's plot: the 16-block cube of the level from origin on.
package dev.ryanhcode.sable.sublevel.plot;

import dev.ryanhcode.sable.api.block.BlockEntitySubLevelActor;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public record LevelPlot(Level level, BlockPos origin, List<BlockEntitySubLevelActor> getBlockEntityActors) {
    public LevelPlot(Level level, BlockPos origin) { this(level, origin, new ArrayList<>()); }

    public boolean contains(BlockPos pos) {
        return (pos.getX() - origin.getX() | pos.getY() - origin.getY() | pos.getZ() - origin.getZ()) >>> 4 == 0;
    }

    /** Places a block of the sub-level; a block entity that is a sub-level actor is registered as one. */
    public void setBlock(BlockPos pos, BlockState state) {
        level.setBlockAndUpdate(pos, state);
        if (level.getBlockEntity(pos) instanceof BlockEntitySubLevelActor actor) getBlockEntityActors.add(actor);
    }
}
