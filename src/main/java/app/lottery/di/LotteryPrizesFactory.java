/*
 * Supplies a LotteryPrizesMapper built from WebResourceUrls and LotteryImages through
 * LotteryModule.INSTANCE.provideLotteryDatesMapper. get() reads the URL provider before the image
 * provider and passes both to provideBinding, which checks the module's result for null.
 */
package app.lottery.di;

import app.core2.WebResourceUrls;
import app.lottery.ui.LotteryPrizesMapper;
import com.mimenex.trading.modules.lottery.LotteryImages;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LotteryPrizesFactory implements Factory<LotteryPrizesMapper> {

  private final Provider<WebResourceUrls> betProvider;

  private final Provider<LotteryImages> drawProvider;

  private LotteryPrizesFactory(Provider<WebResourceUrls> betProvider, Provider<LotteryImages> drawProvider) {  this.betProvider = betProvider;  this.drawProvider = drawProvider;  }

  public static LotteryPrizesFactory create(Provider<WebResourceUrls> betProvider, Provider<LotteryImages> drawProvider) {  return new LotteryPrizesFactory(betProvider, drawProvider);  }

  public static LotteryPrizesMapper provideBinding(WebResourceUrls webUrls, LotteryImages images) {  return Preconditions.checkNotNull(LotteryModule.INSTANCE.provideLotteryDatesMapper(webUrls, images));  }

  /**
   * Both providers are resolved on every call. This factory stores no mapper, so any reuse comes
   * from the providers or the module.
   */
  @Override
  public LotteryPrizesMapper get() {    return provideBinding(betProvider.get(), drawProvider.get());  }
}
