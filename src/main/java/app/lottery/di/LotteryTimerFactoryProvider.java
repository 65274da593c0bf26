/*
 * Dagger factory with no dependencies for LotteryTimerFactory, obtained from
 * LotteryModule.provideLotteryStatusMapper. create always hands out one shared factory, but each
 * get() still calls the module again.
 */
package app.lottery.di;

import app.lottery.ui.LotteryTimerFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LotteryTimerFactoryProvider implements Factory<LotteryTimerFactory> {
  @Override
  public LotteryTimerFactory get() {
    return provide();
  }

  public static LotteryTimerFactoryProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static LotteryTimerFactory provide() {
    return Preconditions.checkNotNullFromProvides(LotteryModule.INSTANCE.provideLotteryStatusMapper());
  }

  /**
   * The JVM creates INSTANCE once, lazily, the first time create touches this holder class.
   */
  private static final class InstanceHolder {
    static final LotteryTimerFactoryProvider INSTANCE = new LotteryTimerFactoryProvider();
  }
}
