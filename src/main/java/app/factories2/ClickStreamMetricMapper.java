/*
 * Builds a DrtTradingPanelMapper by pulling a MoneyFormatter from its provider and handing it to
 * TradingFactory.INSTANCE.createMoneyFormatPresenter.
 */
package app.factories2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;
import dagger.internal.Provider;
import drt.trading.DrtTradingPanelMapper;
import app.money.MoneyFormatter;

public final class ClickStreamMetricMapper implements Factory<DrtTradingPanelMapper> {
  private final Provider<MoneyFormatter> moneyFormatter;

  private ClickStreamMetricMapper(Provider<MoneyFormatter> moneyFormatter) {
    this.moneyFormatter = moneyFormatter;
  }

  @Override
  public DrtTradingPanelMapper get() {
    // Each get call asks the provider afresh. A null from the factory method is turned into a
    // NullPointerException inside provideInstance rather than returned.
    return provideInstance(moneyFormatter.get());
  }

  public static ClickStreamMetricMapper create(Provider<MoneyFormatter> moneyFormatter) {
    return new ClickStreamMetricMapper(moneyFormatter);
  }

  public static DrtTradingPanelMapper provideInstance(MoneyFormatter moneyFormatter) {
    return checkNotNullFromProvides(TradingFactory.INSTANCE.createMoneyFormatPresenter(moneyFormatter));
  }
}
