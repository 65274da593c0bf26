package app.lottery.di;

import android.content.Context;
import app.lottery.ui.LotteryInfoMapper;

/**
 * Its only dependency is a Context. It is served by the module's provideLotteryContextMapper.
 */
public final class LotteryInfoMapperFactory implements ProviderUtils.Factory2<LotteryInfoMapper> {

  private final ProviderUtils.Provider<Context> contextProvider;

  private LotteryInfoMapperFactory(ProviderUtils.Provider<Context> contextProvider) {  this.contextProvider = contextProvider;  }

  public static LotteryInfoMapperFactory create(ProviderUtils.Provider<Context> contextProvider) {  return new LotteryInfoMapperFactory(contextProvider);  }

  public static LotteryInfoMapper provideFactory(Context context) {  return ProviderUtils.Preconditions.checkNotNull(LotteryModule.instance.provideLotteryContextMapper(context));  }

  /**
   * Asks the context provider again on every get() and keeps no mapper. A null from the module is
   * rejected.
   */
  @Override
  public LotteryInfoMapper get() {    return provideFactory(contextProvider.get());  }
}
