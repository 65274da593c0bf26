/*
 * Builds a DepositBannerMapper for Dagger from a Context and an app.money.MoneyFormatter,
 * delegating to FeatureFactory.INSTANCE.createDepositBannerMapper; get() resolves both providers
 * on each call.
 */
package app.providers;

import android.content.Context;
import app.deposit.banner.DepositBannerMapper;

import static dagger.internal.Preconditions.checkNotNull;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BrokerContextFactory implements Factory<DepositBannerMapper> {

    private final Provider<Context> contextProvider;
    /**
     * Holds the MoneyFormatter provider; the type is written fully qualified because no import
     * brings it in.
     */
    private final Provider<app.money.MoneyFormatter> brokerProvider;

    private BrokerContextFactory(final Provider<Context> contextProvider, Provider<app.money.MoneyFormatter> brokerProvider) {
        this.contextProvider = contextProvider;
        this.brokerProvider = brokerProvider;
    }

    public static BrokerContextFactory create(final Provider<Context> contextProvider, Provider<app.money.MoneyFormatter> brokerProvider) {
        return new BrokerContextFactory(contextProvider, brokerProvider);
    }

    /**
     * checkNotNull turns a null mapper into a NullPointerException, so callers of provideBroker
     * and get never receive null.
     */
    public static DepositBannerMapper provideBroker(Context context, app.money.MoneyFormatter broker) {
        return checkNotNull(FeatureFactory.INSTANCE.createDepositBannerMapper(context, broker));
    }

    @Override
    public DepositBannerMapper get() {
        return provideBroker(contextProvider.get(), brokerProvider.get());
    }

}
