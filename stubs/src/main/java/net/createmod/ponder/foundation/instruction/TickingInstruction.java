// Stand-in for Ponder's TickingInstruction.
package net.createmod.ponder.foundation.instruction;

import net.createmod.ponder.foundation.PonderScene;

public class TickingInstruction extends PonderInstruction {
    private final boolean blocking;
    protected int totalTicks;
    protected int remainingTicks;

    public TickingInstruction(boolean blocking, int ticks) {
        this.blocking = blocking;
        remainingTicks = totalTicks = ticks;
    }

    public void reset(PonderScene scene) { remainingTicks = totalTicks; }
    public void tick(PonderScene scene) { remainingTicks--; }
    public boolean isComplete() { return remainingTicks <= 0; }
    public boolean isBlocking() { return blocking; }
}
