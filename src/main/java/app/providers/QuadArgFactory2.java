/*
 * Builds a ProfileInteractor through AuthModule.INSTANCE.provideProfileInteractor from four
 * injected providers. create stores them, get resolves them on each call, and provideInstance
 * makes the null-checked module call so that code already holding the dependencies can call it
 * directly. Only the AccountManager is handed over lazily rather than resolved up front.
 */
package app.providers;

import RenbeTo.AccountManager;
import app.profile.ProfileInteractor;
import app.profile.UserProfileManager;
import app.session.UserSessionUseCase;
import auth.token2.TokenManager;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class QuadArgFactory2 implements Factory<ProfileInteractor> {
    /**
     * contextProvider yields the TokenManager, nameProvider the AccountManager, scopeProvider the
     * UserProfileManager and clockProvider the UserSessionUseCase.
     */
    private final Provider<TokenManager> contextProvider;

    private final Provider<AccountManager> nameProvider;

    private final Provider<UserProfileManager> scopeProvider;

    private final Provider<UserSessionUseCase> clockProvider;

    private QuadArgFactory2(Provider<TokenManager> tokenManagerProvider, Provider<AccountManager> accountTypeManagerProvider, Provider<UserProfileManager> userProfileManagerProvider, Provider<UserSessionUseCase> userSessionUseCaseProvider) {
        contextProvider = tokenManagerProvider;
        nameProvider = accountTypeManagerProvider;
        scopeProvider = userProfileManagerProvider;
        clockProvider = userSessionUseCaseProvider;
    }

    public static QuadArgFactory2 create(Provider<TokenManager> tokenManagerProvider, Provider<AccountManager> accountTypeManagerProvider, Provider<UserProfileManager> userProfileManagerProvider, Provider<UserSessionUseCase> userSessionUseCaseProvider) {
        return new QuadArgFactory2(tokenManagerProvider, accountTypeManagerProvider, userProfileManagerProvider, userSessionUseCaseProvider);
    }

    public static ProfileInteractor provideInstance(TokenManager tokenManager, Lazy<AccountManager> accountTypeProvider, UserProfileManager userProfileManager, UserSessionUseCase userSessionUseCase) {
        return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideProfileInteractor(tokenManager, accountTypeProvider, userProfileManager, userSessionUseCase));
    }

    @Override // Provider
    public ProfileInteractor get() {
        // Java evaluates these arguments left to right, so the TokenManager, UserProfileManager
        // and UserSessionUseCase are obtained now. DoubleCheck.lazy only wraps nameProvider: the
        // AccountManager is fetched on the first Lazy.get(), and that same instance is returned on
        // later calls.
        return provideInstance(contextProvider.get(), DoubleCheck.lazy(nameProvider), scopeProvider.get(), clockProvider.get());
    }
}
