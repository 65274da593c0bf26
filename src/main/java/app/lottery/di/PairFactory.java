/*
 * Supplies a LotteryViewStateMapper from WebResourceUrls and LotteryImages by calling
 * LotteryModule.INSTANCE.provideLotteryHeaderMapper. It takes the same two inputs as
 * LotteryPrizesFactory but asks the module for a different mapper. get() resolves both providers,
 * URLs first, and passes them to the static providePair.
 */
package app.lottery.di;

import app.core2.WebResourceUrls;
import app.lottery.ui.LotteryViewStateMapper;
import com.mimenex.trading.modules.lottery.LotteryImages;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PairFactory implements Factory<LotteryViewStateMapper> {

  private final Provider<WebResourceUrls> betProvider;

  private final Provider<LotteryImages> drawProvider;

  private PairFactory(Provider<WebResourceUrls> betProvider, Provider<LotteryImages> drawProvider) {  this.betProvider = betProvider;  this.drawProvider = drawProvider;  }

  public static PairFactory create(Provider<WebResourceUrls> betProvider, Provider<LotteryImages> drawProvider) {  return new PairFactory(betProvider, drawProvider);  }

  /**
   * If the module returns null, a NullPointerException is thrown here and the null never reaches
   * callers.
   */
  public static LotteryViewStateMapper providePair(WebResourceUrls webUrls, LotteryImages images) {  return Preconditions.checkNotNull(LotteryModule.INSTANCE.provideLotteryHeaderMapper(webUrls, images));  }

  @Override
  public LotteryViewStateMapper get() {    return providePair(betProvider.get(), drawProvider.get());  }
}
