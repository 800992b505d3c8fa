// Stand-in for Create's AllIcons; icons are told apart by identity, drawing is not modelled.
package com.simibubi.create.foundation.gui;

public class AllIcons {
    public static final AllIcons I_CONFIG_UNLOCKED = new AllIcons(0, 1), I_CONFIG_LOCKED = new AllIcons(1, 1);

    public AllIcons(int x, int y) {
    }
}
