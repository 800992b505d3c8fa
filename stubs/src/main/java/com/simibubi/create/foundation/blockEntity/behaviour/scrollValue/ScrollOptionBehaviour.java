// Stand-in for Create's ScrollOptionBehaviour.
package com.simibubi.create.foundation.blockEntity.behaviour.scrollValue;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.*;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.BlockHitResult;

public class ScrollOptionBehaviour<E extends Enum<E> & INamedIconOptions> extends ScrollValueBehaviour {
    private final E[] options;

    public ScrollOptionBehaviour(Class<E> enum_, Component label, SmartBlockEntity blockEntity, ValueBoxTransform slot) {
        super(label, blockEntity, slot);
        options = enum_.getEnumConstants();
        max = options.length - 1;
    }

    public E get() { return options[value]; }

    public INamedIconOptions getIconForSelected() { return get(); }

    public ValueSettingsBoard createBoard(Player player, BlockHitResult hitResult) {
        // The row is named by the label here; Create's board names its single row with fixed text.
        return new ValueSettingsBoard(label, max, 1, List.of(label), new ValueSettingsFormatter.ScrollOptionSettingsFormatter(options));
    }
}
