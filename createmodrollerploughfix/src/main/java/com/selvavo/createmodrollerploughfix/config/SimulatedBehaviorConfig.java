/*
 * Builds a NeoForge config spec with two boolean switches and exposes their current values through
 * static getters that the mod's code reads. One switch gates the plough's world changes and lock
 * box. The other decides whether rollers on sub-levels pass their settings to adjacent rollers.
 */
package com.selvavo.createmodrollerploughfix.config;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * The mod's SERVER config, registered by CreateModRollerPloughFix.
 */
public final class SimulatedBehaviorConfig {
    public static final ModConfigSpec SERVER_SPEC;
    public static final ModConfigSpec.BooleanValue SIMULATED_PLOUGH_ENABLED;
    public static final ModConfigSpec.BooleanValue SYNCHRONIZE_ADJACENT_ROLLER_SETTINGS;

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();
        // Defaults to true, so ploughs act unless a server turns them off.
        SIMULATED_PLOUGH_ENABLED = builder
                .comment("Whether Mechanical Ploughs on Sable sub-levels plough the world and show their lock setting.")
                .define("simulatedPloughEnabled", true);
        // Defaults to false, so sub-level rollers keep their own settings unless enabled.
        SYNCHRONIZE_ADJACENT_ROLLER_SETTINGS = builder
                .comment("Whether Mechanical Rollers on Sable sub-levels share their settings with adjacent rollers.")
                .define("synchronizeAdjacentRollerSettings", false);
        // build() comes after both define calls, because only values defined before it belong to
        // the spec.
        SERVER_SPEC = builder.build();
    }

    private SimulatedBehaviorConfig() {
    }

    public static boolean isSimulatedPloughEnabled() {
        return SIMULATED_PLOUGH_ENABLED.get();
    }

    public static boolean synchronizeAdjacentRollerSettings() {
        return SYNCHRONIZE_ADJACENT_ROLLER_SETTINGS.get();
    }
}
