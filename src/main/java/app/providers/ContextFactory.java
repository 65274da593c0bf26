package app.providers;

import android.content.Context;
import app.datetime.DateFormatter;
import app.elraren.LeaderboardDisplay;

public final class ContextFactory
    implements Providers.Factory2<FlagResolver.ObriVexVOMapper> {

  public static FlagResolver.ObriVexVOMapper create(Context context, DateFormatter dateFormatter, LeaderboardDisplay display) {
    // HallOfFameFactory.instance builds the mapper, and no instance is kept between calls.
    return Providers.Wrappers.checkNotNull(HallOfFameFactory.instance.createObriVexMapper(context, dateFormatter, display));
  }

}
