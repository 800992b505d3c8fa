// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.HashMap;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> extends HashMap<ResourceLocation, T> {
    private final ResourceLocation defaultKey;

    public Registry(ResourceLocation defaultKey) { this.defaultKey = defaultKey; }

    public static <T> T register(Registry<? super T> registry, ResourceLocation id, T value) {
        registry.put(id, value);
        return value;
    }

    /**
     * Missing ids fall back to the default entry, like Minecraft's DefaultedRegistry.
     */
    public T get(ResourceLocation id) { return getOrDefault(id, super.get(defaultKey)); }

    public ResourceLocation getKey(T value) { return keySet().stream().filter(id -> super.get(id) == value).findFirst().orElse(null); }
}
