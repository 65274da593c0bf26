package app.auth.google

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistryOwner

interface SignInController {
    fun startSignIn()
    fun cancelSignIn()
    fun handleResult(data: Intent?)
    /**
     * A listener attaches through a ready launcher or by registering with an owner.
     */
    fun registerLauncher(activityLauncher: ActivityResultLauncher<Intent>, listener: SocialLoginCallback)
    fun registerWithOwner(activityResultRegistryOwner: ActivityResultRegistryOwner, listener: SocialLoginCallback)
}

/** A social network's sign-in, under the name the sign-in presenter and the DI module use. */
typealias SocialLoginStrategy = SignInController
