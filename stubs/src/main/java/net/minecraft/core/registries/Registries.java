// Stand-in for Minecraft's Registries.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceLocation;

public final class Registries {
    /**
     * A ResourceLocation here, unlike Minecraft's ResourceKey.
     */
    public static final ResourceLocation BLOCK_ENTITY_TYPE = ResourceLocation.fromNamespaceAndPath("minecraft", "block_entity_type");
}
