// Stand-in for Create's ScrollValueBehaviour.
package com.simibubi.create.foundation.blockEntity.behaviour.scrollValue;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.*;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;

public class ScrollValueBehaviour extends BlockEntityBehaviour implements ValueSettingsBehaviour {
    public static final BehaviourType<ScrollValueBehaviour> TYPE = new BehaviourType<>("ScrollValue");

    public int value;
    protected int min = 0;
    protected int max = 1;
    protected final Component label;
    private final ValueBoxTransform slot;

    public ScrollValueBehaviour(Component label, SmartBlockEntity blockEntity, ValueBoxTransform slot) {
        super(blockEntity);
        this.label = label;
        this.slot = slot;
    }

    /**
     * Only clamps and stores, whereas Create's setValue also, on a change, calls its callback and
     * marks and syncs the block entity.
     */
    public void setValue(int value) { this.value = Mth.clamp(value, min, max); }
    public int getValue() { return value; }
    public boolean isActive() { return true; }

    @Override
    public ValueBoxTransform getSlotPositioning() { return slot; }

    @Override
    public BehaviourType<?> getType() { return TYPE; }

    @Override
    public void write(CompoundTag nbt, HolderLookup.Provider registries, boolean clientPacket) { nbt.putInt("ScrollValue", value); }

    @Override
    public void read(CompoundTag nbt, HolderLookup.Provider registries, boolean clientPacket) {
        if (nbt.contains("ScrollValue")) value = nbt.getInt("ScrollValue");
    }
}
