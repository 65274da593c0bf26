package app.providers;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import verification.VerificationViewModel;
import app.verification.VerificationLabelProvider;

public final class ConfigFactory6 implements Factory<VerificationLabelProvider> {
  @Override
  public VerificationLabelProvider get() {
    return provideConfig(null, null);
  }

  /**
   * Built through provideDocumentsMapper from the view model and the Context. A null result throws
   * NullPointerException.
   */
  public static VerificationLabelProvider provideConfig(VerificationViewModel viewModel, Context context) {
    return Preconditions.checkNotNullFromProvides(VerificationModule.INSTANCE.provideDocumentsMapper(viewModel, context));
  }
}
