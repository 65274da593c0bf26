package app.providers;

import android.content.Context;
import app.assets.header.AssetHeaderMapper;
import app.alvevo.BinDealItemMapper;
import app.core2.ServerTimeProvider;
import app.datetime.DateFormatter;
import app.money.MoneyFormatter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import trading.signals.ui.SignalHeaderMapper;

public final class NotificationFactory2 implements Factory<BinDealItemMapper> {
  @Override
  public BinDealItemMapper get() {
    return provideNotification(null, null, null, null, null, null);
  }

  /**
   * The six dependencies pass straight to provideTradingSignalDealsView in the same order. A null
   * BinDealItemMapper throws NullPointerException.
   */
  public static BinDealItemMapper provideNotification(Context context, ServerTimeProvider serverTime,
      DateFormatter dateFormatter, MoneyFormatter moneyFormatter, AssetHeaderMapper assetHeaderMapper,
      SignalHeaderMapper signalHeaderMapper) {
    return Preconditions.checkNotNullFromProvides(DorveMexProviders.INSTANCE.provideTradingSignalDealsView(context, serverTime,
        dateFormatter, moneyFormatter, assetHeaderMapper, signalHeaderMapper));
  }
}
