// Stand-in for Create's ValueSettingsFormatter.
package com.simibubi.create.foundation.blockEntity.behaviour;

import com.simibubi.create.foundation.blockEntity.behaviour.ValueSettingsBehaviour.ValueSettings;
import com.simibubi.create.foundation.blockEntity.behaviour.scrollValue.INamedIconOptions;
import com.simibubi.create.foundation.gui.AllIcons;
import net.minecraft.network.chat.*;

public abstract class ValueSettingsFormatter {
    public abstract MutableComponent format(ValueSettings settings);

    public abstract AllIcons getIcon(ValueSettings settings);

    public static class ScrollOptionSettingsFormatter extends ValueSettingsFormatter {
        private final INamedIconOptions[] options;

        public ScrollOptionSettingsFormatter(INamedIconOptions[] options) { this.options = options; }

        @Override
        public MutableComponent format(ValueSettings settings) {
            // The option's key is used as it stands; Create's formatter puts its mod namespace in
            // front.
            return Component.translatable(options[settings.value()].getTranslationKey());
        }

        @Override
        public AllIcons getIcon(ValueSettings settings) { return options[settings.value()].getIcon(); }
    }
}
