/*
 * Passes a Context, a date formatter and a leaderboard display to
 * HallOfFameFactory.INSTANCE.createObriVexMapper and returns the mapper, throwing
 * NullPointerException if that call gives null.
 */
package app.providers;

import android.content.Context;
import app.datetime.DateFormatter;
import app.elraren.LeaderboardDisplay;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.obrivex.ObriVexVOMapper;

public final class ContextFactory
    {

  public static ObriVexVOMapper create(Context context, DateFormatter dateFormatter, LeaderboardDisplay display) {
    return Preconditions.checkNotNull(HallOfFameFactory.INSTANCE.createObriVexMapper(context, dateFormatter, display));
  }

}
