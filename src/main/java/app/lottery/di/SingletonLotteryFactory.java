/*
 * Supplies LotteryPreferences from LotteryRepositoryModule.INSTANCE without any inputs. get()
 * calls provideLottery, which rejects a null result.
 */
package app.lottery.di;

import com.mimenex.trading.modules.lottery.LotteryPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingletonLotteryFactory implements Factory<LotteryPreferences> {

  public static SingletonLotteryFactory instance() {    return InstanceHolder.instance;  }

  public static LotteryPreferences provideLottery() {    return Preconditions.checkNotNull(LotteryRepositoryModule.INSTANCE.provideLotteryPrefs());  }

  @Override
  public LotteryPreferences get() {    return provideLottery();  }

  /**
   * The JVM initializes this holder once, on the first instance() call. That call creates the
   * shared factory, and every later call returns the same object.
   */
  private static final class InstanceHolder { static final SingletonLotteryFactory instance = new SingletonLotteryFactory(); }
}
