/*
 * Builds a LeaderboardDisplay from a Context through HallOfFameFactory.createItemsMapper, throwing
 * NullPointerException if that returns null.
 */
package app.providers;

import android.content.Context;

import app.elraren.LeaderboardDisplay;
import dagger.internal.Preconditions;

public final class LeaderboardDisplayProvider {
  public static LeaderboardDisplay create(Context context) {
    return Preconditions.checkNotNull(HallOfFameFactory.INSTANCE.createItemsMapper(context));
  }
}
