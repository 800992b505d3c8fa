// Stand-in for Create's ValueSettingsBehaviour.
package com.simibubi.create.foundation.blockEntity.behaviour;

public interface ValueSettingsBehaviour {
    ValueBoxTransform getSlotPositioning();

    default int netId() { return 0; }

    record ValueSettings(int row, int value) {
    }
}
