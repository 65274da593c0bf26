package app.providers;

import static inject.NullChecks.checkNotNull;

import android.content.Context;
import app.bonus.view.BonusItemMapper;
import inject.Factory2;
import app.money.MoneyFormatter;

public final class LocalDataSourceProvider implements Factory2<BonusItemMapper> {
  /**
   * FeatureFactory builds the active-bonus mapper from the given context and money formatter.
   */
  public static BonusItemMapper provide(Context context, MoneyFormatter formatter) {
    return checkNotNull(
        FeatureFactory.INSTANCE.createActiveBonusMapper(context, formatter));
  }
}
