package com.mimenex.trading.modules.trading

import S7gD8B2QutjMYmBjV78Sejo0eFr.DalraDorVO
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.provider.Settings
import android.view.OrientationEventListener
import androidx.activity.ComponentDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import app.core2.findBottomSheet
import app.core2.findDialogFragment
import app.di3.ScreenComponentProvider
import app.drawingtools.ActionSnackbar
import app.drawingtools.SnackbarData
import app.drawingtools.TextSnackbar
import app.navigation.FragmentScreen
import app.navigation.TabType
import app.navigation.addBackPressedCallback
import app.snackbar.analytics.showActionSnackbar
import app.snackbar.analytics.showSnackbar
import app.tabs.BackPressConsumer
import app.tabs.TabHostViews
import app.tabs.TabPresenter
import app.trading.screens.TradingComposables
import com.google.android.material.tabs.TabLayout
import com.mimenex.trading.R
import com.mimenex.trading.databinding.ActivityTradingBinding
import com.mimenex.trading.modules.navigation.dialog.NavigationHolderDialogFragment
import com.mimenex.trading.modules.navigation.sheet.NavigationHolderBottomSheet
import com.mimenex.trading.modules.navigation.tab.NavigationHolderFragment
import compose.ext.provideViewModelFactoryProvider
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import ui.binding.ViewBindingReflector

/**
 * The main screen after sign-in: the bottom tabs (each a [NavigationHolderFragment] in the pager),
 * fullscreen screens pushed over them, sheets, dialogs, the progress bar, snackbars and the
 * connection-error panel. What it shows is driven by [TradingPresenter].
 */
class TradingActivity : AppCompatActivity(), TabHostViews {

    private val presenter: TradingPresenter by lazy {
        ScreenComponentProvider.requireValue().tradingPresenter()
    }

    private lateinit var binding: ActivityTradingBinding
    private lateinit var tabPresenter: TabPresenter

    override val hostActivity: FragmentActivity get() = this
    override val tabLayout: TabLayout get() = binding.tabLayout
    override val fragmentManager: FragmentManager get() = supportFragmentManager
    override val viewPager: ViewPager2 get() = binding.viewPager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trading)
        binding = TradingActivityBindingRef(ViewBindingReflector(ActivityTradingBinding::class.java))
            .invoke(this) as ActivityTradingBinding
        tabPresenter = TabPresenter(this, presenter)
        tabPresenter.restoredTab = savedInstanceState?.getString(SAVED_TAB)?.let(app.navigation.TabType::valueOf)
        tabPresenter.setup()
        binding.connectionErrorPanel.setContent {
            presenter.viewModelFactoryProvider.provideViewModelFactoryProvider(TradingComposables.tradingComposable)
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding.tradingRoot) { view, insets ->
            presenter.applyWindowInsets(insets)
            ViewCompat.onApplyWindowInsets(view, insets)
        }
        addBackPressedCallback(this, object : BackPressConsumer {
            override fun consumeBackPress(): Boolean = TradingActivityBackPressedRef(this@TradingActivity).invoke()
        })
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                orientationAngles().collect(TradingActivityOrientationListener(this@TradingActivity))
            }
        }
        presenter.create(savedInstanceState)
        presenter.takeView(this, isFirstCreation = savedInstanceState == null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        tabPresenter.currentTabType?.let { outState.putString(SAVED_TAB, it.name) }
    }

    /** Leaving the trading room (the end of a session finishes it): its tabs' screens go, none is built again on the ended session. */
    override fun finish() {
        binding.viewPager.adapter = null
        super.finish()
    }

    override fun onDestroy() {
        presenter.dropView()
        presenter.destroy()
        super.onDestroy()
    }

    /**
     * Back goes to an open sheet first; else it pops the top fullscreen screen; false when none is pushed, so back
     * goes on to the tabs.
     */
    fun handleOnBackPressed(): Boolean {
        val sheet = supportFragmentManager.findBottomSheet()?.dialog as? ComponentDialog
        if (sheet != null) return true.also { sheet.onBackPressedDispatcher.onBackPressed() }
        if (supportFragmentManager.backStackEntryCount == 0) return false
        supportFragmentManager.popBackStack()
        return true
    }

    fun renderTabs(tabs: DalraDorVO) = tabPresenter.bind(tabs)

    /** Shows the tab of [tab] (the navigator's tab selection). */
    fun deselectTab(tab: TabType) = tabPresenter.selectTab(tab)

    /** Pushes [screen] over the current tab's screens. */
    fun showScreen(screen: FragmentScreen) = tabPresenter.addScreen(screen)

    /** Shows [screen] over the current tab's root screen, dropping the screens pushed before. */
    fun removeScreen(screen: FragmentScreen) = tabPresenter.replaceScreen(screen)

    /** Fullscreen, dialog and sheet requests taken while the room's state is saved (stopped), in their order. */
    private val pendingRequests = mutableListOf<() -> Unit>()

    /**
     * A request taken while the room was stopped runs once, when the room starts again; its screen, sheet or dialog (or
     * the screen it shows in an open one) is in place before the next one runs, as in a running room.
     */
    override fun onStart() {
        super.onStart()
        while (pendingRequests.isNotEmpty()) pendingRequests.removeAt(0).invoke().also {
            supportFragmentManager.run { executePendingTransactions(); fragments.forEach { it.childFragmentManager.executePendingTransactions() } }
        }
    }

    /** Whether [request] waits for the room to start again: its fragment manager has saved its state. */
    private fun queued(request: () -> Unit) = supportFragmentManager.isStateSaved.also { if (it) pendingRequests += request }

    fun pushScreen(screen: FragmentScreen) {
        if (queued { pushScreen(screen) }) return
        supportFragmentManager.beginTransaction()
            .add(R.id.fullscreenContent, NavigationHolderFragment.newInstance(screen, allowBackStack = true), screen.tag)
            .addToBackStack(screen.tag)
            .commit()
    }

    /** Pops the top screen: that of an open dialog (closing the dialog with its last screen), else a fullscreen one. */
    fun popScreen() {
        if (queued { popScreen() }) return
        val dialog = supportFragmentManager.findDialogFragment()
        when {
            dialog == null -> if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStack()
            dialog.childFragmentManager.backStackEntryCount > 1 -> dialog.childFragmentManager.popBackStack()
            else -> dialog.dismiss()
        }
    }

    fun pushDialog(screen: FragmentScreen) {
        if (queued { pushDialog(screen) }) return
        val dialog = supportFragmentManager.findDialogFragment()
        if (dialog == null) {
            NavigationHolderDialogFragment.newInstance(screen).show(supportFragmentManager, DIALOG_TAG)
        } else {
            dialog.showScreen(screen)
        }
    }

    /** Shows [screen] in a new sheet, or, when [isPushed] is false and a sheet is open, in place of its screen. */
    fun showSheetScreen(screen: FragmentScreen, isPushed: Boolean) {
        if (queued { showSheetScreen(screen, isPushed) }) return
        val sheet = supportFragmentManager.findBottomSheet()
        if (isPushed || sheet == null) {
            NavigationHolderBottomSheet.newInstance(screen).show(supportFragmentManager, SHEET_TAG)
        } else {
            sheet.showScreen(screen)
        }
    }

    fun dismissSheet() {
        if (queued { dismissSheet() }) return
        supportFragmentManager.findBottomSheet()?.dismiss()
    }

    fun showSnackbar(data: SnackbarData) {
        when (data) {
            is TextSnackbar -> binding.viewPagerCoordinatorLayout.showSnackbar(data.type, data.text)
            is ActionSnackbar -> binding.viewPagerCoordinatorLayout.showActionSnackbar(
                type = data.type,
                text = data.text,
                actionText = data.actionText,
                duration = data.duration,
                listener = data.action,
                gravity = data.gravity,
            )
        }
    }

    fun setProgressBarVisible(isVisible: Boolean) {
        binding.asyncProgressBar.isVisible = isVisible
    }

    /** A null orientation leaves the choice to the system. */
    fun setScreenOrientation(orientation: Int?) {
        requestedOrientation = orientation ?: ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    fun onOrientationAngleChange(angle: Int) {
        val isAutoRotationEnabled =
            Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1
        presenter.setScreenOrientation(angle, isAutoRotationEnabled)
    }

    /** The device's angle from the orientation sensor while it is known. */
    private fun orientationAngles(): Flow<Int> = callbackFlow {
        val listener = object : OrientationEventListener(this@TradingActivity) {
            override fun onOrientationChanged(orientation: Int) {
                if (orientation != ORIENTATION_UNKNOWN) trySend(orientation)
            }
        }
        listener.enable()
        awaitClose { listener.disable() }
    }

    private companion object {
        const val SHEET_TAG = "trading_sheet"
        const val DIALOG_TAG = "trading_dialog"
        const val SAVED_TAB = "trading_tab"
    }
}
