// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Blocks {
    /**
     * Only these six blocks exist in this stub.
     */
    public static final Block AIR = register("air", false), DIRT = register("dirt", true), GRASS_BLOCK = register("grass_block", true),
            FARMLAND = register("farmland", true), SHORT_GRASS = register("short_grass", false), REDSTONE_BLOCK = register("redstone_block", true);

    private static Block register(String id, boolean hasCollision) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.fromNamespaceAndPath("minecraft", id), new Block(hasCollision));
    }
}
