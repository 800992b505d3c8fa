// Stand-in for Create's AllBlocks.
package com.simibubi.create;

import com.simibubi.create.content.contraptions.actors.plough.PloughBlock;
import com.simibubi.create.content.contraptions.actors.roller.RollerBlock;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;

public class AllBlocks {
    public static final BlockEntry<PloughBlock> MECHANICAL_PLOUGH = new BlockEntry<>("mechanical_plough", new PloughBlock());
    public static final BlockEntry<RollerBlock> MECHANICAL_ROLLER = new BlockEntry<>("mechanical_roller", new RollerBlock());

    static {
        new BlockEntry<>("cut_tuff", new Block(true));
    }

    /** Registrate's entry of a block and its item. */
    public record BlockEntry<T extends Block>(T get, Item asItem) {
        BlockEntry(String id, T block) {
            // Registers the block and item as soon as the class loads, unlike Registrate, which
            // registers them when the registry event fires.
            this(Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.fromNamespaceAndPath("create", id), block),
                    Registry.register(BuiltInRegistries.ITEM, ResourceLocation.fromNamespaceAndPath("create", id), new BlockItem(block)));
        }
    }
}
