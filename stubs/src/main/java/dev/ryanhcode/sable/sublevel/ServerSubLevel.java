// Stand-in for Sable's ServerSubLevel.
package dev.ryanhcode.sable.sublevel;

import dev.ryanhcode.sable.companion.math.Pose3d;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class ServerSubLevel extends SubLevel {
    public ServerSubLevel(Level level, BlockPos plotOrigin, Pose3d pose) { super(level, plotOrigin, pose); }
}
