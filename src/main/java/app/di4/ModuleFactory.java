/*
 * Provides CallbackSentPrefs with no dependencies by calling PaymentFactory's createCallback, and
 * checks the result against null.
 */
package app.di4;

import app.quavevik.CallbackSentPrefs;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModuleFactory implements Factory<CallbackSentPrefs> {
    public static ModuleFactory instance() {
        return Holder.INSTANCE;
    }

    public static CallbackSentPrefs createModule() {
        return Preconditions.checkNotNull(PaymentFactory.INSTANCE.createCallback());
    }

    @Override
    public CallbackSentPrefs get() {
        return createModule();
    }

    /**
     * The holder class is only initialized when instance first reads INSTANCE, so the shared
     * factory is created lazily and exactly once, under the JVM's class-initialization lock.
     */
    private static final class Holder {
        static final ModuleFactory INSTANCE = new ModuleFactory();
    }
}
