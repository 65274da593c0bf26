/*
 * Builds a ClickStreamMetricFactory from five dependencies by delegating to
 * ClickStreamMetricModule.INSTANCE. Each get() pulls a value from every stored provider and passes
 * them to provideInstance, which calls provideClickStreamMetricMapper and rejects a null result.
 * Nothing is cached here, so any reuse of the result is up to whoever holds this factory.
 */
package app.clickstream.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.money.AliasProvider;
import auth.token2.TokenManager;
import com.mimenex.trading.modules.clickstream.metric.ClickStreamMetricFactory;
import app.auth.ConfigRepositories;
import dagger.internal.Factory;
import dagger.internal.Provider;
import app.browser.tabs.DeviceInfo;
import app.core2.ServerTimeProvider;

/**
 * A {@link Factory} implementation for {@link ClickStreamMetricFactory} by the {@code ClickStreamMetricModule}.
 */
public final class ClickMetricFactory implements Factory<ClickStreamMetricFactory> {
  private final Provider<TokenManager> sessionProvider;

  private final Provider<ConfigRepositories> pageProvider;

  private final Provider<DeviceInfo> eventProvider;

  private final Provider<ServerTimeProvider> userProvider;

  private final Provider<AliasProvider> contextProvider;

  /**
   * Private, so create is the only way to build one; the five providers are stored as given and
   * are only read inside get().
   */
  private ClickMetricFactory(
      Provider<TokenManager> sessionProvider, Provider<ConfigRepositories> pageProvider, Provider<DeviceInfo> eventProvider, Provider<ServerTimeProvider> userProvider, Provider<AliasProvider> contextProvider) {
    this.sessionProvider = sessionProvider;
    this.pageProvider = pageProvider;
    this.eventProvider = eventProvider;
    this.userProvider = userProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ClickStreamMetricFactory get() {
    // Providers are read left to right in parameter order, so if one throws, the later ones are
    // never called.
    return provideInstance(sessionProvider.get(), pageProvider.get(), eventProvider.get(), userProvider.get(), contextProvider.get());
  }

  public static ClickMetricFactory create(
      Provider<TokenManager> sessionProvider, Provider<ConfigRepositories> pageProvider, Provider<DeviceInfo> eventProvider, Provider<ServerTimeProvider> userProvider, Provider<AliasProvider> contextProvider) {
    return new ClickMetricFactory(sessionProvider, pageProvider, eventProvider, userProvider, contextProvider);
  }

  /**
   * Can be called directly by code that already holds the five objects; checkNotNullFromProvides
   * throws NullPointerException if the module method returns null, instead of passing the null on.
   */
  public static ClickStreamMetricFactory provideInstance(TokenManager session, ConfigRepositories page, DeviceInfo event, ServerTimeProvider user, AliasProvider context) {
    return checkNotNullFromProvides(ClickStreamMetricModule.INSTANCE.provideClickStreamMetricMapper(session, page, event, user, context));
  }
}
