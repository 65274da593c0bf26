/*
 * Supplies a VerificationLabelProvider to Dagger. get() reads a VerificationViewModel and then a
 * Context from its providers and passes both, in that order, to provideConfig, which calls
 * VerificationModule.provideDocumentsMapper.
 */
package app.providers;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import verification.VerificationViewModel;
import app.verification.VerificationLabelProvider;

public final class ConfigFactory6 implements Factory<VerificationLabelProvider> {
  private final Provider<VerificationViewModel> viewModelProvider;
  private final Provider<Context> contextProvider;

  private ConfigFactory6(Provider<VerificationViewModel> viewModelProvider, Provider<Context> contextProvider) {
    this.viewModelProvider = viewModelProvider;
    this.contextProvider = contextProvider;
  }

  public static ConfigFactory6 create(Provider<VerificationViewModel> viewModelProvider, Provider<Context> contextProvider) {
    return new ConfigFactory6(viewModelProvider, contextProvider);
  }

  @Override
  public VerificationLabelProvider get() {
    return provideConfig(viewModelProvider.get(), contextProvider.get());
  }

  /**
   * Static, so it can be called without a factory instance. A null result from
   * provideDocumentsMapper throws NullPointerException instead of being returned.
   */
  public static VerificationLabelProvider provideConfig(VerificationViewModel viewModel, Context context) {
    return Preconditions.checkNotNullFromProvides(VerificationModule.INSTANCE.provideDocumentsMapper(viewModel, context));
  }
}
