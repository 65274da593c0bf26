/*
 * Dagger factory that yields the MutableStateFlow2 built by
 * SocketFactory.INSTANCE.createSocketConnectionObserver from a CoroutineScope and a
 * ConnectionManager.
 */
package app.provider;

import kotlinx.coroutines.CoroutineScope;
import app.network4.ConnectionManager;
import app.trading.screens.MutableStateFlow2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnimatorFactory implements Factory<MutableStateFlow2> {
    private final Provider<CoroutineScope> viewProvider;

    private final Provider<ConnectionManager> animationProvider;

    private AnimatorFactory(Provider<CoroutineScope> viewProvider, Provider<ConnectionManager> animationProvider) {
        this.viewProvider = viewProvider;
        this.animationProvider = animationProvider;
    }

    public static AnimatorFactory create(Provider<CoroutineScope> viewProvider, Provider<ConnectionManager> animationProvider) {
        return new AnimatorFactory(viewProvider, animationProvider);
    }

    /**
     * Static entry point that works without providers; Preconditions.checkNotNull throws
     * NullPointerException if SocketFactory returns null, so this binding never yields null.
     */
    public static MutableStateFlow2 provide(CoroutineScope view, ConnectionManager animation) {
        return Preconditions.checkNotNull(SocketFactory.INSTANCE.createSocketConnectionObserver(view, animation));
    }

    @Override
    public MutableStateFlow2 get() {
        // Each call pulls fresh values from both providers and runs provide again; nothing is
        // cached here.
        return provide(this.viewProvider.get(), this.animationProvider.get());
    }
}
