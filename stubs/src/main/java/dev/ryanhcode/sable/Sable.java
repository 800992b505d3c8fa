// Stand-in for Sable's entry point.
package dev.ryanhcode.sable;

import dev.ryanhcode.sable.api.sublevel.SubLevelContainer;
import dev.ryanhcode.sable.sublevel.SubLevel;
import net.minecraft.world.level.block.entity.BlockEntity;

public final class Sable {
    public static final Sable HELPER = new Sable();

    public SubLevel getContaining(BlockEntity blockEntity) {
        SubLevelContainer container = blockEntity.getLevel() == null ? null : SubLevelContainer.getContainer(blockEntity.getLevel());
        return container == null ? null : container.getAllSubLevels().stream()
                .filter(subLevel -> subLevel.getPlot().contains(blockEntity.getBlockPos())).findFirst().orElse(null);
    }
}
