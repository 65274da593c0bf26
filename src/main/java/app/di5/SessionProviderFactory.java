/*
 * Supplies a MarathonHeaderMapper by passing a server time provider, image URLs and a name mapper
 * to MarathonUseCaseFactory.INSTANCE.provideMarathonHeaderMapper. get resolves the three providers
 * on demand and hands them to newInstance, which rejects a null result.
 */
package app.di5;

import app.core2.ServerTimeProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.marathon.MarathonHeaderMapper;
import app.marathon.MarathonImageUrls;
import app.marathon.MarathonNameMapper;

public final class SessionProviderFactory
        implements Factory<MarathonHeaderMapper> {
    private final Provider<ServerTimeProvider> timeProvider;
    private final Provider<MarathonImageUrls> imageUrls;
    private final Provider<MarathonNameMapper> nameMapper;

    private SessionProviderFactory(Provider<ServerTimeProvider> timeProvider, Provider<MarathonImageUrls> imageUrls, Provider<MarathonNameMapper> nameMapper) {
        this.timeProvider = timeProvider;
        this.imageUrls = imageUrls;
        this.nameMapper = nameMapper;
    }

    public static SessionProviderFactory create(Provider<ServerTimeProvider> timeProvider, Provider<MarathonImageUrls> imageUrls, Provider<MarathonNameMapper> nameMapper) {
        return new SessionProviderFactory(timeProvider, imageUrls, nameMapper);
    }

    /**
     * Parameter names differ from the field names, but the positions match: time provider, image
     * URLs, name mapper, in that order.
     */
    public static MarathonHeaderMapper newInstance(ServerTimeProvider marathonData, MarathonImageUrls delegate, MarathonNameMapper marathonResponse) {
        return Preconditions.checkNotNullFromProvides(MarathonUseCaseFactory.INSTANCE.provideMarathonHeaderMapper(marathonData, delegate, marathonResponse));
    }

    @Override
    public MarathonHeaderMapper get() {
        // No dependency is built until this runs, and each call queries all three providers again.
        return newInstance(this.timeProvider.get(), this.imageUrls.get(), this.nameMapper.get());
    }
}
