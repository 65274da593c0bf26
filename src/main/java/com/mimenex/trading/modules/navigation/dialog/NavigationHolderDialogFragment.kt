/*
 * A full-screen dialog that hosts its own stack of child fragment screens. onCreateDialog inflates
 * the layout once and keeps it in contentView. onCreateView returns that same view, so the dialog
 * and the fragment share it, and onDestroyView releases it. On first creation the screen from the
 * arguments is shown, and later screens go through showScreen into dialogContentRoot. Back presses
 * go to the child fragment manager, and on show the window and alert panels are stretched to fill
 * the screen.
 */
package com.mimenex.trading.modules.navigation.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import androidx.activity.ComponentDialog
import androidx.annotation.IdRes
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.core2.addFragment
import app.core2.arg
import app.core2.navigateBack
import app.core2.replaceFragment
import app.navigation.Navigation.FragmentScreen
import app.navigation.addBackPressedCallback
import app.tabs.ContentReadiness
import app.ui.hideKeyboardInActivity
import com.mimenex.trading.R

class NavigationHolderDialogFragment : DialogFragment() {

    companion object {
        fun newInstance(initialScreen: FragmentScreen) = NavigationHolderDialogFragment().apply {
            // The key must match the one read by the arg delegate for initialScreen.
            arguments = bundleOf("initial_screen" to initialScreen)
        }
    }

    private val initialScreen by arg<FragmentScreen>("initial_screen")

    private var contentView: View? = null

    override fun getTheme(): Int = R.style.FullscreenDialog

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // It is inflated with no parent because the dialog, not a container, hosts it. Its size is
        // set later by setPanelMatchParent.
        contentView = requireActivity().layoutInflater.inflate(R.layout.fragment_dialog, null)

        return AlertDialog.Builder(requireContext(), theme)
            .setView(contentView)
            .create()
            .apply {
                // Resizing waits for show, once the alert layout holding these panel ids is in the
                // window.
                setOnShowListener { onDialogShow(it) }
            }
    }

    /**
     * Returns the cached/inflated content view
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = contentView

    override fun onDestroyView() {
        requireActivity().hideKeyboardInActivity()
        super.onDestroyView()
        // Dropping the reference stops a destroyed view from being kept; the next onCreateDialog
        // inflates a fresh one.
        contentView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as ComponentDialog).addBackPressedCallback(viewLifecycleOwner, ::onBackPressed)
        // After a restore the child fragment manager restores its own screens, so showing the
        // initial screen again would duplicate it.
        if (savedInstanceState == null) {
            showScreen(initialScreen)
        }
    }

    private fun onDialogShow(dialog: DialogInterface) {
        (dialog as Dialog).window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }

        // Stretch the dialog's panels over the whole window.
        dialog.setPanelMatchParent(R.id.parentPanel)
        dialog.setPanelMatchParent(R.id.customPanel)
        dialog.setPanelMatchParent(R.id.custom)
    }

    private fun Dialog.setPanelMatchParent(@IdRes id: Int) {
        // A panel id that is not found is skipped through the safe calls.
        window?.findViewById<ViewGroup>(id)?.apply {
            layoutParams = layoutParams.apply {
                width = MATCH_PARENT
                height = MATCH_PARENT
            }
        }
    }

    fun showScreen(screen: FragmentScreen) {
        val fragment = screen.createFragment()
        // Fragments implementing `ContentReadiness` are added on top instead of replacing
        // the current one
        if (fragment is ContentReadiness)
            childFragmentManager.addFragment(R.id.dialogContentRoot, fragment, screen.tag, true)
        else
            childFragmentManager.replaceFragment(R.id.dialogContentRoot, fragment, screen.tag, true)
    }

    /**
     * The callback receives the Boolean result of navigateBack.
     */
    private fun onBackPressed(): Boolean = childFragmentManager.navigateBack()
}
