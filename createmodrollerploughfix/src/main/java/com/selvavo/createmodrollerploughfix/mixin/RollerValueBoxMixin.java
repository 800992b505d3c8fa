/*
 * Hides one of Create's roller value boxes, the one whose hOffset is -3, while the roller is on a
 * Sable sub-level. It does this by returning null from getLocalOffset before Create's body runs.
 * Every other box, and every roller outside a sub-level, keeps the normal position.
 */
package com.selvavo.createmodrollerploughfix.mixin;

import com.selvavo.createmodrollerploughfix.SimulatedRedstoneLocking;
import com.simibubi.create.content.contraptions.actors.roller.RollerBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "com.simibubi.create.content.contraptions.actors.roller.RollerBlockEntity$RollerValueBox")
public abstract class RollerValueBoxMixin {
    @Shadow
    private int hOffset;

    @Inject(method = "getLocalOffset", at = @At("HEAD"), cancellable = true)
    private void createModRollerPloughFix$hideModeOnSimulatedContraption(
            LevelAccessor level,
            BlockPos pos,
            BlockState state,
            CallbackInfoReturnable<Vec3> cir
    ) {
        // Boxes with any other horizontal offset are left untouched.
        if (hOffset != -3) {
            return;
        }

        // The box holds no roller reference, so the roller is looked up at the given position.
        BlockEntity blockEntity = level.getBlockEntity(pos);
        if (blockEntity instanceof RollerBlockEntity roller && SimulatedRedstoneLocking.isOnSimulatedContraption(roller)) {
            cir.setReturnValue(null);
        }
    }
}
