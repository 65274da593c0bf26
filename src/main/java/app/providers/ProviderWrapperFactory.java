/*
 * Dagger factory that builds a ChipHeightResolver from FeatureFlags through
 * UseCaseModule.INSTANCE.provideFeatureToggle; get() pulls the flags from the stored provider on
 * every call and hands them to the static provideValue.
 */
package app.providers;

import app.calendar.toggle.ChipHeightResolver;
import app.flags.FeatureFlags;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProviderWrapperFactory implements Factory<ChipHeightResolver> {
  private final Provider<FeatureFlags> provider;

  private ProviderWrapperFactory(Provider<FeatureFlags> provider) {
    this.provider = provider;
  }

  public static ProviderWrapperFactory create(Provider<FeatureFlags> provider) {
    return new ProviderWrapperFactory(provider);
  }

  public static ChipHeightResolver provideValue(FeatureFlags featureFlagAdapter) {
    // checkNotNull throws if the module returns null, so an injected resolver is never null.
    return Preconditions.checkNotNull(UseCaseModule.INSTANCE.provideFeatureToggle(featureFlagAdapter));
  }

  @Override
  public ChipHeightResolver get() {
    return provideValue(provider.get());
  }
}
