// Stand-in for Sable's SubLevel.
package dev.ryanhcode.sable.sublevel;

import dev.ryanhcode.sable.companion.math.Pose3d;
import dev.ryanhcode.sable.sublevel.plot.LevelPlot;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class SubLevel {
    private final LevelPlot plot;
    private final Pose3d pose;

    SubLevel(Level level, BlockPos plotOrigin, Pose3d pose) {
        this.plot = new LevelPlot(level, plotOrigin);
        this.pose = pose;
    }

    public Level getLevel() { return plot.level(); }
    public LevelPlot getPlot() { return plot; }
    public Pose3d logicalPose() { return pose; }
}
