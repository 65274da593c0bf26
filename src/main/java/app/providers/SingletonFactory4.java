/*
 * Supplies a SocialDealMapper from SocialTradingFactories.INSTANCE; having no inputs, it exposes
 * one lazily created factory instance through a holder class.
 */
package app.providers;

import social.deals.SocialDealMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingletonFactory4 implements Factory<SocialDealMapper> {
    public static SingletonFactory4 create() {
        return InstanceHolder.instance;
    }

    public static SocialDealMapper provide() {
        return Preconditions.checkNotNull(SocialTradingFactories.INSTANCE.createSocialDealStateMapper());
    }

    @Override
    public SocialDealMapper get() {
        // Delegates to the static provide, so each get asks the module anew and fails with a
        // NullPointerException on a null mapper.
        return provide();
    }

    private static final class InstanceHolder {
        static final SingletonFactory4 instance = new SingletonFactory4();
    }
}
