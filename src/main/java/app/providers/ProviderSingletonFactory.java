/*
 * Hands out a DorsalinCampaignTracker from DorsalinProviders; the factory needs no inputs, so one
 * shared factory instance serves every caller.
 */
package app.providers;

import app.dorsalin.DorsalinCampaignTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderSingletonFactory implements Factory<DorsalinCampaignTracker> {
    public static ProviderSingletonFactory create() {
        return InstanceHolder.instance;
    }

    public static DorsalinCampaignTracker provide() {
        return Preconditions.checkNotNull(DorsalinProviders.createDorsalinTracker());
    }

    @Override
    public DorsalinCampaignTracker get() {
        return provide();
    }

    /**
     * The holder class is initialized only when create first reads it, so JVM class initialization
     * builds the single instance lazily and thread-safely.
     */
    private static final class InstanceHolder {
        static final ProviderSingletonFactory instance = new ProviderSingletonFactory();
    }
}
