/*
 * Factory for InAppUpdateMapper with no dependencies. Both get() and the static
 * provideInAppUpdateMapper end in InAppUpdateProviders.INSTANCE.createInAppUpdateState, with a
 * null check.
 */
package app.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import profile.menu2.InAppUpdateMapper;

public final class InAppUpdateMapperFactory implements Factory<InAppUpdateMapper> {
    public static InAppUpdateMapperFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static InAppUpdateMapper provideInAppUpdateMapper() {
        return Preconditions.checkNotNullFromProvides(InAppUpdateProviders.INSTANCE.createInAppUpdateState());
    }

    @Override
    public InAppUpdateMapper get() {
        return provideInAppUpdateMapper();
    }

    /**
     * Holder idiom: the shared factory is created on the first getInstance call, and JVM class
     * initialization runs that creation once even under concurrent calls.
     */
    private static final class InstanceHolder {
        static final InAppUpdateMapperFactory INSTANCE = new InAppUpdateMapperFactory();
    }
}
