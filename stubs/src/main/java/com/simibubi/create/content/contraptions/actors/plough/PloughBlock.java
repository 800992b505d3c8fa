// Stand-in for Create's PloughBlock.
package com.simibubi.create.content.contraptions.actors.plough;

import net.minecraft.world.level.block.HorizontalDirectionalBlock;

public class PloughBlock extends HorizontalDirectionalBlock {
}
