package app.providers;

import android.content.Context;
import app.datetime.DateFormatter;
import app.elraren.LeaderboardDisplay;
import hallOfFame.HallOfFameScreenFactory;
import dagger.internal.Preconditions;

public final class CacheFactory {
    /**
     * Returns a HallOfFameScreenFactory from createObriVexViewMapper, and the caller provides
     * all three inputs.
     */
    public static HallOfFameScreenFactory provide(Context context, DateFormatter dateFormatter, LeaderboardDisplay leaderboardDisplay) {
        return Preconditions.checkNotNull(HallOfFameFactory.INSTANCE.createObriVexViewMapper(context, dateFormatter, leaderboardDisplay));
    }
}
