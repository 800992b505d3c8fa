/*
 * Builds a Ponder scene where three Mechanical Rollers ride a contraption and lay cut tuff along
 * its path. The stationary blocks appear first, then the contraption body and rollers drop in as
 * separate movable sections. Both sections slide three blocks toward negative x while the rollers
 * spin and the wheel mounts turn, and one row is paved every eight ticks. They then slide back
 * with the rollers stopped, while text explains the rollers' direction rule and redstone locking.
 */
package com.selvavo.createmodrollerploughfix.ponder;

import com.simibubi.create.content.contraptions.actors.roller.RollerBlockEntity;

import java.util.List;

import net.createmod.ponder.api.scene.SceneBuilder;
import net.createmod.ponder.api.scene.SceneBuildingUtil;
import net.createmod.ponder.api.scene.Selection;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

public final class ModPonderScenes {
    private ModPonderScenes() {
    }

    public static void roller(SceneBuilder scene, SceneBuildingUtil util) {
        // The block is looked up by id. If create:cut_tuff is not registered, the block registry
        // returns its default, air.
        BlockState cutTuff = BuiltInRegistries.BLOCK.get(
            ResourceLocation.fromNamespaceAndPath("create", "cut_tuff")
        ).defaultBlockState();

        scene.title("roller_simulated", "Mechanical Rollers on Simulated Contraptions");
        scene.configureBasePlate(0, 0, 9);
        scene.scaleSceneView(0.65f);
        scene.showBasePlate();

        // The modifyBlockEntity and wheel-mount calls below expect roller block entities on the
        // line x=4, z=3 to 5, and wheel mounts at x=6, z=3 and z=5.
        BlockPos roller1 = util.grid().at(4, 2, 3);
        BlockPos roller2 = util.grid().at(4, 2, 4);
        BlockPos roller3 = util.grid().at(4, 2, 5);
        BlockPos rightWheelMount = util.grid().at(6, 2, 3);
        BlockPos leftWheelMount = util.grid().at(6, 2, 5);
        Selection rollers = util.select().fromTo(roller1, roller3);
        Selection completeContraption = util.select().fromTo(3, 1, 3, 7, 3, 6);
        // The body and the rollers are separate independent sections. Every move below shifts both
        // by the same vector over the same duration, which keeps them aligned, so change both
        // moves together.
        Selection contraptionBody = completeContraption.substract(rollers);
        // Everything outside the contraption box stays fixed, including the base plate.
        Selection stationaryBlocks = util.select().everywhere().substract(completeContraption);

        scene.world().showSection(stationaryBlocks, Direction.DOWN);
        scene.idle(5);

        var movingContraption = scene.world().showIndependentSection(contraptionBody, Direction.DOWN);
        var movingRollers = scene.world().showIndependentSection(rollers, Direction.DOWN);
        scene.idle(5);

        scene.overlay().showOutlineWithText(util.select().fromTo(roller1, roller3), 15)
            .text("These Mechanical Rollers are mounted on a simulated contraption")
            .pointAt(util.vector().centerOf(roller2))
            .placeNearTarget();
        scene.idle(25);

        scene.addKeyframe();
        // The rollers spin only during the outbound trip toward negative x.
        scene.world().modifyBlockEntity(roller1, RollerBlockEntity.class, roller -> roller.setAnimatedSpeed(-240.0f));
        scene.world().modifyBlockEntity(roller2, RollerBlockEntity.class, roller -> roller.setAnimatedSpeed(-240.0f));
        scene.world().modifyBlockEntity(roller3, RollerBlockEntity.class, roller -> roller.setAnimatedSpeed(-240.0f));
        WheelMountPonderAnimation.rotate(
            scene,
            List.of(leftWheelMount, rightWheelMount),
            0.12,
            25
        );
        // A shift of -3 over 25 ticks carries the rollers from x=4 to x=1. The idles that follow
        // (8+8+8+1) also add up to 25 ticks, so the rollers stop spinning just as the move ends.
        scene.world().moveSection(movingContraption, util.vector().of(-3, 0, 0), 25);
        scene.world().moveSection(movingRollers, util.vector().of(-3, 0, 0), 25);
        scene.idle(8);

        // Paves the y=0 layer at x=2, then 1, then 0 across z=3 to 5, one three-block row every 8
        // ticks, keeping pace with the advancing rollers.
        scene.world().setBlocks(util.select().fromTo(2, 0, 3, 2, 0, 5), cutTuff, true);
        scene.idle(8);
        scene.world().setBlocks(util.select().fromTo(1, 0, 3, 1, 0, 5), cutTuff, true);
        scene.idle(8);
        scene.world().setBlocks(util.select().fromTo(0, 0, 3, 0, 0, 5), cutTuff, true);
        scene.idle(1);
        // The rollers stop before the return trip, in line with the text that they place only in
        // their direction of travel.
        scene.world().modifyBlockEntity(roller1, RollerBlockEntity.class, roller -> roller.setAnimatedSpeed(0.0f));
        scene.world().modifyBlockEntity(roller2, RollerBlockEntity.class, roller -> roller.setAnimatedSpeed(0.0f));
        scene.world().modifyBlockEntity(roller3, RollerBlockEntity.class, roller -> roller.setAnimatedSpeed(0.0f));
        scene.idle(25);

        scene.overlay().showText(25)
            .text("Mechanical Rollers only place in the direction they're moving.")
            .pointAt(util.vector().centerOf(roller2))
            .placeNearTarget();

        // A negative rate turns the wheel mounts the other way during the return. This instruction
        // counts its angle from zero again, so it writes -0.12, -0.24 and so on.
        WheelMountPonderAnimation.rotate(
            scene,
            List.of(leftWheelMount, rightWheelMount),
            -0.12,
            25
        );
        // Both sections return to their starting place, and no blocks are placed on the way back.
        scene.world().moveSection(movingContraption, util.vector().of(3, 0, 0), 25);
        scene.world().moveSection(movingRollers, util.vector().of(3, 0, 0), 25);
        scene.idle(20);

        scene.addKeyframe();
        scene.overlay().showText(20)
            .text("The Redstone locking behavior controls when the Rollers can operate.")
            .pointAt(util.vector().centerOf(roller2))
            .placeNearTarget();
        scene.idle(20);
        scene.markAsFinished();
    }
}
