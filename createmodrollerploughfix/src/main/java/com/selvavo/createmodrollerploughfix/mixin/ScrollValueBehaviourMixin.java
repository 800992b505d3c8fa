/*
 * Two hooks on Create's ScrollValueBehaviour, each acting only when the behaviour is the roller's
 * own mode behaviour. After read, the loaded mode value is clamped into the behaviour's min..max.
 * isActive reports false while that roller is on a simulated contraption, which turns off the
 * normal mode setting there; the lock option and other scroll values are not affected.
 */
package com.selvavo.createmodrollerploughfix.mixin;

import com.selvavo.createmodrollerploughfix.SimulatedRedstoneLocking;
import com.simibubi.create.content.contraptions.actors.roller.RollerBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.scrollValue.ScrollValueBehaviour;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = ScrollValueBehaviour.class, remap = false)
public abstract class ScrollValueBehaviourMixin {
    /**
     * Bounds of the target behaviour, used for the clamp after read.
     */
    @Shadow protected int min;
    @Shadow protected int max;

    @Inject(method = "read", at = @At("TAIL"), remap = false)
    private void createModRollerPloughFix$repairUnavailableRollerMode(
            CompoundTag nbt,
            HolderLookup.Provider registries,
            boolean clientPacket,
            CallbackInfo ci
    ) {
        // Clamp a loaded roller mode index into the behaviour's allowed range.
        ScrollValueBehaviour behaviour = (ScrollValueBehaviour) (Object) this;

        // The identity check roller.mode == behaviour excludes the roller's other scroll
        // behaviours, such as the lock option. Example: with a range 0..3, a saved 5 becomes 3.
        if (behaviour.blockEntity instanceof RollerBlockEntity roller && roller.mode == behaviour) {
            behaviour.value = Mth.clamp(behaviour.value, min, max);
        }
    }

    @Inject(method = "isActive", at = @At("HEAD"), cancellable = true, remap = false)
    private void createModRollerPloughFix$hideNormalModeWhileSimulated(CallbackInfoReturnable<Boolean> cir) {
        ScrollValueBehaviour behaviour = (ScrollValueBehaviour) (Object) this;

        // Create's own isActive still decides for the same roller off a contraption.
        if (behaviour.blockEntity instanceof RollerBlockEntity roller
                && roller.mode == behaviour
                && SimulatedRedstoneLocking.isOnSimulatedContraption(roller)) {
            cir.setReturnValue(false);
        }
    }
}
