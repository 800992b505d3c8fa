/*
 * Four redstone lock modes, each with an icon and a translation key built from the mod id.
 * shouldLock turns a signal strength into a lock decision. The ordinals are what
 * SimulatedLockingBehaviour saves, so reordering the constants changes the meaning of saved
 * settings.
 */
package com.selvavo.createmodrollerploughfix;

import com.simibubi.create.foundation.blockEntity.behaviour.scrollValue.INamedIconOptions;
import com.simibubi.create.foundation.gui.AllIcons;

public enum SimulatedLockingSetting implements INamedIconOptions {
    ALWAYS_LOCKED(AllIcons.I_CONFIG_LOCKED, "always_locked"),
    UNPOWERED_LOCKED(AllIcons.I_CONFIG_LOCKED, "unpowered_locked"),
    POWERED_LOCKED(AllIcons.I_CONFIG_UNLOCKED, "powered_locked"),
    ALWAYS_UNLOCKED(AllIcons.I_CONFIG_UNLOCKED, "always_unlocked");

    private final AllIcons icon;
    private final String translationKey;

    SimulatedLockingSetting(AllIcons icon, String suffix) {
        this.icon = icon;
        // Example: ALWAYS_LOCKED gets
        // create_mod_roller_plough_fix.simulated_locking.always_locked.
        this.translationKey = CreateModRollerPloughFix.MOD_ID + ".simulated_locking." + suffix;
    }

    @Override
    public AllIcons getIcon() {
        return icon;
    }

    @Override
    public String getTranslationKey() {
        return translationKey;
    }

    public boolean shouldLock(int redstonePower) {
        if (this == ALWAYS_UNLOCKED) return false;
        if (this == ALWAYS_LOCKED) return true;

        // Any signal from 1 to 15 counts as powered; strength beyond that is ignored.
        boolean powered = redstonePower > 0;
        boolean lockWhenUnpowered = this == UNPOWERED_LOCKED;

        // Worked cases: UNPOWERED_LOCKED with power 0 gives false != true, so it locks.
        // POWERED_LOCKED with power 5 gives true != false, so it locks; with power 0 it gives
        // false != false, so it stays unlocked.
        return powered != lockWhenUnpowered;
    }
}
