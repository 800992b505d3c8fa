// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

import java.util.*;
import net.minecraft.world.phys.Vec3;

public record BlockPos(int getX, int getY, int getZ) {
    public static final BlockPos ZERO = new BlockPos(0, 0, 0);

    public static BlockPos containing(Vec3 v) {
        return new BlockPos((int) Math.floor(v.x()), (int) Math.floor(v.y()), (int) Math.floor(v.z()));
    }

    public BlockPos offset(int x, int y, int z) { return new BlockPos(getX + x, getY + y, getZ + z); }
    public BlockPos relative(Direction d) { return offset(d.getNormal().getX, d.getNormal().getY, d.getNormal().getZ); }
    public BlockPos below(int n) { return offset(0, -n, 0); }
    public BlockPos below() { return below(1); }
    public BlockPos immutable() { return this; }

    @Override
    public String toString() { return "[" + getX + ", " + getY + ", " + getZ + "]"; }

    /**
     * Lists fresh positions with z varying fastest, whereas Minecraft's reuses one mutable
     * position and varies x fastest.
     */
    public static Iterable<BlockPos> betweenClosed(int x1, int y1, int z1, int x2, int y2, int z2) {
        List<BlockPos> all = new ArrayList<>();
        for (int x = Math.min(x1, x2); x <= Math.max(x1, x2); x++)
            for (int y = Math.min(y1, y2); y <= Math.max(y1, y2); y++)
                for (int z = Math.min(z1, z2); z <= Math.max(z1, z2); z++) all.add(new BlockPos(x, y, z));
        return all;
    }
}
