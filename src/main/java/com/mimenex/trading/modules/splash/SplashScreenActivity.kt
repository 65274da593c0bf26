/*
 * Runs the launch screen as a view of its presenter. onCreate binds the layout, wires retry,
 * update and back handling, shows the loading state, then creates and attaches the presenter,
 * which afterwards calls the show and set methods. The state views share one area. showOnly makes
 * exactly one of them, or none, visible, and resets the retry view and the update button. Each
 * state method therefore calls it before making its own changes. Going to authorization finishes
 * this activity.
 */
package com.mimenex.trading.modules.splash

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import app.buildinfo.SplashScreenVO
import app.di3.MainComponentProvider
import app.loadingscreen.LoadingScreenWithButtonVO
import app.loadingscreen.MaintenanceInfo
import app.loadingscreen.MaintenanceInfoData
import app.navigation.addBackPressedCallback
import app.tabs.BackPressConsumer
import com.mimenex.trading.R
import com.mimenex.trading.databinding.ActivitySplashBinding
import com.mimenex.trading.modules.authorization.AuthorizationActivity
import ui.binding.ViewBindingReflector
import ui.textswitcher.TextSwitcherVO

/**
 * The launcher: shows the logo, rotating taglines and the loading progress while the core starts,
 * then hands over to trading or authorization. What it shows is driven by [SplashScreenPresenter].
 */
class SplashScreenActivity : AppCompatActivity() {

    private val presenter: SplashScreenPresenter by lazy {
        MainComponentProvider.requireValue().getSplashPresenter()
    }
    /**
     * Assigned in onCreate; every other method reads it, so none of them may run before onCreate.
     */
    private lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Created after setContentView, on the layout that has just been set.
        binding = BindingFactoryReference(ViewBindingReflector(ActivitySplashBinding::class.java))
            .invoke(this) as ActivitySplashBinding
        binding.tryAgainView.setOnRetryClickListener { presenter.reload() }
        binding.updateAppView.updateAppButton.setOnClickListener { UpdateAppReference(presenter).invoke() }
        addBackPressedCallback(this, object : BackPressConsumer {
            override fun consumeBackPress(): Boolean = OnBackPressedReference(this@SplashScreenActivity).invoke()
        })
        // Loading is on screen before the presenter is created and attached, so it shows before
        // the presenter's first call.
        showLoading()
        presenter.create(savedInstanceState)
        // isFirstCreation is true only on a fresh launch, not on a recreation with saved state.
        presenter.takeView(this, isFirstCreation = savedInstanceState == null)
    }

    override fun onDestroy() {
        // The view is dropped before the presenter is destroyed.
        presenter.dropView()
        presenter.destroy()
        super.onDestroy()
    }

    fun renderSplashScreenVO(vo: SplashScreenVO) {
        // showMaintenanceInfo may later replace the version label.
        binding.versionLabel.text = vo.buildInfo
        binding.cfdLicensesView.root.isVisible = vo.isLicenseVisible
        binding.welcomeMessage.text = vo.welcomeText
    }

    fun setLogo(logo: Drawable) {
        binding.splashLogo.setImageDrawable(logo)
    }

    fun showTexts(texts: TextSwitcherVO) {
        binding.textSwitcher.applyState(texts)
    }

    fun setLoadingProgress(progress: Int) {
        binding.splashProgressBar.setProgressCompat(progress, true)
    }

    fun setVpnStatusVisibility(isVisible: Boolean) {
        binding.vpnStatusView.root.isVisible = isVisible
    }

    fun showLoading() = showOnly(binding.loadingLayout)

    fun showReconnecting() {
        showOnly(binding.loadingLayout)
        // Must come after showOnly, which hides reconnectingMessage along with the other state
        // views.
        binding.reconnectingMessage.setText(R.string.splash_reconnecting)
        binding.reconnectingMessage.isVisible = true
    }

    fun showNeedReconnection() {
        // Hides every state view; the retry view is shown afterwards because showOnly hides it
        // too.
        showOnly(null)
        binding.tryAgainView.show()
    }

    fun showNeedUpdate() = showOnly(binding.updateAppView.root)

    fun showMaintenanceInfo(info: MaintenanceInfo) {
        // showOnly first makes the update button visible again, so the else branch below can still
        // hide it for other info types.
        showOnly(binding.updateAppView.root)
        binding.versionLabel.text = info.buildInfo
        // Only these two info types carry a button text; any other type hides the button.
        when (info) {
            is MaintenanceInfoData -> binding.updateAppView.updateAppButton.text = info.buttonText
            is LoadingScreenWithButtonVO -> binding.updateAppView.updateAppButton.text = info.buttonText
            else -> binding.updateAppView.updateAppButton.isVisible = false
        }
        // a trading halt sends to the mobile web; a forced update asks for the new version
        binding.updateAppView.updateAppMessage.setText(
            if (info is MaintenanceInfoData) R.string.trading_halt_message else R.string.update_app_message
        )
    }

    /** The brand background fades in while the loading goes on. */
    fun showBrandWarmUp() {
        showOnly(binding.loadingLayout)
        // The value runs from 0 to 1 over the animator's default duration, and each frame's value
        // is handed to AnimateBackgroundReference, for example 0.5 halfway through.
        ValueAnimator.ofFloat(0f, 1f).apply {
            val animateBackground = AnimateBackgroundReference(this@SplashScreenActivity)
            addUpdateListener { animateBackground(it.animatedValue as Float) }
            start()
        }
    }

    fun animateBackground(fraction: Float) {
        // Alpha equals the fraction: 0 is transparent and 1 is fully opaque.
        binding.splashBackground.alpha = fraction
    }

    fun showGooglePlayServicesInstall() = showOnly(binding.googlePlayServicesInstallView)

    fun showNoAvailableTradingPlatform() = showOnly(binding.noAssetsView.root)

    fun showAuthorization() {
        startActivity(Intent(this, AuthorizationActivity::class.java))
        // Finishing removes the splash from the back stack, so going back from authorization does
        // not return here.
        finish()
    }

    /** Back on the splash leaves the app. */
    fun handleOnBackPressed(): Boolean {
        finish()
        // Returning true marks the back press as handled.
        return true
    }

    /** Shows [view] (or nothing) in the splash's state area and hides the other state views. */
    private fun showOnly(view: View?) {
        // Views are compared by identity, so only the given view is shown; null hides all five.
        listOf(
            binding.loadingLayout,
            binding.reconnectingMessage,
            binding.updateAppView.root,
            binding.googlePlayServicesInstallView,
            binding.noAssetsView.root,
        ).forEach { it.isVisible = it === view }
        // Turns back on the update button that showMaintenanceInfo may have hidden, so each state
        // starts with it visible.
        binding.updateAppView.updateAppButton.isVisible = true
        binding.tryAgainView.hide()
    }
}
