/*
 * Supplies ExploredCouponsPreferences from InAppReviewProviders.createInAppReviewFlow, which takes
 * no inputs.
 */
package app.providers;

import app.coupons.ExploredCouponsPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InstanceFactory implements Factory<ExploredCouponsPreferences> {
    /**
     * The nested holder class gives one shared factory, created lazily. The factory has no state,
     * so create() returns that same instance every time.
     */
    private static final class Holder {
        static final InstanceFactory INSTANCE = new InstanceFactory();
    }

    public static InstanceFactory create() {
        return Holder.INSTANCE;
    }

    public static ExploredCouponsPreferences wrapValue() {
        return Preconditions.checkNotNull(
                InAppReviewProviders.INSTANCE.createInAppReviewFlow()
        );
    }

    @Override
    public ExploredCouponsPreferences get() {
        return wrapValue();
    }
}
