// Stand-in for Sable's SubLevelContainer.
package dev.ryanhcode.sable.api.sublevel;

import dev.ryanhcode.sable.companion.math.Pose3d;
import dev.ryanhcode.sable.sublevel.ServerSubLevel;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class SubLevelContainer {
    private static final Map<Level, SubLevelContainer> CONTAINERS = new WeakHashMap<>();
    private final Level level;
    private final List<ServerSubLevel> subLevels = new ArrayList<>();

    public SubLevelContainer(Level level) {
        this.level = level;
        CONTAINERS.put(level, this);
    }

    /** Null for a level that Sable does not manage, such as Ponder's. */
    public static SubLevelContainer getContainer(Level level) { return CONTAINERS.get(level); }

    public List<ServerSubLevel> getAllSubLevels() { return subLevels; }

    public ServerSubLevel allocateSubLevel(BlockPos plotOrigin, Pose3d pose) {
        subLevels.add(new ServerSubLevel(level, plotOrigin, pose));
        return subLevels.get(subLevels.size() - 1);
    }

    /** A server tick: every actor of every sub-level ticks with its sub-level. */
    public void tick() {
        subLevels.forEach(subLevel -> List.copyOf(subLevel.getPlot().getBlockEntityActors()).forEach(actor -> actor.sable$tick(subLevel)));
    }
}
