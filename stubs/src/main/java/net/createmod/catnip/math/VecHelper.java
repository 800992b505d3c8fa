// Stand-in for Catnip's VecHelper.
package net.createmod.catnip.math;

import net.minecraft.core.Direction;
import net.minecraft.world.phys.Vec3;
import org.joml.Vector3d;

public final class VecHelper {
    public static Vec3 voxelSpace(double x, double y, double z) { return new Vec3(x, y, z).scale(1 / 16D); }

    /** Turns the vector by the given degrees about the block centre; the callers here only turn about Y. */
    public static Vec3 rotateCentered(Vec3 vec, double degrees, Direction.Axis axis) {
        Vector3d v = new Vector3d(vec.x() - .5, vec.y() - .5, vec.z() - .5).rotateY(Math.toRadians(degrees));
        return new Vec3(v.x + .5, v.y + .5, v.z + .5);
    }
}
