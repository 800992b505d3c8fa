// Stand-in for Ponder's PonderSceneRegistrationHelper.
package net.createmod.ponder.api.registration;

import java.util.*;
import net.createmod.ponder.api.scene.PonderStoryBoard;

public class PonderSceneRegistrationHelper<T> extends HashMap<T, Map<String, PonderStoryBoard>> {
    public void addStoryBoard(T component, String schematicPath, PonderStoryBoard storyBoard) {
        // A repeated path here replaces its board; Ponder keeps both.
        computeIfAbsent(component, c -> new LinkedHashMap<>()).put(schematicPath, storyBoard);
    }
}
