/*
 * Turns an ObriVexLoader into an ObriVexRepository by delegating construction to
 * HallOfFameFactory.INSTANCE.createObriVexRepository.
 */
package app.providers;

import app.obrivex.FlagResolver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.obrivex.ObriVexLoader;
import app.obrivex.ObriVexRepository;

/**
 * Each get() resolves the single ObriVexLoader provider and asks HallOfFameFactory.instance for
 * a repository. This class caches nothing.
 */
public final class MapperFactory implements Factory<ObriVexRepository> {
   private final Provider<ObriVexLoader> sourceProvider;

   private MapperFactory(Provider<ObriVexLoader> sourceProvider) {
      this.sourceProvider = sourceProvider;
   }

   public static MapperFactory create(Provider<ObriVexLoader> sourceProvider) {
      return new MapperFactory(sourceProvider);
   }

   /**
    * If HallOfFameFactory returns a null repository, checkNotNullFromProvides throws a
    * NullPointerException, so get() never returns null.
    */
   public static ObriVexRepository provideObriVexRepository(ObriVexLoader loader) {
      return Preconditions.checkNotNullFromProvides(HallOfFameFactory.INSTANCE.createObriVexRepository(loader));
   }

   @Override
   public ObriVexRepository get() {
      // The loader is fetched from its provider on each call, so whether it is shared depends on
      // that provider's scoping.
      return provideObriVexRepository(this.sourceProvider.get());
   }
}
