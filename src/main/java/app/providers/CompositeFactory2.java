package app.providers;

import app.profile.ProfileSyncManager;
import verification.VerificationStatusTracker;
import verification.VerificationViewModel;

/**
 * Builds a VerificationStatusTracker from an app scope, a ProfileSyncManager and a
 * VerificationViewModel. The private constructor leaves create as the only entry point.
 */
public final class CompositeFactory2
  implements Providers.Factory2<VerificationStatusTracker>
{
  private final Providers.Provider<CoroutineScopes.AppScope> firstProvider;
  private final Providers.Provider<ProfileSyncManager> secondProvider;
  private final Providers.Provider<VerificationViewModel> thirdProvider;

  private CompositeFactory2(Providers.Provider<CoroutineScopes.AppScope> appScopeProvider, Providers.Provider<ProfileSyncManager> profileSyncManagerProvider, Providers.Provider<VerificationViewModel> verificationViewModelProvider) {
    this.firstProvider = appScopeProvider;
    this.secondProvider = profileSyncManagerProvider;
    this.thirdProvider = verificationViewModelProvider;
  }

  public static CompositeFactory2 create(Providers.Provider<CoroutineScopes.AppScope> appScopeProvider, Providers.Provider<ProfileSyncManager> profileSyncManagerProvider, Providers.Provider<VerificationViewModel> verificationViewModelProvider) {
    return new CompositeFactory2(appScopeProvider, profileSyncManagerProvider, verificationViewModelProvider);
  }

  /**
   * This is static so callers holding all three dependencies can build the tracker directly. get
   * delegates here.
   */
  public static VerificationStatusTracker provideInstance(CoroutineScopes.AppScope appScope, ProfileSyncManager profileSyncManager, VerificationViewModel verificationViewModel) {
    return Providers.Wrappers.checkNotNull(VerificationModule.INSTANCE.provideVerificationStatusesObserver(appScope, profileSyncManager, verificationViewModel));
  }

  @Override
  public VerificationStatusTracker get() {
    // The three providers are asked again on every call, in argument order.
    return provideInstance(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
  }
}
