/*
 * Builds a BonusItemMapper through FeatureFactory from a context and a MoneyFormatter, and throws
 * NullPointerException if the factory returns null.
 */
package app.providers;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;
import app.bonus.view.BonusItemMapper;
import app.money.MoneyFormatter;

public final class LocalDataSourceProvider {
  public static BonusItemMapper provide(Context context, MoneyFormatter formatter) {
    return checkNotNull(
        FeatureFactory.INSTANCE.createActiveBonusMapper(context, formatter));
  }
}
