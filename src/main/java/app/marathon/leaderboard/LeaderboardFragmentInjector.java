/*
 * Sets a marathon leaderboard fragment's view-model factory holder by assigning its field
 * directly, replacing any earlier value without a null check.
 */
package app.marathon.leaderboard;


import com.mimenex.trading.modules.marathon.leaderboard.MarathonLeaderboardFragment;

import viewmodel.factory.ViewModelFactoryHolder;
import dagger.MembersInjector;

public final class LeaderboardFragmentInjector {

    public static void injectViewModelFactory(MarathonLeaderboardFragment instance, ViewModelFactoryHolder viewModelFactoryHolder) {
        instance.viewModelFactoryProvider = viewModelFactoryHolder;
    }
}
