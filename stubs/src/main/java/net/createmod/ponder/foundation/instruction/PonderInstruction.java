// Stand-in for Ponder's PonderInstruction.
package net.createmod.ponder.foundation.instruction;

import java.util.function.Consumer;
import net.createmod.ponder.foundation.PonderScene;

public abstract class PonderInstruction {
    public boolean isBlocking() { return false; }
    public void reset(PonderScene scene) { }
    public abstract boolean isComplete();
    public abstract void tick(PonderScene scene);

    /** Acts once, on its first tick. */
    public static PonderInstruction simple(Consumer<PonderScene> callback) {
        return new TickingInstruction(false, 1) {
            @Override
            public void tick(PonderScene scene) {
                super.tick(scene);
                callback.accept(scene);
            }
        };
    }
}
