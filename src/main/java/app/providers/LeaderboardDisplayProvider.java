package app.providers;

import android.content.Context;

import app.elraren.LeaderboardDisplay;

public final class LeaderboardDisplayProvider implements ProviderUtils.Factory2<LeaderboardDisplay> {
  /**
   * Returns the display itself, not a factory; each call asks the module again.
   */
  public static LeaderboardDisplay create(Context context) {
    return ProviderUtils.Preconditions.checkNotNull(HallOfFameFactory.INSTANCE.createItemsMapper(context));
  }
}
