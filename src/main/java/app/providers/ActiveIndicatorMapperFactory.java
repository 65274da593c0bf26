/*
 * Supplies an ActiveIndicatorMapper to the dependency graph: get() pulls a Context, an
 * IndicatorConfigsManager and an AvailableIndicatorsProvider from three stored providers and
 * passes them to IndicatorsFactory.INSTANCE through the static provide(). provide() can also be
 * called directly with ready objects, and the private constructor means instances come only from
 * create().
 */
package app.providers;

import android.content.Context;
import app.indicator.AvailableIndicatorsProvider;
import app.indicator.config.IndicatorConfigsManager;
import app.indicators.ActiveIndicatorMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ActiveIndicatorMapperFactory implements Factory<ActiveIndicatorMapper> {
    private final Provider<Context> contextProvider;
    private final Provider<IndicatorConfigsManager> configProvider;
    private final Provider<AvailableIndicatorsProvider> listenerProvider;

    private ActiveIndicatorMapperFactory(
      Provider<Context> provider,
      Provider<IndicatorConfigsManager> provider2,
      Provider<AvailableIndicatorsProvider> provider3) {
        this.contextProvider = provider;
        this.configProvider = provider2;
        this.listenerProvider = provider3;
    }

    public static ActiveIndicatorMapperFactory create(
      Provider<Context> provider,
      Provider<IndicatorConfigsManager> provider2,
      Provider<AvailableIndicatorsProvider> provider3) {
        return new ActiveIndicatorMapperFactory(provider, provider2, provider3);
    }

    public static ActiveIndicatorMapper provide(
      Context context,
      IndicatorConfigsManager indicatorConfigsManager,
      AvailableIndicatorsProvider availableIndicatorsProvider) {
        // checkNotNullFromProvides throws if the IndicatorsFactory method returns null, so callers
        // of provide() never receive a null mapper.
        return Preconditions.checkNotNullFromProvides(IndicatorsFactory.INSTANCE.provideActiveIndicatorsMapper(context, indicatorConfigsManager, availableIndicatorsProvider));
    }

    @Override
    public ActiveIndicatorMapper get() {
        // All three providers are resolved afresh on every call, and nothing is kept here between
        // calls.
        return provide(this.contextProvider.get(), this.configProvider.get(), this.listenerProvider.get());
    }
}
