// Stand-in for Catnip's AngleHelper.
package net.createmod.catnip.math;

import net.minecraft.core.Direction;

public final class AngleHelper {
    /** Degrees about Y that turn a south-facing layout to face the given horizontal side. */
    public static float horizontalAngle(Direction facing) {
        return switch (facing) {
            case NORTH -> 180F;
            case EAST -> 90F;
            case WEST -> 270F;
            default -> 0F;
        };
    }
}
