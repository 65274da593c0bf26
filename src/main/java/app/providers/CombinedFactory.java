package app.providers;

import app.auth.popup.CategoriesUseCase;
import app.stories2.StoryFeedViewModel;
import app.stories2.StoryPreviewStore;

/**
 * Nothing is cached, so each get() resolves all three providers and calls
 * StoriesProviders.createStoriesUseCase again.
 */
public final class CombinedFactory implements Providers.Factory2<StoryFeedViewModel> {
   public static CombinedFactory create(Providers.Provider<StoryPreviewStore> provider, Providers.Provider<AssetStatuses.HelpCenterStatusUseCase> provider2, Providers.Provider<CategoriesUseCase> provider3) {
      return new CombinedFactory(provider, provider2, provider3);
   }

   /**
    * Static so a caller holding the three values can build without the factory; order is stories,
    * help-center status, categories.
    */
   public static StoryFeedViewModel provideCombined(StoryPreviewStore storyPreviewStore, AssetStatuses.HelpCenterStatusUseCase helpCenterStatusUseCase, CategoriesUseCase categoriesUseCase) {
      return Providers.Wrappers.checkNotNull(StoriesProviders.INSTANCE.createStoriesUseCase(storyPreviewStore, helpCenterStatusUseCase, categoriesUseCase));
   }

   private final Providers.Provider<StoryPreviewStore> firstProvider;
   private final Providers.Provider<AssetStatuses.HelpCenterStatusUseCase> secondProvider;
   private final Providers.Provider<CategoriesUseCase> thirdProvider;

   private CombinedFactory(Providers.Provider<StoryPreviewStore> provider, Providers.Provider<AssetStatuses.HelpCenterStatusUseCase> provider2, Providers.Provider<CategoriesUseCase> provider3) {
      this.firstProvider = provider;
      this.secondProvider = provider2;
      this.thirdProvider = provider3;
   }

   @Override
   public StoryFeedViewModel get() {
      // Providers resolve left to right, in field order.
      return CombinedFactory.provideCombined(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
   }
}
