/*
 * Wraps AssetTabItem.provideUserEventTracker as an injectable TournamentEvents source. Its single
 * input, a UserEventCatcher, comes from the stored provider.
 */
package app.di6;

import com.mimenex.trading.common.analitycs.UserEventCatcher;
import com.mimenex.trading.common.analitycs.TournamentEvents;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingleArgFactory implements Factory<TournamentEvents> {
    private final Provider<UserEventCatcher> provider;

    private SingleArgFactory(Provider<UserEventCatcher> provider) {
        this.provider = provider;
    }

    public static SingleArgFactory create(Provider<UserEventCatcher> provider) {
        return new SingleArgFactory(provider);
    }

    /**
     * Rejects a null result from the module with a NullPointerException. Nothing here caches the
     * result, so the module method runs on every call.
     */
    public static TournamentEvents combine(UserEventCatcher analyticsTracker2) {
        return Preconditions.checkNotNullFromProvides(AssetTabItem.INSTANCE.provideUserEventTracker(analyticsTracker2));
    }

    @Override
    public TournamentEvents get() {
        return combine(this.provider.get());
    }
}
