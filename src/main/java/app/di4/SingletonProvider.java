package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.reset.ResetUseCase;

/**
 * Factory for {@link ZendeskMessaging.ResetUseCase}
 */
public final class SingletonProvider implements Factory<ResetUseCase> {

    /**
     * Returns the shared factory instance
     *
     * @return the shared factory
     */
    public static SingletonProvider create() {
        // Every call returns the same instance, which is possible because this factory holds no
        // fields.
        return InstanceHolder.INSTANCE;
    }

    /**
     * Creates a ResetUseCase through the module
     *
     * @return the checked module result
     */
    public static ResetUseCase provideDelegate() {
        return Preconditions.checkNotNull(PaymentFactory.INSTANCE.createProviderInfo());
    }

    @Override
    public ResetUseCase get() {
        return provideDelegate();
    }

    // Holder class so the shared instance is created lazily
    private static final class InstanceHolder {
        /**
         * Class initialization runs once under JVM locking, so this instance is built on first
         * create() and never twice.
         */
        static final SingletonProvider INSTANCE = new SingletonProvider();
    }
}
