/*
 * Hosts a stack of child-fragment screens inside a bottom-sheet dialog, starting from the screen
 * passed in the arguments; showScreen pushes further screens. Every child back-stack change calls
 * refreshSheet, which takes the last entry of navigationFragments and updates the header (title,
 * back button, visibility) and the peek height for it. Dialog back presses and the header back
 * button pop the child stack through navigateBack, while the close button dismisses the sheet.
 * When the dialog is shown, the sheet's height limits and collapsed state are set. The back-stack
 * listener is added in onCreate and removed in onDestroy.
 */
package com.mimenex.trading.modules.navigation.sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentDialog
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager.OnBackStackChangedListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentSheetBinding
import contextutil.dimenPx
import contextutil.getColorCompat
import contextutil.getWindowHeight
import contextutil.getWindowWidth
import contextutil.isLandscape
import app.core2.addFragment
import app.core2.navigateBack
import app.core2.navigationFragments
import app.core2.replaceFragment
import fragments.argument
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.navigation.FragmentScreen
import app.navigation.addBackPressedCallback
import app.sheet.SheetMarker
import app.tabs.ContentReadiness
import app.tabs.TabScreen
import ui.hideKeyboard
import ui.setImageTint
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * GONE removes the header from layout entirely, so the sheet content moves up instead of leaving
 * an empty gap.
 */
internal const val HEADER_VISIBLE: Int = View.VISIBLE
internal const val HEADER_HIDDEN: Int = View.GONE

class NavigationHolderBottomSheet : BottomSheetDialogFragment(), OnBackStackChangedListener {
    private val binding: FragmentSheetBinding by FragmentViewBindingProperty(ViewBindingReflector(FragmentSheetBinding::class.java)::bind)
    /**
     * Read under the key "initial_screen", the same key newInstance writes, so both strings must
     * stay equal.
     */
    private val initialScreen: FragmentScreen by argument<FragmentScreen>("initial_screen")
    /**
     * Coroutine collecting the current TabScreen's title; it is replaced on every refresh so only
     * one screen feeds the header at a time.
     */
    private var titleJob: Job? = null

    override fun getTheme(): Int = R.style.BottomSheetDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        childFragmentManager.addOnBackStackChangedListener(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : BottomSheetDialog(requireContext(), theme) {}.apply {
            // In landscape the dialog window draws edge to edge and hides the status and
            // navigation bars.
            if (requireContext().isLandscape) {
                val dialogWindow = requireNotNull(window)
                WindowCompat.setDecorFitsSystemWindows(dialogWindow, false)
                WindowInsetsControllerCompat(dialogWindow, dialogWindow.decorView)
                    .hide(WindowInsetsCompat.Type.systemBars())
            }

            // The behavior is set up only once the dialog is shown and its design_bottom_sheet
            // frame exists; if that frame is missing, nothing is configured.
            setOnShowListener {
                findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {
                    configureBehavior()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyHeaderColors()

        (dialog as ComponentDialog).addBackPressedCallback(viewLifecycleOwner, ::onBackPressed)

        binding.header.backView.setOnClickListener { onBackPressed() }
        binding.header.closeView.setOnClickListener { dismiss() }

        // Only on first creation: after recreation the child fragment manager restores its own
        // stack, and adding the initial screen again would duplicate it.
        if (savedInstanceState == null) {
            showScreen(initialScreen)
        }

        // Applies header and peek height to whatever screen is current now, including a restored
        // one, where no push happens here.
        refreshSheet()
    }

    override fun onBackStackChanged() = refreshSheet()

    override fun onDestroy() {
        childFragmentManager.removeOnBackStackChangedListener(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Closes the soft keyboard so it does not stay open over the host activity after the sheet
        // goes away.
        requireActivity().hideKeyboard()
        super.onDestroyView()
    }

    private fun onBackPressed(): Boolean = childFragmentManager.navigateBack()

    private fun refreshSheet() {
        // With no navigation fragment the header and peek height keep their previous state.
        val fragment = getCurrentFragment() ?: return
        updateHeaderVisibility(fragment)
        applyPeekHeight(fragment)
    }

    private fun updateHeaderVisibility(fragment: Fragment) {
        // Stops the previous screen's title collection so an old title cannot overwrite the new
        // one.
        titleJob?.cancel()
        titleJob = null
        if (fragment is TabScreen) {
            // Collection pauses while the fragment is below STARTED and ends with the fragment's
            // lifecycleScope or when another screen becomes current.
            titleJob = fragment.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    fragment.title.collect { binding.header.headerTitle.text = it }
                }
            }
            // Back is shown only with more than one entry: count 1 is the initial screen alone
            // (hidden), count 2 shows it.
            binding.header.backView.visibility = if (childFragmentManager.backStackEntryCount > 1) HEADER_VISIBLE else HEADER_HIDDEN
            binding.header.sheetHeaderRoot.visibility = HEADER_VISIBLE
        } else {
            binding.header.sheetHeaderRoot.visibility = HEADER_HIDDEN
        }
    }

    private fun getCurrentFragment(): Fragment? = childFragmentManager.navigationFragments.lastOrNull()

    private fun applyHeaderColors() {
        requireContext().let {
            val textColor = it.getColorCompat(R.color.white)
            binding.header.headerTitle.setTextColor(textColor)
            binding.header.backView.setImageTint(textColor)
            binding.header.closeView.setImageTint(textColor)
        }
    }

    private fun applyPeekHeight(fragment: Fragment) {
        // SheetMarker screens get the computed peek height; all others use the behavior's
        // automatic peek.
        bottomSheetBehavior.setPeekHeight(if (fragment is SheetMarker) getPeekHeight() else BottomSheetBehavior.PEEK_HEIGHT_AUTO)
    }

    private fun configureBehavior() {
        // Skips configuration if the fragment is not visible when the dialog reports it is shown.
        if (isVisible) {
            val maxSheetHeight = getMaxSheetHeight()

            bottomSheetBehavior.maxHeight = maxSheetHeight
            // Peek equals max height, so the collapsed state shows the sheet at full allowed
            // height; a later refreshSheet replaces this peek with applyPeekHeight's value.
            bottomSheetBehavior.peekHeight = maxSheetHeight
            bottomSheetBehavior.skipCollapsed = false
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    private val bottomSheetBehavior: BottomSheetBehavior<FrameLayout> get() = (dialog as BottomSheetDialog).behavior

    // Shorter window side plus a quarter of the difference to the longer side.
    private fun getPeekHeight(): Int {
        val screenHeight = requireContext().getWindowHeight()
        val screenWidth = requireContext().getWindowWidth()

        val shortSide = min(screenWidth, screenHeight)
        val longSide = max(screenWidth, screenHeight)

        // Integer division; e.g. a 1080 x 2400 window gives 1080 + (1320 / 4) = 1080 + 330 = 1410
        // px.
        return shortSide + ((longSide - shortSide) / 4)
    }

    private fun getMaxSheetHeight(): Int {
        val topPadding = requireContext().dimenPx(R.dimen.bottom_sheet_top_padding)
        // E.g. a 2400 px window with 48 px top padding gives a 2136 px maximum.
        return requireContext().getWindowHeight() - topPadding
    }

    fun showScreen(screen: FragmentScreen) {
        // ContentReadiness fragments are added over the current screen, which keeps its view; any
        // other fragment replaces the current screen in sheetContent.
        when (val fragment = screen.createFragment()) {
            is ContentReadiness -> childFragmentManager.addFragment(
                R.id.sheetContent,
                fragment,
                screen.tag,
                true
            )

            else -> childFragmentManager.replaceFragment(
                R.id.sheetContent,
                fragment,
                screen.tag,
                true
            )
        }
    }

    companion object {
        /**
         * bundleOf throws IllegalArgumentException for values it cannot store, so FragmentScreen
         * must be a type a Bundle accepts, such as Parcelable or Serializable.
         */
        fun newInstance(initialScreen: FragmentScreen) = NavigationHolderBottomSheet().apply {
            arguments = bundleOf("initial_screen" to initialScreen)
        }
    }
}
