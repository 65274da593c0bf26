/*
 * Wires the verification controller into the dependency graph. create() captures four providers,
 * and get() pulls one value from each and forwards them through the static provide() to
 * VerificationModule.provideUserVerificationController. The arguments go in a fixed positional
 * order: the coroutine scope first, then the view model, the tracker and the data loader. The
 * order of the provider arguments to create() decides which field each one lands in.
 */
package app.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineScope;
import verification.UserVerificationController;
import verification.UserVerificationDataLoader;
import verification.UserVerificationTracker;
import verification.VerificationViewModel;

/**
 * Builds UserVerificationController from an CoroutineScope plus three verification dependencies, all
 * held as providers and resolved only inside get().
 */
public final class QuadInputProvider implements Factory<UserVerificationController> {
    /**
     * Supplies the scope passed on as appScope. It is read on every get() call, not once at
     * construction.
     */
    private final Provider<CoroutineScope> delegate;
    private final Provider<VerificationViewModel> delegate2;
    private final Provider<UserVerificationTracker> delegate3;
    private final Provider<UserVerificationDataLoader> delegate4;

    private QuadInputProvider(Provider<CoroutineScope> provider, Provider<VerificationViewModel> provider2, Provider<UserVerificationTracker> provider3, Provider<UserVerificationDataLoader> provider4) {
        this.delegate = provider;
        this.delegate2 = provider2;
        this.delegate3 = provider3;
        this.delegate4 = provider4;
    }

    @Override
    public UserVerificationController get() {
        // The four provider lookups run left to right before the module method is called, so a
        // failure in any lookup stops the controller from being built.
        return provide(this.delegate.get(), this.delegate2.get(), this.delegate3.get(), this.delegate4.get());
    }

    public static QuadInputProvider create(Provider<CoroutineScope> provider, Provider<VerificationViewModel> provider2, Provider<UserVerificationTracker> provider3, Provider<UserVerificationDataLoader> provider4) {
        return new QuadInputProvider(provider, provider2, provider3, provider4);
    }

    public static UserVerificationController provide(CoroutineScope appScope, VerificationViewModel verificationViewModel, UserVerificationTracker userVerificationTracker, UserVerificationDataLoader userVerificationDataLoader) {
        return Preconditions.checkNotNullFromProvides(VerificationModule.INSTANCE.provideUserVerificationController(appScope, verificationViewModel, userVerificationTracker, userVerificationDataLoader));
    }
}
