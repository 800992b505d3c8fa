// Stand-in for Create's FilteringBehaviour.
package com.simibubi.create.foundation.blockEntity.behaviour.filtering;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.*;
import net.minecraft.world.item.ItemStack;

public class FilteringBehaviour extends BlockEntityBehaviour implements ValueSettingsBehaviour {
    public static final BehaviourType<FilteringBehaviour> TYPE = new BehaviourType<>("Filtering");

    private final ValueBoxTransform slot;
    private ItemStack filter = ItemStack.EMPTY;

    public FilteringBehaviour(SmartBlockEntity blockEntity, ValueBoxTransform slot) {
        super(blockEntity);
        this.slot = slot;
    }

    public ItemStack getFilter() { return filter; }
    /**
     * Keeps the given stack itself, whereas Create's setFilter stores a copy and syncs the block
     * entity.
     */
    public void setFilter(ItemStack stack) { filter = stack; }

    @Override
    public ValueBoxTransform getSlotPositioning() { return slot; }

    @Override
    public BehaviourType<?> getType() { return TYPE; }
}
