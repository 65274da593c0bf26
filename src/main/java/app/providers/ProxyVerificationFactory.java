/*
 * Stateless static helper that assembles a VerificationViewModel by passing an implementation view
 * model, a document mapper, a navigation controller and a navigator to
 * VerificationModule.INSTANCE.provideVerificationFlow.
 */
package app.providers;

import app.fullscreen.NavigationController;
import app.verification.VerificationDocumentMapper;
import com.mimenex.trading.modules.verification.VerificationViewModel;
import verification.nav.VerificationNavigator;
import dagger.internal.Preconditions;

public final class ProxyVerificationFactory {
  /**
   * The first parameter is written fully qualified because its simple name clashes with the
   * imported return type VerificationViewModel.
   */
  public static VerificationViewModel provideVerification(
      verification.VerificationViewModel viewModelImpl,
      VerificationDocumentMapper viewDataMapper, NavigationController navigationController,
      VerificationNavigator verificationNavigator) {
    return Preconditions.checkNotNull(VerificationModule.INSTANCE.provideVerificationFlow(viewModelImpl, viewDataMapper, navigationController, verificationNavigator));
  }
}
