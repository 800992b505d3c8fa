// Stand-in for Minecraft's BuiltInRegistries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * Only the block and item registries exist in this stub, unlike Minecraft.
 */
public final class BuiltInRegistries {
    private static final ResourceLocation AIR = ResourceLocation.fromNamespaceAndPath("minecraft", "air");
    public static final Registry<Block> BLOCK = new Registry<>(AIR);
    public static final Registry<Item> ITEM = new Registry<>(AIR);
}
