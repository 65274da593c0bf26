/*
 * Supplies a LotteryInfoMapper that depends only on an Android Context, obtained through
 * LotteryModule.INSTANCE.provideLotteryContextMapper. The Context provider is read on each get()
 * call and the factory keeps no built mapper. provideFactory is the static path for callers that
 * already hold a Context, and it rejects a null result.
 */
package app.lottery.di;

import android.content.Context;
import app.lottery.ui.LotteryInfoMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LotteryInfoMapperFactory implements Factory<LotteryInfoMapper> {

  private final Provider<Context> contextProvider;

  private LotteryInfoMapperFactory(Provider<Context> contextProvider) {  this.contextProvider = contextProvider;  }

  public static LotteryInfoMapperFactory create(Provider<Context> contextProvider) {  return new LotteryInfoMapperFactory(contextProvider);  }

  public static LotteryInfoMapper provideFactory(Context context) {  return Preconditions.checkNotNull(LotteryModule.INSTANCE.provideLotteryContextMapper(context));  }

  @Override
  public LotteryInfoMapper get() {    return provideFactory(contextProvider.get());  }
}
