/*
 * Builds ContextProvider instances from a context and two schedulers, each obtained from its own
 * ValueProvider. get resolves all three providers on every call and returns a new ContextProvider
 * each time, with nothing cached. create wraps the three providers, and newInstance builds
 * directly from values that are already resolved.
 */
package app.inject;

import android.content.Context;

import app.factory.InstanceFactory;
import app.provider.ValueProvider;
import app.scheduling.Scheduler;

public final class ContextProviderFactory implements InstanceFactory<ContextProvider> {
    private final ValueProvider<Context> contextProvider;
    private final ValueProvider<Scheduler> executorProvider;
    private final ValueProvider<Scheduler> schedulerProvider;

    public ContextProviderFactory(ValueProvider<Context> contextProvider,
                                    ValueProvider<Scheduler> executorProvider,
                                    ValueProvider<Scheduler> schedulerProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static ContextProviderFactory create(ValueProvider<Context> contextProvider,
                                                  ValueProvider<Scheduler> executorProvider,
                                                  ValueProvider<Scheduler> schedulerProvider) {
        return new ContextProviderFactory(contextProvider, executorProvider, schedulerProvider);
    }

    /**
     * Executor and scheduler have the same type, so only argument order tells them apart; swapped
     * arguments would still compile.
     */
    public static ContextProvider newInstance(Context context, Scheduler executor, Scheduler scheduler) {
        return new ContextProvider(context, executor, scheduler);
    }

    @Override
    public ContextProvider get() {
        // The providers are resolved in order: context, executor, scheduler.
        return newInstance(contextProvider.get(), executorProvider.get(), schedulerProvider.get());
    }
}
