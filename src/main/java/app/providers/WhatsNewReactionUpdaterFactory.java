/*
 * Supplies a WhatsNewReactionUpdater built by WhatsNewFactory.INSTANCE from a WhatsNewRepository
 * that is taken from a provider on each get.
 */
package app.providers;

import app.whatsnew2.WhatsNewReactionUpdater;
import app.whatsnew2.WhatsNewRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WhatsNewReactionUpdaterFactory implements Factory<WhatsNewReactionUpdater> {
    private final Provider<WhatsNewRepository> provider;

    private WhatsNewReactionUpdaterFactory(Provider<WhatsNewRepository> provider) {
        this.provider = provider;
    }

    /**
     * A static creator is needed because the constructor is private; it only stores the provider,
     * so no repository is built until get is called.
     */
    public static WhatsNewReactionUpdaterFactory create(Provider<WhatsNewRepository> provider) {
        return new WhatsNewReactionUpdaterFactory(provider);
    }

    public static WhatsNewReactionUpdater provide(WhatsNewRepository whatsNewRepository) {
        // A null updater from the module makes checkNotNull throw a NullPointerException rather
        // than return null to the caller.
        return Preconditions.checkNotNull(WhatsNewFactory.INSTANCE.createPostReactionUseCase(whatsNewRepository));
    }

    @Override
    public WhatsNewReactionUpdater get() {
        return provide(this.provider.get());
    }
}
