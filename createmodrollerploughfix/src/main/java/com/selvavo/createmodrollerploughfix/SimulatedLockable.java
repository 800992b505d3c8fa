/*
 * Lets a block entity report whether its sub-level behaviour is currently switched off by
 * redstone.
 */
package com.selvavo.createmodrollerploughfix;

public interface SimulatedLockable {
    boolean isSimulatedBehaviorLocked();
}
