// Stand-in for Ponder's PonderScene.
package net.createmod.ponder.foundation;

import java.util.*;
import net.createmod.ponder.foundation.instruction.PonderInstruction;
import net.minecraft.world.level.Level;

public class PonderScene {
    private final Level world = new Level();
    private final List<PonderInstruction> instructions = new ArrayList<>();
    private final Deque<PonderInstruction> schedule = new ArrayDeque<>();
    private final List<PonderInstruction> active = new ArrayList<>();
    private boolean finished;

    public Level getWorld() { return world; }
    public void addInstruction(PonderInstruction instruction) { instructions.add(instruction); }
    public void markAsFinished() { finished = true; }
    public boolean isFinished() { return finished; }

    /** Starts the storyboard again from its first instruction. */
    public void reset() {
        finished = false;
        active.clear();
        schedule.clear();
        schedule.addAll(instructions);
        instructions.forEach(instruction -> instruction.reset(this));
    }

    /** Starts instructions up to a blocking one; a non-blocking one runs beside those after it. */
    public void tick() {
        while (!schedule.isEmpty() && active.stream().noneMatch(PonderInstruction::isBlocking)) active.add(schedule.poll());
        active.forEach(instruction -> instruction.tick(this));
        active.removeIf(PonderInstruction::isComplete);
    }
}
