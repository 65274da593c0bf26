/*
 * Routes screen navigation and sheet requests to a BriroNiaActivity and sets up its first screen
 * from launch arguments. onCreate installs manipulators on the fullscreen and sheet controllers
 * that forward each request to whatever view is attached. On the first view creation the presenter
 * reads CashierOpeningArguments from the intent, resolves the fragment, records analytics by
 * action and opens the screen. The restarter's finish listener lives from view attach to view
 * destroy, and the coroutine scope is destroyed with the presenter.
 */
package com.mimenex.trading.modules.brironia

import app.cashier.CashierOpeningArguments
import app.fullscreen.NavigationController
import app.fullscreen.NavigationManipulator
import app.navigation.FragmentScreen
import app.profile.AppRestarter
import sheet.SheetController
import app.sheet.SheetManipulator
import cashier2.CashierFragmentResolver
import android.os.Build
import android.os.Bundle
import com.mimenex.trading.common.analitycs.PaymentAnalytics
import com.mimenex.trading.presentation.Presenter
import app.mvp.CoroutineScopeDestructor

class BriroNiaPresenter(
    private val paymentAnalytics: PaymentAnalytics,
    private val splashScreenRunner: AppRestarter,
    private val fullscreenController: NavigationController,
    private val sheetController: SheetController,
    briroNiaScreensUseCase: CashierFragmentResolver,
    private val coroutineScopeDestructor: CoroutineScopeDestructor,
) : Presenter<BriroNiaActivity>() {
    private val screensUseCase = briroNiaScreensUseCase

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        registerFullscreenCallbacks()
        registerSheetCallbacks()
    }

    override fun onViewCreated(view: BriroNiaActivity, isFirstCreation: Boolean) {
        super.onViewCreated(view, isFirstCreation)
        // Later view creations skip this, so the screen is not reopened and the open events are
        // not tracked again.
        if (isFirstCreation) {
            readArguments(view)
        }
    }

    override fun onViewAttached(view: BriroNiaActivity) {
        super.onViewAttached(view)
        // The bound reference captures this activity instance, which is why onDestroyView clears
        // the listener.
        splashScreenRunner.setFinishActivityListener(view::finish)
    }

    override fun onDestroyView() {
        splashScreenRunner.clearFinishListener()
        super.onDestroyView()
    }

    override fun onDestroy() {
        coroutineScopeDestructor.destroy()
        super.onDestroy()
    }

    private fun registerFullscreenCallbacks() {
        fullscreenController.setManipulator(
            object : NavigationManipulator {
                override fun pushScreen(screen: FragmentScreen) {
                    // The safe call drops requests that arrive while no view is attached; they are
                    // not queued.
                    view?.pushScreen(screen)
                }

                override fun popScreen() {
                    view?.popScreen()
                }

                override fun replaceScreen(screen: FragmentScreen) {
                    view?.replaceScreen(screen)
                }
            },
        )
    }

    private fun registerSheetCallbacks() {
        sheetController.setManipulator(
            object : SheetManipulator {
                override fun show(screen: FragmentScreen) {
                    view?.presentSheet(screen, true)
                }

                override fun dismiss() {
                    view?.dismissSheet()
                }

                override fun replace(screen: FragmentScreen) {
                    // Replace differs from show only in passing false as presentSheet's second
                    // argument.
                    view?.presentSheet(screen, false)
                }
            },
        )
    }

    private fun readArguments(view: BriroNiaActivity) {
        val intent = view.intent
        // API 33 and up use the typed overload; older versions use the deprecated call plus a safe
        // cast, so an extra of another type yields null.
        val arguments = if (Build.VERSION.SDK_INT >= 33) {
            val serializable = intent.getSerializableExtra(
                "arguments",
                CashierOpeningArguments::class.java,
            )

            serializable
        } else {
            @Suppress("DEPRECATION")
            (intent.getSerializableExtra("arguments") as? CashierOpeningArguments)
        } ?: run {
            throw IllegalArgumentException(
                buildString {
                    append("Serializable with key=")
                    append("arguments")
                    append(" not found")
                },
            )
        }

        // The fragment is resolved before analytics, so if resolution throws, nothing is tracked.
        val screen = screensUseCase.resolveFragment(arguments)
        handleAction(action = arguments.action, openFrom = arguments.openFrom)

        view.openScreen(fragmentScreen = screen, isBackButtonAlwaysVisible = arguments.isBackButtonAlwaysVisible)
    }

    private fun handleAction(action: String, openFrom: String?) {
        when (action) {
            "payment_action" -> {
                // A null openFrom is sent as an empty string to both events.
                paymentAnalytics.trackPaymentOpen(from = openFrom.orEmpty())
                paymentAnalytics.trackCashierOpen(from = openFrom.orEmpty())
            }
            else -> {
                // Every action other than "payment_action", including an empty one, lands here.
                paymentAnalytics.showPaymentWithdrawOpenNotification()
            }
        }
    }

    fun closeManually() {
        // The "manual" value sets this close apart from other ways of closing.
        paymentAnalytics.trackCashierClose(how = "manual")
    }
}
