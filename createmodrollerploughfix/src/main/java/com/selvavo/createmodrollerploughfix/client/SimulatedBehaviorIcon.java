package com.selvavo.createmodrollerploughfix.client;

import com.simibubi.create.foundation.gui.AllIcons;

/**
 * The icon of the simulated behaviour option on a roller's board and block.
 */
public final class SimulatedBehaviorIcon extends AllIcons {
    public static final SimulatedBehaviorIcon INSTANCE = new SimulatedBehaviorIcon();

    private SimulatedBehaviorIcon() {
        super(0, 0);
    }
}
