/*
 * Owns one LockState. release marks that state released under its monitor, clears the owner and
 * then notifies the releaser outside the lock. Any later call returns early without notifying
 * again.
 */
package com.ralvolio.translator;

public final class LockHolder {

  public final LockState lock;

  public LockHolder() {
    this.lock = new LockState();
  }
  public final void release() {
    LockEntry state = this.lock.state;
    Object monitor = state.monitor;

    synchronized (monitor) {
      if (state.released) {
        return;
      }

      state.released = true;
      state.owner = null;
    }

    state.releaser.notifyReleased(state);
  }
}
