/*
 * Backs a sign-up screen by turning social-button visibility into a SignUpVO view state, exposing
 * currency items and routing navigation through NavigationController. Visibility reaches
 * mapSocialButtons either as a flow (socialButtonsState) or as a one-off snapshot
 * (getCurrentSocialButtons). Legal-link clicks in that state push LegalDocumentsScreen. signUp
 * reads the selected currency only when it runs, so selectCurrency should be called first.
 */
package app.signup

import android.text.Spannable
import app.auth.flow.SignInScreen
import com.mimenex.trading.modules.legaldocuments.LegalDocumentsScreen
import app.auth.ConfigRepositories
import mitaTec.CurrencyAdapterItem
import mitaTec.CurrencyPickerViewModel
import app.fullscreen.NavigationController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import legal.consent.LegalDocumentType
import legal.consent.LegalLinksBuilder
import app.auth.google.SocialButtonsVO
import app.auth.google.SocialButtonsViewModel

class SignUpViewModel(
    private val currencyUseCase: CurrencyPickerViewModel,
    private val legalDocumentsInteractor: LegalLinksBuilder,
    private val signUpMapper: SignUpBlockLabels,
    private val fullscreenController: NavigationController,
    private val signUpUseCase: SignUpUseCase,
    private val socialButtonsUseCase: SocialButtonsViewModel,
    private val configRepository: ConfigRepositories,
) {
    /**
     * Each upstream emission is mapped to a fresh SignUpVO; collectors receive nothing until
     * visibilityFlow emits.
     */
    val socialButtonsState: Flow<SignUpVO> =
        socialButtonsUseCase.visibilityFlow.map(::mapSocialButtons)
    val currencies: Flow<List<CurrencyAdapterItem>> = currencyUseCase.currencyItems

    /**
     * Each click on a link pushes a new legal-document screen, so repeated clicks stack several
     * screens.
     */
    private fun legalAgreementText(): Spannable = legalDocumentsInteractor.buildLegalLinks(
        onClientAgreementClicked = ::showClientAgreement,
        onPrivacyPolicyClicked = ::showPrivacyPolicy)

    /**
     * Called for every visibility emission and for snapshots, so the title, labels and legal text
     * are rebuilt each time. The title depends only on whether the social block is visible.
     */
    private fun mapSocialButtons(socialButtonsVO: SocialButtonsVO) = SignUpVO(
        currencyLabelText = signUpMapper.buildTitle(socialButtonsVO.isSocialBlockVisible),
        socialButtonsVO = socialButtonsVO,
        logInButtonText = signUpMapper.buildAlreadyRegisteredLabel(),
        legalDocumentsLinkText = legalAgreementText(),
        isWorkingRulesVisible = configRepository.matchesGeo("BR"),
    )

    private fun showPrivacyPolicy() = fullscreenController.pushScreen(
        LegalDocumentsScreen(LegalDocumentType.PRIVACY))

    private fun showClientAgreement() = fullscreenController.pushScreen(
        LegalDocumentsScreen(LegalDocumentType.AGREEMENT))

    /**
     * Suspends until signUpUseCase.signUp returns; the currency ISO is taken from currencyUseCase
     * at this moment, not cached.
     */
    suspend fun signUp(email: String, password: String) {
        signUpUseCase.signUp(
            email = email,
            password = password,
            currencyIso = currencyUseCase.requireSelectedIso())
    }

    fun selectCurrency(currencyIso: String) {
        currencyUseCase.selectCurrency(currencyIso)
    }

    fun openSignIn() {
        fullscreenController.pushScreen(SignUpBlockScreen())
    }

    fun requestSignUp(
        email: String,
        password: String,
    ) {
        // Uses replaceScreen, so the current screen is swapped out for SignInScreen, which carries
        // the typed credentials and openedFrom "sign_up".
        fullscreenController.replaceScreen(
            screen = SignInScreen(
                openedFrom = "sign_up",
                email = email,
                password = password),
        )
    }

    /**
     * Returns currencyAdapterItems as a one-time value, unlike the currencies flow, which can
     * update.
     */
    fun getSupportedCurrencies(): List<CurrencyAdapterItem> = currencyUseCase.currencyAdapterItems

    /**
     * Synchronous counterpart of socialButtonsState for callers that need a state immediately.
     */
    fun getCurrentSocialButtons(): SignUpVO = mapSocialButtons(socialButtonsUseCase.currentVisibility())

    companion object
}
