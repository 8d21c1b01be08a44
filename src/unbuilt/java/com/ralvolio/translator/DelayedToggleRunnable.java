/*
 * Captures a target and an enabled flag. When run later, for example after being posted, it
 * applies that flag to the target's callback.
 */
package com.ralvolio.translator;

public final class DelayedToggleRunnable implements Runnable {
    public final boolean enabled;
    public final ToggleHost.ToggleTarget target;

    public DelayedToggleRunnable(ToggleHost.ToggleTarget target, boolean enabled) {
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        this.target.callback.setEnabled(this.enabled);
    }
}
