/*
 * Builds a MarathonLeaderboardMapper from a date formatter, a prize formatter and a score
 * formatter by delegating to MarathonUseCaseFactory.INSTANCE.provideMarathonPrizeFormatter. The
 * factory holds only providers. get resolves all three on each call and routes them through
 * newInstance, which a caller can also use directly when it already owns the formatters.
 */
package app.di5;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.datetime.DateFormatter;
import marathon.leaderboard.MarathonLeaderboardMapper;
import app.marathon.MarathonPrizeFormatter;
import app.marathon.MarathonScoreFormatter;

public final class MarathonLeaderboardMapperFactory
        implements Factory<MarathonLeaderboardMapper> {
    private final Provider<DateFormatter> dateFormatter;
    private final Provider<MarathonPrizeFormatter> prizeFormatter;
    private final Provider<MarathonScoreFormatter> scoreFormatter;

    /**
     * Private, so create is the only way to build the factory, and create stores the providers
     * without calling them.
     */
    private MarathonLeaderboardMapperFactory(Provider<DateFormatter> dateFormatter, Provider<MarathonPrizeFormatter> prizeFormatter, Provider<MarathonScoreFormatter> scoreFormatter) {
        this.dateFormatter = dateFormatter;
        this.prizeFormatter = prizeFormatter;
        this.scoreFormatter = scoreFormatter;
    }

    public static MarathonLeaderboardMapperFactory create(Provider<DateFormatter> dateFormatter, Provider<MarathonPrizeFormatter> prizeFormatter, Provider<MarathonScoreFormatter> scoreFormatter) {
        return new MarathonLeaderboardMapperFactory(dateFormatter, prizeFormatter, scoreFormatter);
    }

    public static MarathonLeaderboardMapper newInstance(DateFormatter dateFormatter, MarathonPrizeFormatter prizeFormatter, MarathonScoreFormatter scoreFormatter) {
        // A null from the module method becomes a NullPointerException here rather than being
        // injected.
        return Preconditions.checkNotNullFromProvides(MarathonUseCaseFactory.INSTANCE.provideMarathonPrizeFormatter(dateFormatter, prizeFormatter, scoreFormatter));
    }

    @Override
    public MarathonLeaderboardMapper get() {
        return newInstance(this.dateFormatter.get(), this.prizeFormatter.get(), this.scoreFormatter.get());
    }
}
