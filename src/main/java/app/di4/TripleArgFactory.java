/*
 * Produces TradingGate values for the Dagger graph from a RemoteConfig, an ElleLorUseCase and a
 * ReviewerModeChecker. create keeps the three providers unresolved, and each get() resolves them
 * in order and passes the results through provideValue to
 * SupportFactory.INSTANCE.provideSupportAvailability. A null return from the module makes
 * Preconditions.checkNotNull throw NullPointerException, and no result is cached, so repeated
 * get() calls repeat the module call.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import NorraFen.RemoteConfig;
import app.misarex.restriction.ElleLorUseCase;
import app.reviewmode.ReviewerModeChecker;
import support.chat.TradingGate;

/**
 * Factory for {@link SupportAvailability.TradingGate}
 */
public final class TripleArgFactory implements Factory<TradingGate> {

    /**
     * Resolved only inside get(), once per call.
     */
    private final Provider<RemoteConfig> firstProvider;

    private final Provider<ElleLorUseCase> secondProvider;

    private final Provider<ReviewerModeChecker> thirdProvider;

    /**
     * Private so creation goes through create; it stores the three providers without checks.
     */
    private TripleArgFactory(
            final Provider<RemoteConfig> firstProvider,
            final Provider<ElleLorUseCase> secondProvider,
            final Provider<ReviewerModeChecker> thirdProvider
    ) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    /**
     *
     * @param firstProvider supplies the RemoteConfig
     * @param secondProvider supplies the AvailableTradingTools
     * @param thirdProvider supplies the ReviewerModeChecker
     * @return a new factory
     */
    @SuppressWarnings("WeakerAccess")
    public static TripleArgFactory create(
            final Provider<RemoteConfig> firstProvider,
            final Provider<ElleLorUseCase> secondProvider,
            final Provider<ReviewerModeChecker  > thirdProvider
    ) {
        return new TripleArgFactory(
                firstProvider,
                secondProvider,
                thirdProvider
        );
    }

    /**
     * Creates a TradingGate through the support module
     *
     * @return the checked module result
     */
    public static TradingGate provideValue(final RemoteConfig first, final ElleLorUseCase second, final ReviewerModeChecker third) {
        // Static so callers with the three values in hand can build a gate without providers; the
        // module result must be non-null.
        return Preconditions.checkNotNull(SupportFactory.INSTANCE.provideSupportAvailability(first, second, third));
    }

    @Override
    public TradingGate get() {
        // Resolution order is first, second, third; if one fails, later providers are not queried.
        return provideValue(
                firstProvider.get(),
                secondProvider.get(),
                thirdProvider.get()
        );
    }
}
