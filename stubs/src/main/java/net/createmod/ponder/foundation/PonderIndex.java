// Stand-in for Ponder's PonderIndex.
package net.createmod.ponder.foundation;

import java.util.*;
import net.createmod.ponder.api.registration.*;
import net.minecraft.resources.ResourceLocation;

public final class PonderIndex {
    private static final List<PonderPlugin> PLUGINS = new ArrayList<>();

    public static void addPlugin(PonderPlugin plugin) { PLUGINS.add(plugin); }

    /** What Ponder does when it loads its index: every plugin registers its scenes. */
    public static PonderSceneRegistrationHelper<ResourceLocation> registerAll() {
        PonderSceneRegistrationHelper<ResourceLocation> helper = new PonderSceneRegistrationHelper<>();
        PLUGINS.forEach(plugin -> plugin.registerScenes(helper));
        return helper;
    }
}
