package com.selvavo.createmodrollerploughfix;

import net.neoforged.fml.common.Mod;

@Mod(CreateModRollerPloughFix.MOD_ID)
public final class CreateModRollerPloughFix {
    public static final String MOD_ID = "create_mod_roller_plough_fix";
}
