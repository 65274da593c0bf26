package com.mimenex.trading.modules.brironia

import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import app.core2.findBottomSheet
import app.core2.navigateBack
import app.core2.replaceFragment
import app.di3.ErrorComponentProvider
import app.navigation.FragmentScreen
import com.mimenex.trading.R
import com.mimenex.trading.databinding.ActivityBriroNiaBinding
import com.mimenex.trading.modules.navigation.sheet.NavigationHolderBottomSheet

/**
 * The native cashier: one container that shows the cashier screen named by the opening
 * arguments, the screens pushed over it and the sheets shown above it. What it shows is driven by
 * [BriroNiaPresenter], which holds the activity from resume to pause.
 */
class BriroNiaActivity : AppCompatActivity() {

    private val presenter: BriroNiaPresenter by lazy {
        ErrorComponentProvider.requireValue().getBriroNiaPresenter()
    }

    private lateinit var binding: ActivityBriroNiaBinding

    /** True until the presenter first takes this activity, unless it was recreated from saved state. */
    private var isFirstView = true

    /** Whether the opened cashier screen keeps its back button even as the first screen. */
    var isBackButtonAlwaysVisible = false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBriroNiaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        isFirstView = savedInstanceState == null
        onBackPressedDispatcher.addCallback(this) {
            if (!supportFragmentManager.navigateBack()) {
                presenter.closeManually()
                finish()
            }
        }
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

    fun openScreen(fragmentScreen: FragmentScreen, isBackButtonAlwaysVisible: Boolean) {
        this.isBackButtonAlwaysVisible = isBackButtonAlwaysVisible
        supportFragmentManager.replaceFragment(R.id.fragmentContainer, fragmentScreen.createFragment(), fragmentScreen.tag, addToBackStack = true)
    }

    fun pushScreen(screen: FragmentScreen) {
        supportFragmentManager.replaceFragment(R.id.fragmentContainer, screen.createFragment(), screen.tag, addToBackStack = true)
    }

    fun popScreen() {
        onBackPressedDispatcher.onBackPressed()
    }

    /** Puts [screen] in place of the top screen. */
    fun replaceScreen(screen: FragmentScreen) {
        supportFragmentManager.popBackStack()
        pushScreen(screen)
    }

    /** Shows [screen] in a new sheet, or, when [isNew] is false and a sheet is open, in place of its screen. */
    fun presentSheet(screen: FragmentScreen, isNew: Boolean) {
        val sheet = supportFragmentManager.findBottomSheet()
        if (isNew || sheet == null) {
            NavigationHolderBottomSheet.newInstance(screen).show(supportFragmentManager, SHEET_TAG)
        } else {
            sheet.showScreen(screen)
        }
    }

    fun dismissSheet() {
        supportFragmentManager.findBottomSheet()?.dismiss()
    }

    private companion object {
        const val SHEET_TAG = "briro_nia_sheet"
    }
}
