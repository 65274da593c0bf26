/*
 * Stateless static helper that builds the GoToMainAppPaywallUseCase from a StatusCalculator and a
 * GoToMainAppPaywallMapper through PaywallModule.INSTANCE, throwing if the result is null.
 */
package app.providers;

import app.paywall2.GoToMainAppPaywallMapper;
import app.paywall2.GoToMainAppPaywallUseCase;
import app.status.StatusCalculator;
import dagger.internal.Preconditions;

public final class ProxyProviderFactory {
  public static GoToMainAppPaywallUseCase provideProxy(StatusCalculator statusCalculatorNew,
      GoToMainAppPaywallMapper redirectMapper) {
    return Preconditions.checkNotNull(PaywallModule.INSTANCE.provideGoToMainAppPaywallUseCase(statusCalculatorNew, redirectMapper));
  }
}
