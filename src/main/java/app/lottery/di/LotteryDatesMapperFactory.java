/*
 * Supplies a LotteryDatesMapper built from one DateFormatter through
 * LotteryModule.INSTANCE.provideLotteryDateMapper. get() reads the single provider and hands the
 * value to the static provideWrapper, which callers may also use directly. A null module result
 * ends in a NullPointerException.
 */
package app.lottery.di;

import app.datetime.DateFormatter;
import app.lottery.ui.LotteryDatesMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LotteryDatesMapperFactory implements Factory<LotteryDatesMapper> {

  private final Provider<DateFormatter> sourceProvider;

  private LotteryDatesMapperFactory(Provider<DateFormatter> sourceProvider) {  this.sourceProvider = sourceProvider;  }

  public static LotteryDatesMapperFactory create(Provider<DateFormatter> sourceProvider) {  return new LotteryDatesMapperFactory(sourceProvider);  }

  public static LotteryDatesMapper provideWrapper(DateFormatter source) {  return Preconditions.checkNotNull(LotteryModule.INSTANCE.provideLotteryDateMapper(source));  }

  @Override
  public LotteryDatesMapper get() {    return provideWrapper(sourceProvider.get());  }
}
