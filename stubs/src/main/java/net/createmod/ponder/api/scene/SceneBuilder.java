// Stand-in for Ponder's SceneBuilder; titles, texts, sections and moves are accepted, not drawn.
package net.createmod.ponder.api.scene;

import java.util.function.Consumer;
import net.createmod.ponder.foundation.PonderScene;
import net.createmod.ponder.foundation.instruction.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class SceneBuilder {
    private final PonderScene scene;

    public SceneBuilder(PonderScene scene) { this.scene = scene; }

    public void title(String sceneId, String title) { }
    public void configureBasePlate(int xOffset, int zOffset, int size) { }
    public void scaleSceneView(float factor) { }
    public void showBasePlate() { }
    public void addKeyframe() { }
    public void idle(int ticks) { addInstruction(new TickingInstruction(true, ticks)); }
    public void markAsFinished() { addInstruction(PonderInstruction.simple(PonderScene::markAsFinished)); }
    public void addInstruction(PonderInstruction instruction) { scene.addInstruction(instruction); }
    public WorldInstructions world() { return new WorldInstructions(); }
    public OverlayInstructions overlay() { return new OverlayInstructions(); }

    public class WorldInstructions {
        public void showSection(Selection selection, Direction fadeInDirection) { }
        /**
         * Hands back the given selection, where Ponder returns a link to a newly shown section
         * element.
         */
        public Selection showIndependentSection(Selection selection, Direction fadeInDirection) { return selection; }
        public void moveSection(Selection section, Vec3 offset, int duration) { }

        public <T extends BlockEntity> void modifyBlockEntity(BlockPos pos, Class<T> type, Consumer<T> modifier) {
            addInstruction(PonderInstruction.simple(s -> {
                if (type.isInstance(s.getWorld().getBlockEntity(pos))) modifier.accept(type.cast(s.getWorld().getBlockEntity(pos)));
            }));
        }

        public void setBlocks(Selection selection, BlockState state, boolean spawnParticles) {
            // Ignores spawnParticles, whereas Ponder's setBlocks can also spawn particles for the
            // replaced blocks.
            addInstruction(PonderInstruction.simple(s -> selection.forEach(pos -> s.getWorld().setBlockAndUpdate(pos, state))));
        }
    }

    /** Overlays and the texts built on them. */
    public static class OverlayInstructions {
        public OverlayInstructions showText(int duration) { return this; }
        public OverlayInstructions showOutlineWithText(Selection selection, int duration) { return this; }
        public OverlayInstructions text(String text) { return this; }
        public OverlayInstructions pointAt(Vec3 vec) { return this; }
        public OverlayInstructions placeNearTarget() { return this; }
    }
}
