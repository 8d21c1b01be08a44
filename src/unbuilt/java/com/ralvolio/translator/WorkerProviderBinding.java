/*
 * Plays two roles depending on the constructor used. It is either a view binding whose four views
 * sit in the Object fields, or a factory whose fields hold providers. get builds a new
 * ExecutionServices from the providers' current values on every call, and getRoot returns the
 * first field as a LinearLayout.
 */
package com.ralvolio.translator;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import java.util.concurrent.Executor;

public final class WorkerProviderBinding implements ViewBinding, Factory {
    public final Object executorProvider;
    public final Object schedulerProvider;
    public final Object storeProvider;
    public final Object clockProvider;

    /**
     * The arguments go in an order that differs from the field order: the store provider's value
     * is passed second, as NetworkConfig, and the scheduler's third.
     */
    @Override
    public final Object get() {
        return new ExecutionServices((Executor) ((ClockProvider) this.executorProvider).get(), (NetworkConfig) ((ClockProvider) this.storeProvider).get(), (Scheduler) ((ClockProvider) this.schedulerProvider).get(), (Clock) ((ClockProvider) this.clockProvider).get());
    }

    public WorkerProviderBinding(final LinearLayout rootLayout, final AppCompatImageView iconView, final LinearLayout contentLayout, final AppCompatTextView titleText) {
        this.executorProvider = rootLayout;
        this.schedulerProvider = iconView;
        this.storeProvider = contentLayout;
        this.clockProvider = titleText;
    }

    public WorkerProviderBinding(ClockProvider executorProvider, ClockProvider storeProvider, TranslatorServiceFactory schedulerProvider, ClockProvider clockProvider) {
        this.executorProvider = executorProvider;
        this.storeProvider = storeProvider;
        this.schedulerProvider = schedulerProvider;
        this.clockProvider = clockProvider;
    }

    /**
     * Expects the first field to hold the LinearLayout given to the view constructor.
     */
    @Override
    public final View getRoot() {
        return (LinearLayout) executorProvider;
    }
}
