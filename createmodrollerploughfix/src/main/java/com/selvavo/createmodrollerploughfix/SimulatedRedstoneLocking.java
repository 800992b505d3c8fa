/*
 * Static helpers shared by rollers and ploughs. create builds a locking behaviour with one shared
 * translated title. isLocked combines the behaviour's setting with the strongest redstone signal
 * reaching the block. isOnSimulatedContraption tells whether a block entity belongs to a Sable
 * sub-level, either by containment or as a registered actor.
 */
package com.selvavo.createmodrollerploughfix;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.ValueBoxTransform;

import dev.ryanhcode.sable.Sable;
import dev.ryanhcode.sable.api.sublevel.SubLevelContainer;
import dev.ryanhcode.sable.sublevel.SubLevel;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.entity.BlockEntity;

public final class SimulatedRedstoneLocking {
    private static final Component TITLE = Component.translatable(
            CreateModRollerPloughFix.MOD_ID + ".simulated_locking.title"
    );

    private SimulatedRedstoneLocking() {
    }

    public static SimulatedLockingBehaviour create(SmartBlockEntity blockEntity, ValueBoxTransform slot) {
        return new SimulatedLockingBehaviour(TITLE, blockEntity, slot);
    }

    public static boolean isLocked(SmartBlockEntity blockEntity, SimulatedLockingBehaviour behaviour) {
        // Fails closed: before addBehaviours has set the behaviour, or with no level, the block
        // counts as locked and does no simulated work.
        if (behaviour == null || blockEntity.getLevel() == null) {
            return true;
        }

        // Strongest signal from any neighbour, 0 to 15, read at the block's own position.
        int signal = blockEntity.getLevel().getBestNeighborSignal(blockEntity.getBlockPos());
        return behaviour.get().shouldLock(signal);
    }

    public static boolean isLocked(Object actor) {
        // Any actor that does not implement SimulatedLockable is reported as not locked.
        return actor instanceof SimulatedLockable lockable && lockable.isSimulatedBehaviorLocked();
    }

    // True if the block entity is contained in a sub-level or registered as an actor of one.
    public static boolean isOnSimulatedContraption(BlockEntity blockEntity) {
        if (blockEntity.getLevel() == null) {
            return false;
        }

        if (Sable.HELPER.getContaining(blockEntity) != null) {
            return true;
        }

        // Fallback when containment lookup fails: scan every sub-level's plot actors in this
        // level, which costs time linear in their total count.
        SubLevelContainer container = SubLevelContainer.getContainer(blockEntity.getLevel());
        if (container == null) {
            return false;
        }

        for (SubLevel subLevel : container.getAllSubLevels()) {
            for (var actor : subLevel.getPlot().getBlockEntityActors()) {
                // Identity comparison: the exact same block entity instance must be registered.
                if (actor == blockEntity) {
                    return true;
                }
            }
        }

        return false;
    }
}
