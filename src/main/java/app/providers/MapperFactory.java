package app.providers;

import app.obrivex.FlagResolver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Each get() resolves the single ObriVexLoader provider and asks HallOfFameFactory.instance for
 * a repository. This class caches nothing.
 */
public final class MapperFactory implements Factory<FlagResolver.ObriVexRepository> {
   private final Provider<FlagResolver.ObriVexLoader> sourceProvider;

   private MapperFactory(Provider<FlagResolver.ObriVexLoader> sourceProvider) {
      this.sourceProvider = sourceProvider;
   }

   public static MapperFactory create(Provider<FlagResolver.ObriVexLoader> sourceProvider) {
      return new MapperFactory(sourceProvider);
   }

   /**
    * Usable without a factory instance when the loader is already resolved.
    */
   public static FlagResolver.ObriVexRepository provideObriVexRepository(FlagResolver.ObriVexLoader loader) {
      return Preconditions.checkNotNullFromProvides(HallOfFameFactory.instance.createObriVexRepository(loader));
   }

   @Override
   public FlagResolver.ObriVexRepository get() {
      return provideObriVexRepository(this.sourceProvider.get());
   }
}
