/*
 * Supplies a WhatsNewUseCase by collecting a WhatsNewRepository, a UserProfileManager, a
 * CategoriesUseCase and a WhatsNewItemMapper from stored providers and handing them to
 * WhatsNewFactory.createWhatsNewUseCase. create() only captures the providers. The inputs are
 * resolved in get(), once per call and in field order. The static provide() is the shared path,
 * used by get() and by any caller that already holds the four inputs.
 */
package app.providers;

import app.auth.popup.CategoriesUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.profile.UserProfileManager;
import app.whatsnew2.WhatsNewItemMapper;
import app.whatsnew2.WhatsNewRepository;
import app.whatsnew2.WhatsNewUseCase;

public final class QuadProvider2 implements Factory<WhatsNewUseCase> {
    private final Provider<WhatsNewRepository> delegate;
    private final Provider<UserProfileManager> delegate2;
    private final Provider<CategoriesUseCase> delegate3;
    private final Provider<WhatsNewItemMapper> delegate4;

    private QuadProvider2(Provider<WhatsNewRepository> provider, Provider<UserProfileManager> provider2, Provider<CategoriesUseCase> provider3, Provider<WhatsNewItemMapper> provider4) {
        this.delegate = provider;
        this.delegate2 = provider2;
        this.delegate3 = provider3;
        this.delegate4 = provider4;
    }

    @Override
    public WhatsNewUseCase get() {
        return provide(this.delegate.get(), this.delegate2.get(), this.delegate3.get(), this.delegate4.get());
    }

    public static QuadProvider2 create(Provider<WhatsNewRepository> provider, Provider<UserProfileManager> provider2, Provider<CategoriesUseCase> provider3, Provider<WhatsNewItemMapper> provider4) {
        return new QuadProvider2(provider, provider2, provider3, provider4);
    }

    /**
     * If WhatsNewFactory returns null, checkNotNullFromProvides turns it into a
     * NullPointerException rather than passing it to the caller.
     */
    public static WhatsNewUseCase provide(WhatsNewRepository whatsNewRepository, UserProfileManager userProfileManager, CategoriesUseCase categoriesUseCase, WhatsNewItemMapper postPresenter) {
        return Preconditions.checkNotNullFromProvides(WhatsNewFactory.INSTANCE.createWhatsNewUseCase(whatsNewRepository, userProfileManager, categoriesUseCase, postPresenter));
    }
}
