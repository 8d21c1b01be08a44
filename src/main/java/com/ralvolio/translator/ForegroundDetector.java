/*
 * Tells registered listeners when the app's UI is hidden and when an activity comes back.
 * onTrimMemory with TRIM_MEMORY_UI_HIDDEN flips pendingForeground from false to true and notifies
 * with true. The next onActivityCreated or onActivityResumed flips it back and notifies with
 * false. Because each flip uses compareAndSet, each transition fires once. Both addListener and
 * notifyListeners lock the static instance, so listener callbacks run while that lock is held.
 */
package com.ralvolio.translator;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.concurrent.GuardedBy;

public final class ForegroundDetector implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    /**
     * Shared singleton; its monitor guards the listener list no matter which object the methods
     * are called on.
     */
    public static final ForegroundDetector instance = new ForegroundDetector();
    @GuardedBy("sInstance")
    public final ArrayList<ForegroundListener> listeners = new ArrayList<>();
    /**
     * Set to true on every create, resume and UI-hidden trim; nothing in this class sets it back
     * to false.
     */
    public final AtomicBoolean activityVisible = new AtomicBoolean();
    @GuardedBy("sInstance")
    public boolean foregroundFlag = false;
    /**
     * True from a UI-hidden trim until the next activity create or resume.
     */
    public final AtomicBoolean pendingForeground = new AtomicBoolean();

    public interface ForegroundListener {
        void onForegroundChanged(boolean foregroundFlag);
    }

    public final void addListener(@NonNull ForegroundListener foregroundCallback) {
        synchronized (instance) {
            listeners.add(foregroundCallback);
        }
    }

    public final void notifyListeners(boolean foreground) {
        synchronized (instance) {
            for (ForegroundListener listener : this.listeners) {
                // Calls each listener in registration order while holding the lock. A listener
                // must not call addListener from this callback on the same thread, because the
                // list is being iterated.
                listener.onForegroundChanged(foreground);
            }
        }
    }

    @Override
    public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        // Only the first create or resume after a UI-hidden trim sees true here, so listeners get
        // false once per return.
        boolean compareAndSet = this.pendingForeground.compareAndSet(true, false);
        this.activityVisible.set(true);
        if (compareAndSet) {
            notifyListeners(false);
        }
    }

    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) {
    }

    @Override
    public final void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public final void onActivityResumed(@NonNull Activity activity) {
        boolean compareAndSet = this.pendingForeground.compareAndSet(true, false);
        this.activityVisible.set(true);
        if (compareAndSet) {
            notifyListeners(false);
        }
    }

    @Override
    public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public final void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration configuration) {
    }

    @Override
    public final void onLowMemory() {
    }

    @Override
    public final void onTrimMemory(int level) {
        // The compareAndSet keeps repeated trims from notifying twice.
        if (level == TRIM_MEMORY_UI_HIDDEN && this.pendingForeground.compareAndSet(false, true)) {
            this.activityVisible.set(true);
            notifyListeners(true);
        }
    }
}
