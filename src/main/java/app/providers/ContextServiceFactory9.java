/*
 * Factory that builds a DepositSheetFactory from an Android Context by calling
 * provideDepositProposalStorage on the AppFactoryModule.INSTANCE singleton.
 */
package app.providers;

import android.content.Context;

import app.deposit.sheet.DepositSheetFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ContextServiceFactory9 implements Factory<DepositSheetFactory> {
  private final Provider<Context> contextProvider;

  private ContextServiceFactory9(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextServiceFactory9 create(Provider<Context> contextProvider) {
    return new ContextServiceFactory9(contextProvider);
  }

  public static DepositSheetFactory provideService(Context context) {
    return Preconditions.checkNotNull(AppFactoryModule.INSTANCE.provideDepositProposalStorage(context));
  }

  @Override
  public DepositSheetFactory get() {
    // The Context is fetched from the provider on every call and nothing is cached, so each get()
    // runs provideDepositProposalStorage again.
    return provideService(contextProvider.get());
  }
}
