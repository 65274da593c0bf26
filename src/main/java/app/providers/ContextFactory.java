package app.providers;

import android.content.Context;
import app.datetime.DateFormatter;
import app.elraren.LeaderboardDisplay;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory
    implements Factory<FlagResolver.ObriVexVOMapper> {

  public static FlagResolver.ObriVexVOMapper create(Context context, DateFormatter dateFormatter, LeaderboardDisplay display) {
    // HallOfFameFactory.instance builds the mapper, and no instance is kept between calls.
    return Preconditions.checkNotNull(HallOfFameFactory.instance.createObriVexMapper(context, dateFormatter, display));
  }

}
