package com.selvavo.createmodrollerploughfix;

import com.selvavo.createmodrollerploughfix.ponder.ModPonderClient;
import com.simibubi.create.AllBlocks;
import com.simibubi.create.content.contraptions.actors.roller.RollerBlockEntity;
import dev.ryanhcode.offroad.content.blocks.wheel_mount.WheelMountBlockEntity;
import dev.ryanhcode.sable.api.sublevel.SubLevelContainer;
import dev.ryanhcode.sable.companion.math.Pose3d;
import dev.ryanhcode.sable.sublevel.ServerSubLevel;
import java.lang.reflect.Field;
import java.util.*;
import net.createmod.ponder.api.scene.*;
import net.createmod.ponder.foundation.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import org.joml.Quaterniond;
import org.joml.Vector3d;

/**
 * Does the host's part. NeoForge's, once: the mod bus, the mod, the registry event, the client setup
 * and its queued work. Then, as the world and Sable would, main drives a roller and a plough on a
 * sub-level the given distance east over grass and back, and runs the roller's Ponder scene.
 */
public final class StartExample {
    static final ModContainer MOD = new ModContainer();
    static final List<BlockPos> WHEEL_MOUNTS = List.of(new BlockPos(6, 2, 3), new BlockPos(6, 2, 5));

    static {
        IEventBus modBus = BusBuilder.builder().build();
        new CreateModRollerPloughFix(modBus, MOD);
        modBus.post(new RegisterEvent());
        modBus.register(ModPonderClient.class);
        modBus.post(new FMLClientSetupEvent()).runEnqueuedWork();
    }

    // Create's blocks are registered by now.
    static final ItemStack CUT_TUFF = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("create", "cut_tuff")));

    /** A level with one sub-level, whose plot corner PLOT stands at (0, 64, 0) of the world. */
    static final class World {
        static final BlockPos PLOT = new BlockPos(1024, 64, 1024);
        final Level level = new Level();
        final SubLevelContainer sable = new SubLevelContainer(level);
        final Pose3d pose = new Pose3d(new Vector3d(0, 64, 0), new Quaterniond(), new Vector3d(1024, 64, 1024));
        final ServerSubLevel subLevel = sable.allocateSubLevel(PLOT, pose);

        /** Places a block facing east, in the plot at that offset or else in the level, and returns its block entity. */
        @SuppressWarnings("unchecked")
        <T extends BlockEntity> T place(boolean inSubLevel, int x, int y, int z, Block block) {
            BlockPos pos = inSubLevel ? PLOT.offset(x, y, z) : new BlockPos(x, y, z);
            var state = block.defaultBlockState().setValue(HorizontalDirectionalBlock.FACING, Direction.EAST);
            if (inSubLevel) subLevel.getPlot().setBlock(pos, state); else level.setBlockAndUpdate(pos, state);
            return (T) level.getBlockEntity(pos);
        }

        /** A roller paving y 63 at z 0, a plough at z 2 over ground at y 64 with plants on it, at x 0 of a strip x -length to length. */
        World withActors(int length) {
            for (int x = -length; x <= length; x++) {
                level.setBlockAndUpdate(new BlockPos(x, 63, 0), Blocks.GRASS_BLOCK.defaultBlockState());
                level.setBlockAndUpdate(new BlockPos(x, 64, 2), (x % 2 == 0 ? Blocks.GRASS_BLOCK : Blocks.DIRT).defaultBlockState());
                level.setBlockAndUpdate(new BlockPos(x, 65, 2), Blocks.SHORT_GRASS.defaultBlockState());
            }
            this.<RollerBlockEntity>place(true, 0, 1, 0, AllBlocks.MECHANICAL_ROLLER.get()).filtering.setFilter(CUT_TUFF);
            place(true, 0, 1, 2, AllBlocks.MECHANICAL_PLOUGH.get());
            return this;
        }

        Block at(BlockPos pos) { return level.getBlockState(pos).getBlock(); }

        /** Sable ticks the sub-level where it stands, then after each block it is moved along x. */
        void drive(int blocks) {
            sable.tick();
            for (int i = 0; i < Math.abs(blocks); i++) {
                pose.position().add(Integer.signum(blocks), 0, 0);
                sable.tick();
            }
        }
    }

    /** Opens the roller's storyboard in a scene holding the wheel mounts that its schematic would hold. */
    static PonderScene openRollerScene() {
        PonderScene scene = new PonderScene();
        WHEEL_MOUNTS.forEach(pos -> scene.getWorld().setBlockEntity(new WheelMountBlockEntity(null, pos, null)));
        PonderIndex.registerAll().get(BuiltInRegistries.ITEM.getKey(AllBlocks.MECHANICAL_ROLLER.asItem()))
                .get("roller_simulated").program(new SceneBuilder(scene), new SceneBuildingUtil(new BlockPos(9, 5, 9)));
        scene.reset();
        return scene;
    }

    static double wheel(PonderScene scene, BlockPos pos, String angle) throws ReflectiveOperationException {
        Field field = WheelMountBlockEntity.class.getDeclaredField(angle);
        field.setAccessible(true);
        return field.getDouble(scene.getWorld().getBlockEntity(pos));
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        int distance = Integer.parseInt(args[0]);
        World world = new World().withActors(distance);
        Map<BlockPos, Block> seen = new LinkedHashMap<>();
        BlockPos.betweenClosed(-distance, 63, 0, distance, 65, 2).forEach(pos -> seen.put(pos, world.at(pos)));
        for (int blocks : new int[] {distance, -distance}) {
            world.drive(blocks);
            System.out.println("Driven " + blocks + " blocks along x, the world changed:");
            seen.replaceAll((pos, before) -> {
                if (world.at(pos) != before) System.out.println("  " + pos + " " + BuiltInRegistries.BLOCK.getKey(before) + " -> " + BuiltInRegistries.BLOCK.getKey(world.at(pos)));
                return world.at(pos);
            });
        }
        PonderScene scene = openRollerScene();
        while (!scene.isFinished()) scene.tick();
        for (BlockPos pos : WHEEL_MOUNTS) {
            System.out.printf("Ponder: wheel mount %s ends at angle %.2f, last angle %.2f%n", pos, wheel(scene, pos, "angle"), wheel(scene, pos, "lastAngle"));
        }
    }
}
