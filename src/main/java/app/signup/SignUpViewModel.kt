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
    private val signUpUseCase: SignUpStrategy,
    private val socialButtonsUseCase: SocialButtonsViewModel,
    private val configRepository: ConfigRepositories,
) {
    val socialButtonsState: Flow<SignUpVo> =
        socialButtonsUseCase.visibilityFlow.map(::mapSocialButtons)
    val currencies: Flow<List<CurrencyAdapterItem>> = currencyUseCase.getCurrencyItems()

    private fun legalAgreementText(): Spannable = legalDocumentsInteractor.buildLegalLinks(
        onClientAgreementClick = ::showClientAgreement,
        onPrivacyPolicyClick = ::showPrivacyPolicy)

    /**
     * Called for every visibility emission and for snapshots, so the title, labels and legal text
     * are rebuilt each time. The title depends only on whether the line button is visible.
     */
    private fun mapSocialButtons(socialButtonsVO: SocialButtonsVO) = SignUpVo(
        title = signUpMapper.buildTitle(socialButtonsVO.lineButtonVisible),
        socialButtons = socialButtonsVO,
        alreadyRegistered = signUpMapper.buildAlreadyRegisteredLabel(),
        legalAgreement = legalAgreementText(),
        showBrazilContactEmail = configRepository.isCountry("BR"),
    )

    private fun showPrivacyPolicy() = fullscreenController.pushScreen(
        LegalDocumentsScreen(LegalDocumentType.PRIVACY))

    private fun showClientAgreement() = fullscreenController.pushScreen(
        LegalDocumentsScreen(LegalDocumentType.AGREEMENT))

    /**
     * The selected currency is read when sign-up runs, so the last value passed to selectCurrency
     * is the one sent.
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
        // Replaces the current screen instead of pushing one, so the credentials are passed to a
        // sign-in screen opened in "sign_up" mode.
        fullscreenController.replaceScreen(
            screen = SignInScreen(
                mode = "sign_up",
                email = email,
                password = password),
        )
    }

    fun getSupportedCurrencies(): List<CurrencyAdapterItem> = currencyUseCase.getCurrencyAdapterItems()

    /**
     * Uses the same mapping as socialButtonsState, so a snapshot matches what the flow would emit
     * for the same visibility.
     */
    fun getCurrentSocialButtons(): SignUpVo = mapSocialButtons(socialButtonsUseCase.currentVisibility())

    companion object
}
