/*
 * Factory that builds a new RuntimeService on every get call. Two providers are fixed default
 * instances and three come from the constructor. At each call, every provider is asked for its
 * current value, which is cast to the type that RuntimeService's constructor takes.
 */
package com.ralvolio.translator;

public final class CompositeProviderFactory implements Factory {
    public final Provider provider1;
    public final Object provider2;
    public Object provider3;
    public final Object provider4;
    public final Object provider5;

    public CompositeProviderFactory(ProviderFactory factory, RuntimeServiceFactory elementClassCountFactory, WorkerProviderBinding dataCountFactory) {
        this.provider1 = ClockSourceHolder.Default.INSTANCE;
        this.provider2 = Schedulers.Default.INSTANCE;
        this.provider3 = factory;
        this.provider4 = elementClassCountFactory;
        this.provider5 = dataCountFactory;
    }

    @Override
    public Object get() {
        // If any provider returns an object of the wrong type, this call throws
        // ClassCastException.
        return new RuntimeService((Clock) this.provider1.get(), (Clock) ((Provider) this.provider2).get(), (Settings) ((Provider) this.provider3).get(), (Environment) ((Provider) this.provider4).get(), (ExecutionServices) ((Provider) this.provider5).get());
    }
}
