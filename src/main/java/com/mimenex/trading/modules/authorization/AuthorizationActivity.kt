package com.mimenex.trading.modules.authorization

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.auth.flow.AuthorizationVO
import app.core2.findBottomSheet
import app.core2.navigateBack
import app.core2.replaceFragment
import app.di3.SecondaryComponentProvider
import app.navigation.FragmentScreen
import app.navigation.addBackPressedCallback
import app.snackbar.analytics.SnackbarType
import app.snackbar.analytics.showSnackbarRes
import app.tabs.BackPressConsumer
import com.mimenex.trading.R
import com.mimenex.trading.databinding.ActivityAuthorizationBinding
import com.mimenex.trading.modules.navigation.sheet.NavigationHolderBottomSheet
import ui.binding.ViewBindingReflector

/**
 * Hosts the authorization screens: the first one, the screens pushed over it and the sheets shown
 * above them. What it shows is driven by [AuthorizationPresenter], which holds the activity from
 * resume to pause.
 */
class AuthorizationActivity : AppCompatActivity() {

    private val presenter: AuthorizationPresenter by lazy {
        SecondaryComponentProvider.requireValue().authorizationPresenter()
    }

    private lateinit var binding: ActivityAuthorizationBinding

    /** True until the presenter first takes this activity, unless it was recreated from saved state. */
    private var isFirstView = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_authorization)
        binding = BindingFunction(ViewBindingReflector(ActivityAuthorizationBinding::class.java)).invoke(this)
        isFirstView = savedInstanceState == null
        addBackPressedCallback(this, object : BackPressConsumer {
            override fun consumeBackPress(): Boolean = handleOnBackPressed()
        })
        presenter.create(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        presenter.takeView(this, isFirstView)
        isFirstView = false
    }

    override fun onPause() {
        presenter.dropView()
        super.onPause()
    }

    override fun onDestroy() {
        presenter.destroy()
        super.onDestroy()
    }

    /** Pops the top screen; false when only the first screen is left, so the activity closes. */
    fun handleOnBackPressed(): Boolean = supportFragmentManager.navigateBack()

    fun setOrientation(vo: AuthorizationVO) {
        requestedOrientation = vo.screenOrientation
        window.setSoftInputMode(vo.softInputMode)
    }

    /** Shows the first screen; it stays under the back stack, so back on it closes the activity. */
    fun attachScreen(screen: FragmentScreen) {
        supportFragmentManager.replaceFragment(binding.fragmentContainer.id, screen.createFragment(), screen.tag, addToBackStack = false)
    }

    fun pushFullscreen(screen: FragmentScreen) {
        supportFragmentManager.replaceFragment(binding.fragmentContainer.id, screen.createFragment(), screen.tag, addToBackStack = true)
    }

    fun popFullscreen() {
        if (!handleOnBackPressed()) finish()
    }

    /** Puts [screen] in place of the top screen. */
    fun replaceFullscreen(screen: FragmentScreen) {
        supportFragmentManager.popBackStack()
        pushFullscreen(screen)
    }

    /** Shows [screen] in a new sheet, or, when [isPushed] is false and a sheet is open, in place of its screen. */
    fun attachSheetScreen(screen: FragmentScreen, isPushed: Boolean) {
        val sheet = supportFragmentManager.findBottomSheet()
        if (isPushed || sheet == null) {
            NavigationHolderBottomSheet.newInstance(screen).show(supportFragmentManager, SHEET_TAG)
        } else {
            sheet.showScreen(screen)
        }
    }

    fun removeSheetScreen() {
        supportFragmentManager.findBottomSheet()?.dismiss()
    }

    fun showSnackBar(type: SnackbarType, textRes: Int) {
        binding.authorizationRoot.showSnackbarRes(type, textRes)
    }

    private companion object {
        const val SHEET_TAG = "authorization_sheet"
    }
}
