// Stand-in for Sable's Pose3d.
package dev.ryanhcode.sable.companion.math;

import net.minecraft.world.phys.Vec3;
import org.joml.*;

public record Pose3d(Vector3d position, Quaterniond orientation, Vector3d rotationPoint) {
    public Vec3 transformPosition(Vec3 local) {
        return transformNormal(local.subtract(vec(rotationPoint))).add(vec(position));
    }

    public Vec3 transformNormal(Vec3 normal) {
        return vec(orientation.transform(new Vector3d(normal.x(), normal.y(), normal.z())));
    }

    private static Vec3 vec(Vector3d v) { return new Vec3(v.x, v.y, v.z); }
}
