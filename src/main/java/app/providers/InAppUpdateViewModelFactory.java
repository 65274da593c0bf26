/*
 * Builds an InAppUpdateViewModel from a ProfileRepository and an InAppUpdateStateFactory, both
 * resolved from providers on every get(). Construction is delegated to
 * InAppUpdateProviders.INSTANCE.createInAppUpdateCardViewModel. A null result becomes an exception
 * before it reaches the caller.
 */
package app.providers;

import app.update.ProfileRepository;

import com.mimenex.trading.modules.profile.inapp.update.InAppUpdateStateFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InAppUpdateViewModelFactory implements Factory<app.inappupdate2.InAppUpdateViewModel> {
   private final Provider<ProfileRepository> sourceProvider;
   private final Provider<InAppUpdateStateFactory> updateProvider;

   private InAppUpdateViewModelFactory(
      Provider<ProfileRepository> sourceProvider,
      Provider<InAppUpdateStateFactory> updateProvider
   ) {
      this.sourceProvider = sourceProvider;
      this.updateProvider = updateProvider;
   }

   public static InAppUpdateViewModelFactory create(
      Provider<ProfileRepository> sourceProvider,
      Provider<InAppUpdateStateFactory> updateProvider
   ) {
      return new InAppUpdateViewModelFactory(sourceProvider, updateProvider);
   }

   /**
    * This method can be used without providers when both dependencies are already at hand. The
    * repository is passed first and the state factory second, matching the callee's order.
    */
   public static app.inappupdate2.InAppUpdateViewModel provideInAppUpdateViewModel(ProfileRepository manager, InAppUpdateStateFactory stateFactory) {
      return Preconditions.checkNotNullFromProvides(InAppUpdateProviders.INSTANCE.createInAppUpdateCardViewModel(manager, stateFactory));
   }

   @Override
   public app.inappupdate2.InAppUpdateViewModel get() {
      // sourceProvider yields the ProfileRepository and updateProvider yields the state factory.
      // Both are resolved again on each call.
      return provideInAppUpdateViewModel(
         this.sourceProvider.get(),
         this.updateProvider.get()
      );
   }
}
