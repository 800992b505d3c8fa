// Stand-in for NeoForge's FMLClientSetupEvent.
package net.neoforged.fml.event.lifecycle;

import java.util.ArrayList;
import net.neoforged.bus.api.Event;

public class FMLClientSetupEvent extends Event {
    private final ArrayList<Runnable> work = new ArrayList<>();

    /**
     * Returns no future, unlike NeoForge.
     */
    public void enqueueWork(Runnable task) { work.add(task); }
    public void runEnqueuedWork() { work.forEach(Runnable::run); }
}
