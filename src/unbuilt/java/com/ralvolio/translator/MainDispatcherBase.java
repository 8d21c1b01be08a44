/*
 * Base for dispatchers that describe themselves relative to MainDispatchers.main. toString names
 * the main dispatcher or its immediate variant and otherwise falls back to the class name plus a
 * hex identity, while limitedParallelism validates its argument but returns this dispatcher
 * unchanged.
 */
package com.ralvolio.translator;

public abstract class MainDispatcherBase extends DispatcherBase {
    public abstract MainDispatcherBase immediate();

    @Override
    public String toString() {
        // reading the field makes sure the dispatcher registry is initialized
        SchedulerDispatcher defaultDispatcher = DispatcherRegistry.DEFAULT;
        MainDispatcherBase main = MainDispatchers.main;
        String toStr;
        if (this == main) {
            toStr = "Dispatchers.Main";
        } else {
            MainDispatcherBase immediate = null;
            try {
                // Called only when this is not main; an UnsupportedOperationException leaves
                // immediate null, so the comparison below fails and the generic name is used.
                immediate = main.immediate();
            } catch (UnsupportedOperationException e) {
                // the main dispatcher has no immediate variant
            }
            toStr = this == immediate ? "Dispatchers.Main.immediate" : null;
        }
        // Example: a subclass named Foo that is neither main nor its immediate variant prints as
        // "Foo@" followed by hexAddress(this).
        return toStr != null ? toStr : getClass().getSimpleName() + "@" + Uploader.hexAddress(this);
    }

    @Override
    public DispatcherBase limitedParallelism(int parallelism) {
        // The value is passed to checkParallelism, but this same dispatcher is returned for any
        // value that gets past the check, so no limit is applied here.
        ResponseIntegerConverter.checkParallelism(parallelism);
        return this;
    }
}
