package com.selvavo.createmodrollerploughfix.mixin;

import com.selvavo.createmodrollerploughfix.SimulatedLockingBehaviour;
import com.simibubi.create.foundation.blockEntity.behaviour.scrollValue.INamedIconOptions;
import com.simibubi.create.foundation.blockEntity.behaviour.scrollValue.ScrollOptionBehaviour;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = ScrollOptionBehaviour.class, remap = false)
public abstract class ScrollOptionBehaviourMixin {
    // Shows the currently selected locking option as the icon.
    @Inject(method = "getIconForSelected", at = @At("HEAD"), cancellable = true, remap = false)
    private void createModRollerPloughFix$renderSelectedLockIndicator(CallbackInfoReturnable<INamedIconOptions> cir) {
        // Only SimulatedLockingBehaviour is changed, and other scroll options keep Create's icon
        // logic. The enum can be returned directly because it implements INamedIconOptions.
        if ((Object) this instanceof SimulatedLockingBehaviour locking) {
            cir.setReturnValue(locking.get());
        }
    }
}
