/*
 * Supplies HelpCenterIds by calling createPreferenceStore on a held AppProviders instance each
 * time get() runs. provide throws NullPointerException if that call returns null.
 */
package app.providers;

import static dagger.internal.Preconditions.checkNotNull;

import help.article.HelpCenterIds;
import dagger.internal.Factory;

public final class WebSocketProvider implements Factory<HelpCenterIds> {
  /**
   * Held as given rather than behind a Provider, so every get() uses this same instance.
   */
  private final AppProviders provider;

  private WebSocketProvider(AppProviders provider) {
    this.provider = provider;
  }

  public static WebSocketProvider create(AppProviders provider) {
    return new WebSocketProvider(provider);
  }

  public static HelpCenterIds provide(AppProviders instance) {
    return checkNotNull(instance.createPreferenceStore());
  }

  @Override
  public HelpCenterIds get() {
    return provide(provider);
  }
}
