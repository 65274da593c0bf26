/*
 * Turns a UserEventCatcher into DepositProposalEvents through the module's
 * provideDepositProposalEvents, and each get() resolves the tracker again and calls the module
 * anew.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import com.mimenex.trading.common.analitycs.UserEventCatcher;

/**
 * Supplies DepositProposalEvents from a single UserEventCatcher. Despite its name, timeProvider
 * carries that tracker.
 */
public final class QuoteFactory implements Factory<com.mimenex.trading.common.analitycs.DepositProposalEvents> {
  private final Provider<UserEventCatcher> timeProvider;

  /**
   * Private; create is the only way to build an instance.
   */
  private QuoteFactory(Provider<UserEventCatcher> timeProvider) {
    this.timeProvider = timeProvider;
  }

  @Override
  public com.mimenex.trading.common.analitycs.DepositProposalEvents get() {
    return proxyProvide(timeProvider.get());
  }

  public static QuoteFactory create(Provider<UserEventCatcher> timeProvider) {
    return new QuoteFactory(timeProvider);
  }

  /**
   * Usable directly with a tracker in hand; a null result from the module throws a
   * NullPointerException rather than being returned.
   */
  public static com.mimenex.trading.common.analitycs.DepositProposalEvents proxyProvide(UserEventCatcher analyticsTracker) {
    return Preconditions.checkNotNullFromProvides(AssetTabItem.INSTANCE.provideDepositProposalEvents(analyticsTracker));
  }
}
