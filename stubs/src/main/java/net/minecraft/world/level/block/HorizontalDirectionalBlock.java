// Stand-in for Minecraft's HorizontalDirectionalBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.Property;

public class HorizontalDirectionalBlock extends Block {
    public static final Property<Direction> FACING = new Property<>();

    /**
     * Sets FACING to north itself, where Minecraft leaves the default state to subclasses.
     */
    public HorizontalDirectionalBlock() {
        super(true);
        registerDefaultState(defaultBlockState().setValue(FACING, Direction.NORTH));
    }
}
