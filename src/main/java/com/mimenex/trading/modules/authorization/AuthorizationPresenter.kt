package com.mimenex.trading.modules.authorization

import android.os.Bundle
import app.auth.flow.PendingMessage
import app.auth.flow.ScreenOrientationFactory
import app.fullscreen.NavigationController
import app.fullscreen.NavigationManipulator
import app.navigation.FragmentScreen
import app.sheet.SheetController
import app.sheet.SheetManipulator
import com.mimenex.trading.presentation.Presenter

class AuthorizationPresenter(
    private val sheetController: SheetController,
    private val fullscreenController: NavigationController,
    private val authorizationScreenSnackbarRepository: PendingMessage,
    private val authorizationUseCase: ScreenOrientationFactory
) : Presenter<AuthorizationActivity>() {

    /**
     * Every callback resolves the view at call time, and calls made while no view is attached are
     * dropped, but a push waits for the next view (a link's screen, taken while the activity is paused).
     */
    private fun bindSheetCallbacks() {
        sheetController.setManipulator(object : SheetManipulator {
            override fun show(screen: FragmentScreen) {
                // isPushed is true here and false in replace; otherwise both callbacks attach
                // the screen the same way.
                view?.attachSheetScreen(screen, isPushed = true)
            }

            override fun replace(screen: FragmentScreen) {
                view?.attachSheetScreen(screen, isPushed = false)
            }

            override fun dismiss() {
                view?.removeSheetScreen()
            }
        })
    }

    private fun bindFullscreenCallbacks() {
        fullscreenController.setManipulator(object : NavigationManipulator {
            override fun pushScreen(screen: FragmentScreen) {
                whenViewAttached { pushFullscreen(screen) }
            }

            override fun popScreen() {
                view?.popFullscreen()
            }

            override fun replaceScreen(screen: FragmentScreen) {
                view?.replaceFullscreen(screen)
            }
        })
    }

    private fun showPendingSnackbar() {
        val (type, text) = authorizationScreenSnackbarRepository.takeMessage()
        // The snackbar is shown only when both type and text are present.
        if (type != null && text != null) {
            view?.showSnackBar(type, text)
        }
    }

    override fun onViewAttached(view: AuthorizationActivity, isFirstCreation: Boolean) {
        super.onViewAttached(view, isFirstCreation)
        view.setOrientation(authorizationUseCase.createOrientation())
        // Orientation is reapplied on every attach, but the screen is attached only on first
        // creation.
        if (isFirstCreation) {
            view.attachScreen(authorizationUseCase.createScreen())
        }
    }

    override fun onViewResumed() {
        super.onViewResumed()
        showPendingSnackbar()
    }

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        // Bound once per presenter, so the callbacks outlive each view attach and detach.
        bindSheetCallbacks()
        bindFullscreenCallbacks()
    }
}
