/*
 * Builds ManagerProvider instances from a context and a ContextProvider, each resolved from its
 * ValueProvider on every get call, so each call returns a new ManagerProvider.
 */
package app.inject;

import android.content.Context;

import app.factory.InstanceFactory;
import app.provider.ValueProvider;

public final class ManagerProviderFactory implements InstanceFactory<ManagerProvider> {
    private final ValueProvider<Context> contextProvider;
    private final ValueProvider<ContextProvider> sessionProvider;

    public ManagerProviderFactory(ValueProvider<Context> contextProvider,
                         ValueProvider<ContextProvider> sessionProvider) {
        this.contextProvider = contextProvider;
        this.sessionProvider = sessionProvider;
    }

    public static ManagerProviderFactory create(ValueProvider<Context> contextProvider,
                                       ValueProvider<ContextProvider> sessionProvider) {
        return new ManagerProviderFactory(contextProvider, sessionProvider);
    }

    /**
     * The session is typed Object and cast to ContextProvider, so any other type throws
     * ClassCastException; get always passes a ContextProvider.
     */
    public static ManagerProvider newInstance(Context context, Object session) {
        return new ManagerProvider(context, (ContextProvider) session);
    }

    @Override
    public ManagerProvider get() {
        return newInstance(contextProvider.get(), sessionProvider.get());
    }
}
