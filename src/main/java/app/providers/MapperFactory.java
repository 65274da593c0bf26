package app.providers;

import app.obrivex.FlagResolver;

/**
 * Each get() resolves the single ObriVexLoader provider and asks HallOfFameFactory.instance for
 * a repository. This class caches nothing.
 */
public final class MapperFactory implements dO3sh1eCQPa.z9Dv4niie8ki<FlagResolver.ObriVexRepository> {
   private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<FlagResolver.ObriVexLoader> sourceProvider;

   private MapperFactory(dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<FlagResolver.ObriVexLoader> sourceProvider) {
      this.sourceProvider = sourceProvider;
   }

   public static MapperFactory create(dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<FlagResolver.ObriVexLoader> sourceProvider) {
      return new MapperFactory(sourceProvider);
   }

   /**
    * Usable without a factory instance when the loader is already resolved.
    */
   public static FlagResolver.ObriVexRepository provideObriVexRepository(FlagResolver.ObriVexLoader loader) {
      return dO3sh1eCQPa.WLhDpxralsz2meu4hxM.evWq7ToOEBINw(HallOfFameFactory.instance.createObriVexRepository(loader));
   }

   @Override
   public FlagResolver.ObriVexRepository get() {
      return provideObriVexRepository(this.sourceProvider.get());
   }
}
