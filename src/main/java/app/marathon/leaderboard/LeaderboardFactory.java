/*
 * Creates MarathonStageViewModel instances for Dagger from five providers: a leaderboard mapper,
 * server and system time providers, a MarathonViewModel and a marathon event flow provider. create
 * only stores the providers; each get() call reads all five in turn and hands them to newInstance,
 * which calls the view-model constructor directly.
 */
package app.marathon.leaderboard;

import com.mimenex.trading.modules.marathon.MarathonEventFlowProvider;

import app.marathon2.MarathonViewModel;

import marathon.leaderboard.MarathonLeaderboardMapper;


import app.core2.ServerTimeProvider;
import app.core2.SystemTimeProvider;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LeaderboardFactory implements Factory<MarathonStageViewModel> {
    private final Provider<MarathonLeaderboardMapper> userProvider;
    private final Provider<ServerTimeProvider> rankingProvider;
    private final Provider<SystemTimeProvider> scoreProvider;
    private final Provider<MarathonViewModel> eventProvider;
    private final Provider<MarathonEventFlowProvider> configProvider;

    private LeaderboardFactory(Provider<MarathonLeaderboardMapper> userProvider, Provider<ServerTimeProvider> rankingProvider, Provider<SystemTimeProvider> scoreProvider, Provider<MarathonViewModel> eventProvider, Provider<MarathonEventFlowProvider> configProvider) {
        this.userProvider = userProvider;
        this.rankingProvider = rankingProvider;
        this.scoreProvider = scoreProvider;
        this.eventProvider = eventProvider;
        this.configProvider = configProvider;
    }

    public static LeaderboardFactory create(Provider<MarathonLeaderboardMapper> userProvider, Provider<ServerTimeProvider> rankingProvider, Provider<SystemTimeProvider> scoreProvider, Provider<MarathonViewModel> eventProvider, Provider<MarathonEventFlowProvider> configProvider) {
        return new LeaderboardFactory(userProvider, rankingProvider, scoreProvider, eventProvider, configProvider);
    }

    /**
     * Parameter order must match the MarathonStageViewModel constructor; the two time arguments
     * differ in type (ServerTimeProvider first, SystemTimeProvider second), so swapping them would
     * not compile.
     */
    public static MarathonStageViewModel newInstance(MarathonLeaderboardMapper mapper, ServerTimeProvider serverTimeSource, SystemTimeProvider systemTimeProvider, MarathonViewModel marathonViewModel, MarathonEventFlowProvider eventFlowProvider) {
        return new MarathonStageViewModel(mapper, serverTimeSource, systemTimeProvider, marathonViewModel, eventFlowProvider);
    }

    @Override
    public MarathonStageViewModel get() {
        // A new view model is built on every call; Java evaluates the provider calls left to
        // right, so any provider with side effects runs in constructor-argument order.
        return newInstance(userProvider.get(), rankingProvider.get(), scoreProvider.get(), eventProvider.get(), configProvider.get());
    }
}
