/*
 * Supplies a LotteryPreloadWorker to the dependency graph. It takes a CoroutineScope and a
 * LotteryRefreshTrigger from two providers and hands them to
 * LotteryModule.INSTANCE.provideLotteryPreLoader. create builds the factory from providers, while
 * provideCombined can be called directly with ready values. get() joins the two paths.
 */
package app.lottery.di;

import kotlinx.coroutines.CoroutineScope;
import com.mimenex.trading.modules.lottery.LotteryPreloadWorker;
import com.mimenex.trading.modules.lottery.LotteryRefreshTrigger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CombinedFactory implements Factory<LotteryPreloadWorker> {

  private final Provider<CoroutineScope> stateProvider;

  private final Provider<LotteryRefreshTrigger> outcomeProvider;

  private CombinedFactory(Provider<CoroutineScope> stateProvider, Provider<LotteryRefreshTrigger> outcomeProvider) {  this.stateProvider = stateProvider;  this.outcomeProvider = outcomeProvider;  }

  public static CombinedFactory create(Provider<CoroutineScope> stateProvider, Provider<LotteryRefreshTrigger> outcomeProvider) {  return new CombinedFactory(stateProvider, outcomeProvider);  }

  /**
   * If the module returns null, checkNotNull throws a NullPointerException here, so the null never
   * enters the graph.
   */
  public static LotteryPreloadWorker provideCombined(CoroutineScope stateFlow, LotteryRefreshTrigger outcomeProcessor) {  return Preconditions.checkNotNull(LotteryModule.INSTANCE.provideLotteryPreLoader(stateFlow, outcomeProcessor));  }

  @Override
  public LotteryPreloadWorker get() {    return provideCombined(stateProvider.get(), outcomeProvider.get());  }
}
