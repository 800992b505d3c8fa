/*
 * A Create scroll-option behaviour that holds one SimulatedLockingSetting, stored as the enum
 * ordinal in the inherited value field. A new instance starts at ALWAYS_UNLOCKED. The value is
 * saved under this mod's own NBT key, and on read it is clamped into the ordinal range.
 */
package com.selvavo.createmodrollerploughfix;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BehaviourType;
import com.simibubi.create.foundation.blockEntity.behaviour.ValueBoxTransform;
import com.simibubi.create.foundation.blockEntity.behaviour.scrollValue.ScrollOptionBehaviour;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;

public final class SimulatedLockingBehaviour extends ScrollOptionBehaviour<SimulatedLockingSetting> {
    /**
     * A distinct behaviour type, so this can sit on the same block entity as another scroll
     * behaviour, such as a roller's mode, without a lookup clash.
     */
    public static final BehaviourType<SimulatedLockingBehaviour> TYPE = new BehaviourType<>("SimulatedLocking");

    private static final String NBT_KEY = "CreateModRollerPloughFixSimulatedLocking";

    public SimulatedLockingBehaviour(
            Component label,
            SmartBlockEntity blockEntity,
            ValueBoxTransform transform
    ) {
        super(
                SimulatedLockingSetting.class,
                label,
                blockEntity,
                transform
        );

        // Set after super so a freshly placed block starts unlocked (ordinal 3) until a player
        // changes it.
        value = SimulatedLockingSetting.ALWAYS_UNLOCKED.ordinal();
    }

    @Override
    public BehaviourType<?> getType() {
        return TYPE;
    }

    @Override
    public int netId() {
        return 1;
    }

    @Override
    public void write(CompoundTag nbt, HolderLookup.Provider registries, boolean clientPacket) {
        // Written for both disk saves and client packets, so the client shows the same setting as
        // the server.
        nbt.putInt(NBT_KEY, value);
    }

    @Override
    public void read(CompoundTag nbt, HolderLookup.Provider registries, boolean clientPacket) {
        // With the key absent, the current value (the default or an earlier one) is kept.
        if (nbt.contains(NBT_KEY)) {
            // Example: a stored 7 becomes 3 (ALWAYS_UNLOCKED) and a stored -1 becomes 0
            // (ALWAYS_LOCKED), so get() never indexes past the enum.
            value = Mth.clamp(nbt.getInt(NBT_KEY), 0, SimulatedLockingSetting.values().length - 1);
        }
    }
}
