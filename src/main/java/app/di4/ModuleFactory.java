package app.di4;

import quavevik.CallbackStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModuleFactory implements Factory<CallbackStore> {
    /**
     * Shared stateless instance, created lazily by the holder class on first use.
     */
    public static ModuleFactory instance() {
        return Holder.INSTANCE;
    }

    public static CallbackStore createModule() {
        return Preconditions.checkNotNull(PaymentFactory.INSTANCE.createCallback());
    }

    /**
     * Not cached: each get() calls createModule again.
     */
    @Override
    public CallbackStore get() {
        return createModule();
    }

    private static final class Holder {
        static final ModuleFactory INSTANCE = new ModuleFactory();
    }
}
