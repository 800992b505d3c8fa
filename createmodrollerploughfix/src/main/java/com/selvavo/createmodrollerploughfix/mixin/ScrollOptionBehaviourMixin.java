/*
 * Changes how Create's scroll-option behaviours present themselves on the client. Two hooks at the
 * start of getIconForSelected swap in an icon option. For a roller in a sub-level, mode value 3
 * becomes the simulated-behaviour option. For a SimulatedLockingBehaviour, the chosen
 * SimulatedLockingSetting is returned, since the enum is its own icon option. After createBoard, a
 * roller's board inside a sub-level has its formatter wrapped, so entry 3 gets the
 * simulated-behaviour name and icon while every other entry is delegated to Create's formatter.
 */
package com.selvavo.createmodrollerploughfix.mixin;

import com.selvavo.createmodrollerploughfix.SimulatedLockingBehaviour;
import com.selvavo.createmodrollerploughfix.client.SimulatedBehaviorIcon;
import com.simibubi.create.content.contraptions.actors.roller.RollerBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.ValueSettingsBehaviour;
import com.simibubi.create.foundation.blockEntity.behaviour.ValueSettingsBoard;
import com.simibubi.create.foundation.blockEntity.behaviour.ValueSettingsFormatter;
import com.simibubi.create.foundation.blockEntity.behaviour.scrollValue.INamedIconOptions;
import com.simibubi.create.foundation.blockEntity.behaviour.scrollValue.ScrollOptionBehaviour;
import com.simibubi.create.foundation.gui.AllIcons;

import dev.ryanhcode.sable.Sable;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.BlockHitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = ScrollOptionBehaviour.class, remap = false)
public abstract class ScrollOptionBehaviourMixin {

    /**
     * One icon instance, shared by the option below and by SimulatedModeFormatter, so the icon
     * shown on the block and on the board always match.
     */
    @Unique
    private static final AllIcons createModRollerPloughFix$simulatedBehaviorIcon =
            SimulatedBehaviorIcon.INSTANCE;

    /**
     * Icon option shown in place of the roller's mode 3. Its key matches the one
     * SimulatedModeFormatter uses for the board label.
     */
    @Unique
    private static final INamedIconOptions createModRollerPloughFix$simulatedBehaviorOption =
            new INamedIconOptions() {
                @Override
                public AllIcons getIcon() {
                    return createModRollerPloughFix$simulatedBehaviorIcon;
                }

                @Override
                public String getTranslationKey() {
                    return "create_mod_roller_plough_fix.roller_mode.simulated_behavior";
                }
            };

    // Mode index 3 is shown as the simulated behaviour for rollers that sit inside a Sable sub-level.
    @Inject(
            method = "getIconForSelected",
            at = @At("HEAD"),
            cancellable = true,
            remap = false
    )
    private void createModRollerPloughFix$useSimulatedIconOnBlock(CallbackInfoReturnable<INamedIconOptions> cir) {
        ScrollOptionBehaviour<?> behaviour = (ScrollOptionBehaviour<?>) (Object) this;
        // Any other value, or a roller outside a sub-level, falls through to Create's own body.
        if (behaviour.blockEntity instanceof RollerBlockEntity
                && Sable.HELPER.getContaining(behaviour.blockEntity) != null
                && behaviour.getValue() == 3) {
            cir.setReturnValue(createModRollerPloughFix$simulatedBehaviorOption);
        }
    }

    // Shows the currently selected locking option as the icon.
    @Inject(method = "getIconForSelected", at = @At("HEAD"), cancellable = true, remap = false)
    private void createModRollerPloughFix$renderSelectedLockIndicator(CallbackInfoReturnable<INamedIconOptions> cir) {
        // The setting enum implements INamedIconOptions, so it can be returned directly as the
        // icon option.
        if ((Object) this instanceof SimulatedLockingBehaviour locking) {
            cir.setReturnValue(locking.get());
        }
    }

    @Inject(
            method = "createBoard",
            at = @At("RETURN"),
            cancellable = true,
            remap = false
    )
    private void createModRollerPloughFix$renameSimulatedMode(Player player, BlockHitResult hitResult, CallbackInfoReturnable<ValueSettingsBoard> cir) {
        ScrollOptionBehaviour<?> behaviour = (ScrollOptionBehaviour<?>) (Object) this;
        // Only rollers inside a sub-level get the relabelled board.
        if (!(behaviour.blockEntity instanceof RollerBlockEntity)
                || Sable.HELPER.getContaining(behaviour.blockEntity) == null) {
            return;
        }

        // At RETURN the callback holds the board Create already built.
        ValueSettingsBoard board = cir.getReturnValue();
        // Boards with another kind of formatter are left as they are.
        if (!(board.formatter() instanceof ValueSettingsFormatter.ScrollOptionSettingsFormatter formatter)) {
            return;
        }
        // A board whose maximum is below 3 has no entry 3 to relabel.
        if (board.maxValue() < 3) {
            return;
        }

        // Title, range, milestone interval and rows are copied unchanged; only the formatter is
        // replaced.
        cir.setReturnValue(new ValueSettingsBoard(
                board.title(),
                board.maxValue(),
                board.milestoneInterval(),
                board.rows(),
                new SimulatedModeFormatter(formatter)
        ));
    }

    /**
     * Wraps Create's formatter. It intercepts entry 3 and hands every other value to the wrapped
     * formatter.
     */
    private static final class SimulatedModeFormatter extends ValueSettingsFormatter.ScrollOptionSettingsFormatter {

        private final ValueSettingsFormatter.ScrollOptionSettingsFormatter original;

        private SimulatedModeFormatter(ValueSettingsFormatter.ScrollOptionSettingsFormatter original) {
            // Passes an empty options array because the overridden format and getIcon go to the
            // wrapped formatter instead of the parent's options.
            super(new INamedIconOptions[0]);
            this.original = original;
        }

        @Override
        public MutableComponent format(ValueSettingsBehaviour.ValueSettings settings) {
            // Same translation key as the icon option above, so the board label and the block icon
            // name agree.
            if (settings.value() == 3) {
                return Component.translatable("create_mod_roller_plough_fix.roller_mode.simulated_behavior");
            }
            return original.format(settings);
        }

        @Override
        public AllIcons getIcon(ValueSettingsBehaviour.ValueSettings settings) {
            if (settings.value() == 3) {
                return createModRollerPloughFix$simulatedBehaviorIcon;
            }
            return original.getIcon(settings);
        }
    }
}
