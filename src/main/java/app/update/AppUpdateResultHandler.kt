/*
 * Connects the in-app update manager to the Activity Result API. register must run first so the
 * launcher exists; it is registered with onUpdateActivityResult as its callback.
 * startUpdateIfNeeded then reads the current update info and either requests a flexible update or
 * starts an immediate one through resultCallback, whose arguments deliverResult repackages and
 * launches.
 */
package app.update

import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.ktx.isFlexibleUpdateAllowed
import com.google.android.play.core.ktx.isImmediateUpdateAllowed
import app.core2.registerLauncher
import com.google.android.play.core.common.IntentSenderForResultStarter

class AppUpdateResultHandler(
    private val inAppUpdateUseCase: InAppUpdateManager2
) {

    /**
     * Stays null until register runs, so an update started earlier launches nothing.
     */
    private var launcher: ActivityResultLauncher<IntentSenderRequest>? = null

    private val resultCallback = IntentSenderForResultStarter { intent, requestCode,
                                                        fillInIntent, flagsMask, flagsValues,
                                                        extraFlags, options ->
        deliverResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options)
    }

    private fun deliverResult(
        intent: IntentSender, requestCode: Int,
        fillInIntent: Intent?, flagsMask: Int, flagsValues: Int,
        extraFlags: Int, options: Bundle?
    ) {
        // requestCode, extraFlags and options are dropped; setFlags takes values before mask, the
        // reverse of the parameter order.
        val request = IntentSenderRequest.Builder(intent)
            .setFillInIntent(fillInIntent)
            .setFlags(flagsValues, flagsMask)
            .build()
        launcher?.launch(request)
    }

    fun startUpdateIfNeeded() {
        inAppUpdateUseCase.appUpdateInfo?.let {
            // Flexible is checked first, so it wins when both kinds are allowed.
            if (it.isFlexibleUpdateAllowed) {
                inAppUpdateUseCase.onUpdateRequested()
            } else if (it.isImmediateUpdateAllowed) {
                inAppUpdateUseCase.startUpdate(resultCallback)
            }
        }
    }

    fun register(activity: AppCompatActivity) {
        launcher = activity.registerLauncher(
            inAppUpdateUseCase::onUpdateActivityResult
        )
    }

}
