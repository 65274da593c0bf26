/*
 * Supplies a MarathonEventFlowProvider built from a Phoenix socket connection and a
 * MarathonRepository through MarathonDataFactory.INSTANCE.provideMarathonSocketListener. get
 * resolves both providers and forwards them to newInstance, which guards against a null result.
 */
package app.di5;

import com.mimenex.trading.modules.marathon.MarathonEventFlowProvider;
import com.mimenex.trading.modules.marathon.MarathonRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.phoenix.socket.PhoenixSocketConnection;

public final class MarathonTicketFactory
        implements Factory<MarathonEventFlowProvider> {
    private final Provider<PhoenixSocketConnection> phoenixSocket;
    /**
     * The repository is held behind a provider, so building this factory does not build a
     * repository.
     */
    private final Provider<MarathonRepository> marathonRepository;

    private MarathonTicketFactory(Provider<PhoenixSocketConnection> phoenixSocket, Provider<MarathonRepository> marathonRepository) {
        this.phoenixSocket = phoenixSocket;
        this.marathonRepository = marathonRepository;
    }

    public static MarathonTicketFactory create(Provider<PhoenixSocketConnection> phoenixSocket, Provider<MarathonRepository> marathonRepository) {
        return new MarathonTicketFactory(phoenixSocket, marathonRepository);
    }

    public static MarathonEventFlowProvider newInstance(PhoenixSocketConnection phoenixSocket, MarathonRepository marathonRepository) {
        return Preconditions.checkNotNullFromProvides(MarathonDataFactory.INSTANCE.provideMarathonSocketListener(phoenixSocket, marathonRepository));
    }

    @Override
    public MarathonEventFlowProvider get() {
        // The socket is resolved before the repository, following Java's left-to-right argument
        // evaluation.
        return newInstance(this.phoenixSocket.get(), this.marathonRepository.get());
    }
}
