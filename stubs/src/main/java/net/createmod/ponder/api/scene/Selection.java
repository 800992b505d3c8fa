// Stand-in for Ponder's Selection.
package net.createmod.ponder.api.scene;

import java.util.LinkedHashSet;
import net.minecraft.core.BlockPos;

public class Selection extends LinkedHashSet<BlockPos> {
    public Selection(Iterable<BlockPos> positions) { positions.forEach(super::add); }

    public Selection add(Selection other) {
        Selection sum = new Selection(this);
        sum.addAll(other);
        return sum;
    }

    public Selection substract(Selection other) {
        Selection rest = new Selection(this);
        rest.removeAll(other);
        return rest;
    }
}
