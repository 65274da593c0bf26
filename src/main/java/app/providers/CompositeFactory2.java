/*
 * Implements Dagger's Factory for VerificationStatusTracker: create stores three providers, and
 * each get() pulls a coroutine scope, a profile sync manager and a verification view model from
 * them and passes them through provideInstance to
 * VerificationModule.INSTANCE.provideVerificationStatusesObserver. Because provideInstance is
 * static, a tracker can also be built from ready values without a factory instance.
 */
package app.providers;

import app.profile.ProfileSyncManager;
import verification.VerificationStatusTracker;
import verification.VerificationViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class CompositeFactory2
  implements Factory<VerificationStatusTracker>
{
  /**
   * The fields are positional: first holds the app scope provider, second the profile sync manager
   * provider and third the view model provider, the same order get() uses.
   */
  private final Provider<CoroutineScope> firstProvider;
  private final Provider<ProfileSyncManager> secondProvider;
  private final Provider<VerificationViewModel> thirdProvider;

  private CompositeFactory2(Provider<CoroutineScope> appScopeProvider, Provider<ProfileSyncManager> profileSyncManagerProvider, Provider<VerificationViewModel> verificationViewModelProvider) {
    this.firstProvider = appScopeProvider;
    this.secondProvider = profileSyncManagerProvider;
    this.thirdProvider = verificationViewModelProvider;
  }

  public static CompositeFactory2 create(Provider<CoroutineScope> appScopeProvider, Provider<ProfileSyncManager> profileSyncManagerProvider, Provider<VerificationViewModel> verificationViewModelProvider) {
    return new CompositeFactory2(appScopeProvider, profileSyncManagerProvider, verificationViewModelProvider);
  }

  public static VerificationStatusTracker provideInstance(CoroutineScope appScope, ProfileSyncManager profileSyncManager, VerificationViewModel verificationViewModel) {
    return Preconditions.checkNotNull(VerificationModule.INSTANCE.provideVerificationStatusesObserver(appScope, profileSyncManager, verificationViewModel));
  }

  @Override
  public VerificationStatusTracker get() {
    return provideInstance(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
  }
}
