// Stand-in for Ponder's SceneBuildingUtil.
package net.createmod.ponder.api.scene;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

public record SceneBuildingUtil(BlockPos sceneSize) {
    public SceneBuildingUtil grid() { return this; }
    public SceneBuildingUtil select() { return this; }
    public SceneBuildingUtil vector() { return this; }
    public BlockPos at(int x, int y, int z) { return new BlockPos(x, y, z); }
    public Selection position(BlockPos pos) { return new Selection(List.of(pos)); }
    public Selection everywhere() { return fromTo(BlockPos.ZERO, sceneSize.offset(-1, -1, -1)); }
    public Selection fromTo(BlockPos a, BlockPos b) { return fromTo(a.getX(), a.getY(), a.getZ(), b.getX(), b.getY(), b.getZ()); }
    public Selection fromTo(int x1, int y1, int z1, int x2, int y2, int z2) { return new Selection(BlockPos.betweenClosed(x1, y1, z1, x2, y2, z2)); }
    public Vec3 centerOf(BlockPos pos) { return Vec3.atCenterOf(pos); }
    public Vec3 of(double x, double y, double z) { return new Vec3(x, y, z); }
}
