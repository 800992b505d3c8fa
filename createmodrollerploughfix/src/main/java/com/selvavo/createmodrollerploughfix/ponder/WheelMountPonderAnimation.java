/*
 * Gives scene code one call that queues a wheel mount rotation, at the given radians per tick for
 * the given number of ticks.
 */
package com.selvavo.createmodrollerploughfix.ponder;

import java.util.List;

import net.createmod.ponder.api.scene.SceneBuilder;
import net.minecraft.core.BlockPos;

public final class WheelMountPonderAnimation {
    private WheelMountPonderAnimation() {
    }

    public static void rotate(SceneBuilder scene, List<BlockPos> wheelMounts, double radiansPerTick, int duration) {
        scene.addInstruction(new WheelMountAnimationInstruction(wheelMounts, radiansPerTick, duration));
    }
}
