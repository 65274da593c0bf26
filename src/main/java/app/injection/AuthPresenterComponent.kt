/*
 * Declares an injection component that supplies each authorization presenter: sign-in, sign-up,
 * welcome stories, password reset, two-factor and the social sign-up steps for email, currency and
 * password. A nested Builder creates the component. FeatureComponent extends it without adding
 * presenters.
 */
package app.injection

import com.mimenex.trading.modules.authorization.AuthorizationPresenter
import com.mimenex.trading.modules.authorization.resetPassword.ResetPasswordPresenter
import com.mimenex.trading.modules.authorization.signin.SignInPresenter
import com.mimenex.trading.modules.authorization.signup.SignUpPresenter
import com.mimenex.trading.modules.authorization.signup.social.currency.SocialAuthCurrencyInputPresenter
import com.mimenex.trading.modules.authorization.signup.social.email.SocialAuthEmailInputPresenter
import com.mimenex.trading.modules.authorization.signup.social.password.SocialAuthPasswordInputPresenter
import com.mimenex.trading.modules.authorization.twoFactorAuth.TwoFactorAuthPresenter
import com.mimenex.trading.modules.authorization.welcome.WelcomeStoriesPresenter

interface AuthPresenterComponent {
    fun signInPresenter(): SignInPresenter

    fun welcomeStoriesPresenter(): WelcomeStoriesPresenter

    fun socialAuthEmailInputPresenter(): SocialAuthEmailInputPresenter

    fun signUpPresenter(): SignUpPresenter

    fun resetPasswordPresenter(): ResetPasswordPresenter

    fun authorizationPresenter(): AuthorizationPresenter

    fun socialAuthCurrencyInputPresenter(): SocialAuthCurrencyInputPresenter

    fun socialAuthPasswordInputPresenter(): SocialAuthPasswordInputPresenter

    fun twoFactorAuthPresenter(): TwoFactorAuthPresenter

    interface Builder {
        fun build(): AuthPresenterComponent
    }
}

/** The name AppComponent gives this component (its feature builder). */
interface FeatureComponent : AuthPresenterComponent {
    /**
     * It adds no members, so any FeatureComponent.Builder can be used where an
     * AuthPresenterComponent.Builder is expected, and its build() still returns the
     * AuthPresenterComponent type.
     */
    interface Builder : AuthPresenterComponent.Builder
}
