/*
 * Exposes setters for the angle and lastAngle fields of a wheel mount block entity found by class
 * name; callers cast that block entity to this interface.
 */
package com.selvavo.createmodrollerploughfix.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(targets = "dev.ryanhcode.offroad.content.blocks.wheel_mount.WheelMountBlockEntity", remap = false)
public interface WheelMountBlockEntityAccessor {
    @Accessor("lastAngle")
    void rollerPloughFix$setLastAngle(double lastAngle);

    @Accessor("angle")
    void rollerPloughFix$setAngle(double angle);
}
