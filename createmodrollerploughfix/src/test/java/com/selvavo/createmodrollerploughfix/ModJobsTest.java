/*
 * Tests the mod end to end on the host that StartExample boots once, when the class is first
 * touched. Actors are placed in or out of the sub-level, and some are moved by World.drive. The
 * tests then check the world's blocks, NBT tags, value boxes, boards and icons. The drive helper
 * builds a fresh strip on each call, while the world field serves the placement tests. Config
 * values are static, so tests that change them set them back before they end.
 */
package com.selvavo.createmodrollerploughfix;

import static com.selvavo.createmodrollerploughfix.SimulatedLockingSetting.*;
import static com.selvavo.createmodrollerploughfix.SimulatedRedstoneLocking.*;
import static com.selvavo.createmodrollerploughfix.config.SimulatedBehaviorConfig.*;
import static net.minecraft.world.level.block.Blocks.*;
import static org.junit.jupiter.api.Assertions.*;

import com.selvavo.createmodrollerploughfix.StartExample.World;
import com.selvavo.createmodrollerploughfix.client.SimulatedBehaviorIcon;
import com.selvavo.createmodrollerploughfix.registry.ModBlockEntities;
import com.simibubi.create.AllBlocks;
import com.simibubi.create.content.contraptions.actors.roller.RollerBlockEntity;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.*;
import com.simibubi.create.foundation.blockEntity.behaviour.ValueSettingsBehaviour.ValueSettings;
import com.simibubi.create.foundation.blockEntity.behaviour.scrollValue.ScrollValueBehaviour;
import com.simibubi.create.foundation.gui.AllIcons;
import dev.ryanhcode.sable.api.block.BlockEntitySubLevelActor;
import java.util.*;
import net.createmod.ponder.foundation.PonderScene;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.*;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.config.ModConfig;
import org.junit.jupiter.api.Test;

class ModJobsTest {
    /**
     * The block of StartExample's cut tuff stack, which the roller's filter holds in
     * World.withActors.
     */
    static final Block CUT_TUFF = ((BlockItem) StartExample.CUT_TUFF.getItem()).getBlock();
    static final Block ROLLER = AllBlocks.MECHANICAL_ROLLER.get(), PLOUGH = AllBlocks.MECHANICAL_PLOUGH.get();
    /**
     * The NBT key that the lock's option index is written under.
     */
    static final String LOCK_KEY = "CreateModRollerPloughFixSimulatedLocking";
    /**
     * JUnit makes a test instance for each test method, so each test places blocks into its own
     * World.
     */
    final World world = new World();

    /**
     * The cast fails for anything that is not a SmartBlockEntity.
     */
    static SimulatedLockingBehaviour lock(Object actor) { return ((SmartBlockEntity) actor).getBehaviour(SimulatedLockingBehaviour.TYPE); }

    /**
     * Row 0 with the given option index, the form that boards format and pick icons from.
     */
    static ValueSettings option(int value) { return new ValueSettings(0, value); }

    /** The actors of World.withActors with this lock, a redstone block between them, driven; then the blocks at the positions given. */
    static List<Block> drive(int blocks, SimulatedLockingSetting setting, int... xyz) {
        World world = new World().withActors(2);
        // Plot offset (0, 1, 1) lies between the roller at z 0 and the plough at z 2, so both read
        // a signal. With UNPOWERED_LOCKED they run, and with POWERED_LOCKED they stop.
        world.place(true, 0, 1, 1, REDSTONE_BLOCK);
        // Both locks take the setting by its ordinal, the same index the board uses.
        for (int z : new int[] {0, 2}) lock(world.level.getBlockEntity(World.PLOT.offset(0, 1, z))).setValue(setting.ordinal());
        world.drive(blocks);
        List<Block> found = new ArrayList<>();
        // Reads xyz in triples: 1, 63, 0, 2, 63, 0 gives the blocks at (1, 63, 0) and (2, 63, 0).
        for (int i = 0; i < xyz.length; i += 3) found.add(world.at(new BlockPos(xyz[i], xyz[i + 1], xyz[i + 2])));
        return found;
    }

    /**
     * The slot's offset within the block, or null when the behaviour gives no slot, as for a
     * sub-level roller's mode box below.
     */
    static Vec3 offset(SmartBlockEntity be, ValueSettingsBehaviour behaviour) {
        return behaviour.getSlotPositioning().getLocalOffset(be.getLevel(), be.getBlockPos(), be.getBlockState());
    }

    /** Whether a look at the middle of the lock box, on the side given, hits it: false for a hidden box. */
    static boolean lockBoxHit(SmartBlockEntity be, Direction side) {
        // A side box is told which face is looked at before its hit test; other transforms are
        // tested as they are.
        if (lock(be).getSlotPositioning() instanceof CenteredSideValueBoxTransform sided) sided.fromSide(side);
        return lock(be).getSlotPositioning().testHit(be.getLevel(), be.getBlockPos(), be.getBlockState(), offset(be, lock(be)));
    }

    @Test
    void startBindsThePloughTypeAndRegistersTheServerConfig() {
        // Building the mod in StartExample's static block registered SERVER_SPEC as the SERVER
        // config and bound the simulated plough type to the plough block.
        assertSame(SERVER_SPEC, StartExample.MOD.get(ModConfig.Type.SERVER));
        assertTrue(ModBlockEntities.SIMULATED_PLOUGH.get().isValid(PLOUGH.defaultBlockState()));
    }

    @Test
    void placedPloughGetsItsBlockEntityWithALock() {
        // A plough placed in the plain level also gets the mod's block entity, so the lock exists
        // off sub-levels too.
        assertNotNull(lock(assertInstanceOf(SimulatedPloughBlockEntity.class, world.place(false, 0, 0, 0, PLOUGH))));
    }

    @Test
    void rollerPavesTwoBelowWhileDrivingAlongItsFacing() {
        // PLOT maps to world (0, 64, 0), so the roller at plot y 1 stands at (x, 65, 0) and paves
        // (x, 63, 0). The first tick only records x 0. The steps to x 1 and x 2 pave, and x 0 and
        // x -1 keep their grass.
        assertEquals(List.of(GRASS_BLOCK, CUT_TUFF, CUT_TUFF, GRASS_BLOCK), drive(2, ALWAYS_UNLOCKED, 0, 63, 0, 1, 63, 0, 2, 63, 0, -1, 63, 0));
    }

    @Test
    void ploughBreaksPlantsAndTillsWhileDriving() {
        // The plough at (x, 65, 2) breaks the short grass there and tills (x, 64, 2), which is
        // dirt at odd x 1 and grass at x 2. The redstone block powers it, so UNPOWERED_LOCKED
        // leaves it free, and x 0, only recorded, stays.
        assertEquals(List.of(AIR, FARMLAND, AIR, FARMLAND, SHORT_GRASS, GRASS_BLOCK),
                drive(2, UNPOWERED_LOCKED, 1, 65, 2, 1, 64, 2, 2, 65, 2, 2, 64, 2, 0, 65, 2, 0, 64, 2));
    }

    @Test
    void lockedBackwardsOrDisabledActorsLeaveTheWorldAlone() {
        // POWERED_LOCKED with the redstone block stops both actors at x 1.
        assertEquals(List.of(GRASS_BLOCK, SHORT_GRASS, DIRT), drive(2, POWERED_LOCKED, 1, 63, 0, 1, 65, 2, 1, 64, 2));
        // Driving west against the east facing gives negative movement, which neither actor acts
        // on.
        assertEquals(List.of(GRASS_BLOCK, SHORT_GRASS, DIRT), drive(-2, ALWAYS_UNLOCKED, -1, 63, 0, -1, 65, 2, -1, 64, 2));
        SIMULATED_PLOUGH_ENABLED.set(false);
        // With the plough switched off the roller still paves, so only the plough's blocks stay.
        assertEquals(List.of(CUT_TUFF, SHORT_GRASS, DIRT), drive(2, ALWAYS_UNLOCKED, 1, 63, 0, 1, 65, 2, 1, 64, 2));
        // Restored so that other tests run with the default.
        SIMULATED_PLOUGH_ENABLED.set(true);
    }

    @Test
    void settingsLockFromTheSignalAndMissingPiecesReadAsLocked() {
        // By these rows, index 0 locks with and without a signal, 1 only without one, 2 only with
        // one, and 3 never.
        assertEquals(List.of(true, true, false, false), Arrays.stream(values()).map(s -> s.shouldLock(0)).toList());
        assertEquals(List.of(true, false, true, false), Arrays.stream(values()).map(s -> s.shouldLock(1)).toList());
        RollerBlockEntity roller = world.place(true, 0, 0, 0, ROLLER);
        // A roller with no signal and the default lock is unlocked, yet a null second argument
        // reads as locked.
        assertEquals(List.of(false, true), List.of(isLocked(roller), isLocked(roller, null)));
        roller.setLevel(null);
        // Without a level the roller reads as locked, while an object with no lock behaviour reads
        // as unlocked.
        assertEquals(List.of(true, false), List.of(isLocked(roller), isLocked(new Object())));
    }

    @Test
    void lockSettingIsSavedUnderItsOwnKeyAndClampedWhenRead() {
        SimulatedPloughBlockEntity plough = world.place(false, 0, 0, 0, PLOUGH);
        CompoundTag tag = new CompoundTag();
        lock(plough).setValue(2);
        plough.write(tag, null, false);
        // write stored only the lock's index under LOCK_KEY.
        assertEquals(Map.of(LOCK_KEY, 2), tag);
        List<SimulatedLockingSetting> read = new ArrayList<>();
        // 7 clamps to the top index 3 and -1 to index 0. The 0 round reads an empty tag, which
        // gives the default index 3 rather than 0.
        for (int saved : new int[] {7, -1, 0}) {
            tag.putInt(LOCK_KEY, saved);
            plough = world.place(false, 0, 0, 0, PLOUGH);
            plough.read(saved == 0 ? new CompoundTag() : tag, null, false);
            read.add(lock(plough).get());
        }
        assertEquals(List.of(ALWAYS_UNLOCKED, ALWAYS_LOCKED, ALWAYS_UNLOCKED), read);
    }

    @Test
    void valueBoxesFollowTheSubLevelAndTheConfig() {
        RollerBlockEntity simulated = world.place(true, 0, 0, 0, ROLLER), plain = world.place(false, 0, 0, 0, ROLLER);
        // On a sub-level roller the lock slot sits one block up from the block's origin.
        assertEquals(1.0, offset(simulated, lock(simulated)).y());
        // The lock box can be hit only on the sub-level roller. There Create's mode box is
        // inactive and has no slot, while the filter box keeps one.
        assertEquals(List.of(true, false, false, true, true, true), List.of(lockBoxHit(simulated, null), lockBoxHit(plain, null),
                simulated.mode.isActive(), plain.mode.isActive(), offset(plain, plain.mode) != null, offset(simulated, simulated.filtering) != null));
        assertNull(offset(simulated, simulated.mode));
        SimulatedPloughBlockEntity plough = world.place(true, 0, 0, 2, PLOUGH);
        // The plough faces east and is hit only from its east side, and only on a sub-level.
        assertEquals(List.of(false, true, false), List.of(lockBoxHit(plough, Direction.SOUTH), lockBoxHit(plough, Direction.EAST),
                lockBoxHit(world.place(false, 0, 0, 2, PLOUGH), Direction.EAST)));
        SIMULATED_PLOUGH_ENABLED.set(false);
        // Switching the plough config off hides its box as well.
        assertFalse(lockBoxHit(plough, Direction.EAST));
        SIMULATED_PLOUGH_ENABLED.set(true);
    }

    @Test
    void loadedRollerModeIsClampedAndOtherValuesAreLeftAlone() {
        RollerBlockEntity roller = world.place(true, 0, 0, 0, ROLLER);
        ScrollValueBehaviour other = new ScrollValueBehaviour(Component.translatable("other"), roller, null);
        CompoundTag tag = new CompoundTag();
        tag.putInt("ScrollValue", 5);
        roller.read(tag, null, false);
        other.read(tag, null, false);
        // The saved 5 clamps to 2 for the roller's mode, while a separate ScrollValueBehaviour
        // reading the same tag keeps 5.
        assertEquals(List.of(2, 5), List.of(roller.mode.value, other.value));
    }

    @Test
    void rollersShareSettingsOnASubLevelOnlyWhenTheConfigAllowsIt() {
        List<Integer> shared = new ArrayList<>();
        for (boolean synchronize : new boolean[] {false, true}) {
            SYNCHRONIZE_ADJACENT_ROLLER_SETTINGS.set(synchronize);
            for (boolean inSubLevel : new boolean[] {true, false}) {
                RollerBlockEntity first = world.place(inSubLevel, 0, 0, 0, ROLLER), second = world.place(inSubLevel, 0, 0, 1, ROLLER);
                first.mode.setValue(2);
                first.shareValuesToAdjacent();
                shared.add(second.mode.getValue());
            }
        }
        SYNCHRONIZE_ADJACENT_ROLLER_SETTINGS.set(false);
        // The order is config off in a sub-level, then off outside, then on in both. Only a
        // sub-level roller with the config off keeps 0 instead of receiving 2.
        assertEquals(List.of(0, 2, 2, 2), shared);
    }

    @Test
    void optionThreeOfARollerInASubLevelIsTheSimulatedBehaviour() {
        // The plough lock set to 1 reads index 1. The sub-level roller's default index 3 shows as
        // the simulated behaviour on its block and its board, while index 0 keeps the locked label
        // and icon.
        SimulatedLockingBehaviour plough = lock(world.place(true, 0, 0, 1, PLOUGH)), simulated = lock(world.place(true, 0, 0, 0, ROLLER));
        plough.setValue(1);
        ValueSettingsFormatter board = simulated.createBoard(null, null).formatter();
        assertEquals(List.of(UNPOWERED_LOCKED, board.format(option(3)).key(), SimulatedBehaviorIcon.INSTANCE, SimulatedBehaviorIcon.INSTANCE,
                        Component.translatable(ALWAYS_LOCKED.getTranslationKey()), AllIcons.I_CONFIG_LOCKED),
                List.of(plough.getIconForSelected(), simulated.getIconForSelected().getTranslationKey(), simulated.getIconForSelected().getIcon(),
                        board.getIcon(option(3)), board.format(option(0)), board.getIcon(option(0))));
        assertEquals("create_mod_roller_plough_fix.roller_mode.simulated_behavior", board.format(option(3)).key());
        // Outside a sub-level, option 3 keeps the unlocked setting and icon on the block and the
        // board alike.
        SimulatedLockingBehaviour plain = lock(world.place(false, 0, 0, 0, ROLLER));
        assertEquals(List.of(ALWAYS_UNLOCKED, AllIcons.I_CONFIG_UNLOCKED),
                List.of(plain.getIconForSelected(), plain.createBoard(null, null).formatter().getIcon(option(3))));
    }

    @Test
    void onSimulatedContraptionWhenInASubLevelOrRegisteredAsAnActor() {
        RollerBlockEntity outside = world.place(false, 0, 0, 0, ROLLER);
        // Standing in a sub-level counts. A roller in the plain level counts once it is listed
        // among the plot's block-entity actors.
        assertEquals(List.of(true, false), List.of(isOnSimulatedContraption(world.place(true, 0, 0, 0, ROLLER)), isOnSimulatedContraption(outside)));
        world.subLevel.getPlot().getBlockEntityActors().add((BlockEntitySubLevelActor) outside);
        assertTrue(isOnSimulatedContraption(outside));
    }

    @Test
    void rollerSceneTurnsTheWheelMountsAndAResetStartsThemFromZero() throws ReflectiveOperationException {
        // The scene opens only if client setup added the plugin and it keyed the storyboard by the roller item.
        PonderScene scene = StartExample.openRollerScene();
        BlockPos wheel = StartExample.WHEEL_MOUNTS.get(0);
        while (!scene.isFinished()) scene.tick();
        // The finished scene ends on angle -3.0 after a last angle of -2.88, a step of -0.12 per
        // tick.
        double end = StartExample.wheel(scene, wheel, "angle");
        assertEquals(-3.0, end, 1e-9);
        assertEquals(-2.88, StartExample.wheel(scene, wheel, "lastAngle"), 1e-9);
        scene.reset();
        // Ticks run, at most 99, until the angle leaves its end value. Reading 0.12 from a last
        // angle of 0.0 shows the mounts restart from zero.
        for (int tick = 0; tick < 99 && StartExample.wheel(scene, wheel, "angle") == end; tick++) scene.tick();
        assertEquals(List.of(0.12, 0.0), List.of(StartExample.wheel(scene, wheel, "angle"), StartExample.wheel(scene, wheel, "lastAngle")));
    }

    @Test
    void everyTranslationKeyHasAnEnglishText() throws Exception {
        // Read as text, not parsed: each key must appear as a quoted name followed by the start of
        // a quoted value.
        String english = new String(getClass().getResourceAsStream("/assets/create_mod_roller_plough_fix/lang/en_us.json").readAllBytes());
        ValueSettingsBoard board = lock(world.place(true, 0, 0, 0, ROLLER)).createBoard(null, null);
        // The board title and option-3 label of a sub-level roller, plus the key of each lock
        // setting.
        List<String> keys = new ArrayList<>(List.of(((MutableComponent) board.title()).key(), board.formatter().format(option(3)).key()));
        Arrays.stream(values()).forEach(setting -> keys.add(setting.getTranslationKey()));
        keys.forEach(key -> assertTrue(english.contains("\"" + key + "\": \""), key));
    }
}
