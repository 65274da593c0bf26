package app.providers;

import app.update.InAppUpdateManager2;

import com.mimenex.trading.modules.profile.inapp.update.InAppUpdateStateFactory;

/**
 * Produces an app.inappupdate2.InAppUpdateViewModel, although the module method it ends up calling
 * is InAppUpdateProviders.instance.createInAppUpdateCardViewModel.
 */
public final class InAppUpdateViewModelFactory implements dO3sh1eCQPa.z9Dv4niie8ki<app.inappupdate2.InAppUpdateViewModel> {
   private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<InAppUpdateManager2> sourceProvider;
   private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<InAppUpdateStateFactory> updateProvider;

   private InAppUpdateViewModelFactory(
      dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<InAppUpdateManager2> sourceProvider,
      dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<InAppUpdateStateFactory> updateProvider
   ) {
      this.sourceProvider = sourceProvider;
      this.updateProvider = updateProvider;
   }

   public static InAppUpdateViewModelFactory create(
      dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<InAppUpdateManager2> sourceProvider,
      dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<InAppUpdateStateFactory> updateProvider
   ) {
      return new InAppUpdateViewModelFactory(sourceProvider, updateProvider);
   }

   public static app.inappupdate2.InAppUpdateViewModel provideInAppUpdateViewModel(InAppUpdateManager2 manager, InAppUpdateStateFactory stateFactory) {
      return dO3sh1eCQPa.WLhDpxralsz2meu4hxM.evWq7ToOEBINw(InAppUpdateProviders.instance.createInAppUpdateCardViewModel(manager, stateFactory));
   }

   @Override
   public app.inappupdate2.InAppUpdateViewModel get() {
      // Both providers are resolved on every call, sourceProvider first because Java evaluates
      // arguments left to right. Nothing is cached here.
      return provideInAppUpdateViewModel(
         this.sourceProvider.get(),
         this.updateProvider.get()
      );
   }
}
