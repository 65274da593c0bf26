package app.providers;

import android.content.Context;
import app.datetime.DateFormatter;
import app.elraren.LeaderboardDisplay;
import hallOfFame.HallOfFameScreenFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheFactory implements Factory<HallOfFameScreenFactory> {
    /**
     * Returns a HallOfFameScreenFactory from createObriVexViewMapper, and the caller provides
     * all three inputs.
     */
    public static HallOfFameScreenFactory provide(Context context, DateFormatter dateFormatter, LeaderboardDisplay leaderboardDisplay) {
        return Preconditions.checkNotNull(HallOfFameFactory.instance.createObriVexViewMapper(context, dateFormatter, leaderboardDisplay));
    }
}
