/*
 * Gives FailedVerificationFragment a contactSupport action that forwards to the injected
 * VerificationLetter's sendLetter and holds no state of its own.
 */
package com.mimenex.trading.modules.verification.failed

import com.mimenex.trading.presentation.Presenter
import app.verification2.VerificationLetter

class FailedVerificationPresenter(
  private val verificationSupportUseCase: VerificationLetter,
) : Presenter<FailedVerificationFragment>() {

  fun contactSupport() {
    verificationSupportUseCase.sendLetter()
  }
}
