/*
 * Builds the update use case and the card view model over a FakeAppUpdateManager. It then steps
 * the fake through Play's update stages and reads the state the card emits. After each stage the
 * main looper is idled, because the fake completes its tasks there; the state is only checked
 * after that. Collectors run on the Unconfined dispatcher, so emitted values land on the test
 * thread, and each test cancels its collector at the end.
 */
package app.inappupdate2

import android.os.Looper
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import app.providers.InAppUpdateProviders
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.common.IntentSenderForResultStarter
import com.google.android.play.core.install.model.AppUpdateType
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.modules.profile.inapp.update.InAppUpdateState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The in-app update card - nothing known is no card; a flexible download in progress shows its percentage,
 * a finished download "tap to install". Built with the app's providers over Play's FakeAppUpdateManager.
 */
@RunWith(AppHostRunner::class)
class InAppUpdateCardTest {

    /**
     * A getter, so each use reads the component current for the running test.
     */
    private val root get() = MainComponentProvider.requireValue() as TradingComponent

    @Test
    fun theCardFollowsTheDownload() {
        val playStore = FakeAppUpdateManager(root.context)
        val useCase = InAppUpdateProviders.createInAppUpdateUseCase(root.analyticsTracker, playStore)
        val card = InAppUpdateProviders.createInAppUpdateCardViewModel(useCase, root.graph.inAppUpdateStateFactory)
        // 1 000 is the version code the fake reports as available.
        playStore.setUpdateAvailable(1_000)
        var state: InAppUpdateState? = null
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { card.getCardState().collect { state = it } }
        // Until Play answers (its task completes on the main looper) nothing is known: no card.
        assertEquals(InAppUpdateState.NotAvailable, state)
        shadowOf(Looper.getMainLooper()).idle()

        // The starter ignores its arguments; with the fake, no screen has to be launched.
        useCase.startUpdate(IntentSenderForResultStarter { _, _, _, _, _, _, _ -> })
        playStore.userAcceptsUpdate()
        playStore.downloadStarts()
        // 512 of 2 048 bytes is 512 / 2048 = 0.25, so the card shows "25%" with a progress of 25.
        playStore.setTotalBytesToDownload(2_048)
        playStore.setBytesDownloaded(512)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(InAppUpdateState.Downloading(R.string.downloading, "25%", 25), state)

        playStore.downloadCompletes()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.string.tap_to_install, (state as InAppUpdateState.AvailableInstall).descriptionRes)
        collector.cancel()
    }

    @Test
    fun anUpdateAllowingOnlyTheImmediateFlowStartsIt() {
        val playStore = FakeAppUpdateManager(root.context)
        val useCase = InAppUpdateProviders.createInAppUpdateUseCase(root.analyticsTracker, playStore)
        // Only IMMEDIATE is allowed for this update, so startUpdate must pick the immediate flow.
        playStore.setUpdateAvailable(1_000, AppUpdateType.IMMEDIATE)
        // The info flow is collected, and the looper idled, so the use case holds the update info
        // before startUpdate runs.
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { useCase.appUpdateInfoFlow.collect {} }
        shadowOf(Looper.getMainLooper()).idle()

        useCase.startUpdate(IntentSenderForResultStarter { _, _, _, _, _, _, _ -> })
        assertTrue(playStore.isImmediateFlowVisible)
        assertFalse(playStore.isConfirmationDialogVisible)
        collector.cancel()
    }
}
