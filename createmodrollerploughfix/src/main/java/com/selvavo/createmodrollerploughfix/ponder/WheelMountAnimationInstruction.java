/*
 * Ponder instruction that turns wheel mount block entities by a fixed angle step on each tick for
 * a set number of ticks. It writes the previous and new angles through an accessor interface from
 * the mod's mixin package. Positions whose block entity lacks that interface are skipped.
 */
package com.selvavo.createmodrollerploughfix.ponder;

import com.selvavo.createmodrollerploughfix.mixin.WheelMountBlockEntityAccessor;

import java.util.List;

import net.createmod.ponder.foundation.PonderScene;
import net.createmod.ponder.foundation.instruction.TickingInstruction;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;

public class WheelMountAnimationInstruction extends TickingInstruction {
    private final List<BlockPos> wheelMounts;
    private final double radiansPerTick;
    /**
     * Running angle in radians. reset sets it back to zero, so a replayed or rewound scene starts
     * the rotation from zero.
     */
    private double angle;

    public WheelMountAnimationInstruction(List<BlockPos> wheelMounts, double radiansPerTick, int duration) {
        // false makes the instruction non-blocking, so the scene's following moves run while the
        // wheels turn. duration is the tick count.
        super(false, duration);
        // Makes an immutable copy; a null element throws here.
        this.wheelMounts = List.copyOf(wheelMounts);
        this.radiansPerTick = radiansPerTick;
    }

    @Override
    public void reset(PonderScene scene) {
        super.reset(scene);
        angle = 0;
    }

    @Override
    public void tick(PonderScene scene) {
        if (remainingTicks == totalTicks) {
            System.out.println("========== PONDER BLOCK ENTITIES ==========");
            for (BlockPos searchPosition : BlockPos.betweenClosed(3, 1, 3, 7, 3, 6)) {
                BlockEntity found = scene.getWorld().getBlockEntity(searchPosition);
                if (found != null) {
                    System.out.println(searchPosition.immutable() + " -> " + found.getClass().getName());
                }
            }
            System.out.println("===========================================");
        }
        // Both angles are written on each tick, so they always differ by one step. For example, at
        // 0.12 the second tick writes 0.12 as the last angle and 0.24 as the current one.
        double previousAngle = angle;
        angle += radiansPerTick;
        for (BlockPos position : wheelMounts) {
            BlockEntity blockEntity = scene.getWorld().getBlockEntity(position);
            if (remainingTicks == totalTicks) {
                System.out.println("[Roller Ponder] Position: " + position 
                    + ", block entity: " + (blockEntity == null ? "null" : blockEntity.getClass().getName())
                    + ", accessor applied: " + (blockEntity instanceof WheelMountBlockEntityAccessor));
            }
            if (blockEntity instanceof WheelMountBlockEntityAccessor wheel) {
                wheel.rollerPloughFix$setLastAngle(previousAngle);
                wheel.rollerPloughFix$setAngle(angle);
            }
        }
        // super.tick counts down the remaining ticks that end this instruction.
        super.tick(scene);
    }
}
