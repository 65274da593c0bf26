package app.providers;

import android.content.Context;
import app.deposit.banner.DepositBannerMapper;
import inject.InstanceFactory;
import inject.InstanceProvider;

import static inject.ProvisionChecks.checkNotNull;

/**
 * Produces a DepositBannerMapper. The field named brokerProvider holds the
 * AppsFlyerIds.MoneyFormatter.
 */
public final class BrokerContextFactory implements InstanceFactory<DepositBannerMapper> {

    private final InstanceProvider<Context> contextProvider;
    private final InstanceProvider<AppsFlyerIds.MoneyFormatter> brokerProvider;

    private BrokerContextFactory(final InstanceProvider<Context> contextProvider, InstanceProvider<AppsFlyerIds.MoneyFormatter> brokerProvider) {
        this.contextProvider = contextProvider;
        this.brokerProvider = brokerProvider;
    }

    public static BrokerContextFactory create(final InstanceProvider<Context> contextProvider, InstanceProvider<AppsFlyerIds.MoneyFormatter> brokerProvider) {
        return new BrokerContextFactory(contextProvider, brokerProvider);
    }

    /**
     * The static form takes a Context and formatter directly. A null mapper from FeatureFactory
     * fails in checkNotNull.
     */
    public static DepositBannerMapper provideBroker(Context context, AppsFlyerIds.MoneyFormatter broker) {
        return checkNotNull(FeatureFactory.INSTANCE.provideDepositBannerMapper(context, broker));
    }

    @Override
    public DepositBannerMapper get() {
        return provideBroker(contextProvider.get(), brokerProvider.get());
    }

}
