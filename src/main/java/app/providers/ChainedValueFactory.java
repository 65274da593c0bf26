/*
 * Supplies an AbTestIdsProvider taken from the held AppProviders instance's createBannerLoader.
 * The factory caches nothing, so each get() calls that method again, and a null result throws
 * rather than being returned.
 */
package app.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import abtest.AbTestIdsProvider;

public final class ChainedValueFactory implements Factory<AbTestIdsProvider> {
   public static ChainedValueFactory create(AppProviders appProviders) {
      return new ChainedValueFactory(appProviders);
   }

   public static AbTestIdsProvider provideValue(AppProviders appProviders) {
      return Preconditions.checkNotNull(appProviders.createBannerLoader());
   }

   private final AppProviders provider;

   private ChainedValueFactory(AppProviders appProviders) {
      this.provider = appProviders;
   }

   @Override
   public AbTestIdsProvider get() {
      return ChainedValueFactory.provideValue(this.provider);
   }
}
