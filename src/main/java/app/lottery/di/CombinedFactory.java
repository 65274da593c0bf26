package app.lottery.di;

import app.state.StateHolder;
import com.mimenex.trading.modules.lottery.LotteryPreloadWorker;
import com.mimenex.trading.modules.lottery.LotteryRefreshTrigger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the LotteryPreloadWorker from a StateHolder and a LotteryRefreshTrigger, using the
 * module's provideLotteryPreLoader.
 */
public final class CombinedFactory implements Factory<LotteryPreloadWorker> {

  private final Provider<StateHolder> stateProvider;

  private final Provider<LotteryRefreshTrigger> outcomeProvider;

  private CombinedFactory(Provider<StateHolder> stateProvider, Provider<LotteryRefreshTrigger> outcomeProvider) {  this.stateProvider = stateProvider;  this.outcomeProvider = outcomeProvider;  }

  public static CombinedFactory create(Provider<StateHolder> stateProvider, Provider<LotteryRefreshTrigger> outcomeProvider) {  return new CombinedFactory(stateProvider, outcomeProvider);  }

  /**
   * A null worker from the module is rejected here.
   */
  public static LotteryPreloadWorker provideCombined(StateHolder stateFlow, LotteryRefreshTrigger outcomeProcessor) {  return Preconditions.checkNotNull(LotteryModule.instance.provideLotteryPreLoader(stateFlow, outcomeProcessor));  }

  /**
   * The state provider is read before the trigger provider. Both are read again on every get(),
   * since this class stores no worker.
   */
  @Override
  public LotteryPreloadWorker get() {    return provideCombined(stateProvider.get(), outcomeProvider.get());  }
}
