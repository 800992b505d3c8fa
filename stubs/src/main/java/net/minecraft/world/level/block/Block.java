// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import java.util.Map;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final boolean hasCollision;
    private BlockState defaultState = new BlockState(this, Map.of());

    /**
     * Takes a collision flag in place of Minecraft's block properties.
     */
    public Block(boolean hasCollision) { this.hasCollision = hasCollision; }

    protected final void registerDefaultState(BlockState state) { defaultState = state; }
    public final BlockState defaultBlockState() { return defaultState; }
    public boolean hasCollision() { return hasCollision; }
}
