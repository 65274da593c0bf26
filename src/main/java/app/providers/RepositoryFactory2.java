/*
 * Supplies an EmailTransformer by calling createEmailModifier on the AppProviders module instance
 * that was passed to create().
 */
package app.providers;

import app.auth.popup.EmailTransformer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryFactory2 implements Factory<EmailTransformer> {
  private final AppProviders module;

  private RepositoryFactory2(AppProviders module) {
    this.module = module;
  }

  public static RepositoryFactory2 create(AppProviders module) {
    return new RepositoryFactory2(module);
  }

  @Override
  public EmailTransformer get() {
    return provideRepository(module);
  }

  public static EmailTransformer provideRepository(AppProviders instance) {
    // Runs on every get(). A null from createEmailModifier throws NullPointerException instead of
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.createEmailModifier());
  }
}
