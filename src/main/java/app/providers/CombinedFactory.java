/*
 * Supplies a StoryFeedViewModel that StoriesProviders builds from a stories repository, a status
 * view model and a categories use case. create stores three providers, and get() resolves all
 * three in that order and passes them to the static provideCombined, which can also be called
 * directly with ready values. Nothing is cached, so every get() returns whatever StoriesProviders
 * builds from freshly resolved inputs.
 */
package app.providers;

import app.auth.popup.CategoriesUseCase;
import app.stories2.StoryFeedViewModel;
import app.stories2.StoriesRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.status.StatusViewModel;

public final class CombinedFactory implements Factory<StoryFeedViewModel> {
   public static CombinedFactory create(Provider<StoriesRepository> provider, Provider<StatusViewModel> provider2, Provider<CategoriesUseCase> provider3) {
      return new CombinedFactory(provider, provider2, provider3);
   }

   public static StoryFeedViewModel provideCombined(StoriesRepository storyPreviewStore, StatusViewModel helpCenterStatusUseCase, CategoriesUseCase categoriesUseCase) {
      return Preconditions.checkNotNull(StoriesProviders.INSTANCE.createStoriesUseCase(storyPreviewStore, helpCenterStatusUseCase, categoriesUseCase));
   }

   private final Provider<StoriesRepository> firstProvider;
   private final Provider<StatusViewModel> secondProvider;
   private final Provider<CategoriesUseCase> thirdProvider;

   private CombinedFactory(Provider<StoriesRepository> provider, Provider<StatusViewModel> provider2, Provider<CategoriesUseCase> provider3) {
      this.firstProvider = provider;
      this.secondProvider = provider2;
      this.thirdProvider = provider3;
   }

   @Override
   public StoryFeedViewModel get() {
      // Only the result is null-checked; values coming from the three providers are forwarded
      // without any check here.
      return CombinedFactory.provideCombined(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
   }
}
