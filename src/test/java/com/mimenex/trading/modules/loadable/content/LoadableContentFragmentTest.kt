/*
 * Drives a LoadableContentFragment subclass through loading, empty and error, then recreates its
 * activity and checks what the restored fragment reports and draws. The four state hooks only
 * append a label to drawn, so each assertion compares the order of hook calls rather than any
 * view. The first fragment's list shows that every show call reaches its own hook at once, and the
 * second fragment's list shows what is drawn again after recreation.
 */
package com.mimenex.trading.modules.loadable.content

import android.app.Application
import androidx.fragment.app.FragmentActivity
import app.money.StatusUseCase
import app.mvp.ScopeProvider
import com.mimenex.trading.R
import com.mimenex.trading.presentation.AsyncPresenter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import presenters.PresenterFactory
import ui.loadstate.LoadState

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoadableContentFragmentTest {

    class ScreenPresenter : AsyncPresenter<ScreenFragment>(ScopeProvider(StatusUseCase()))

    /** A content screen that records which of its states was drawn. */
    class ScreenFragment : LoadableContentFragment<ScreenPresenter>(R.layout.view_progressbar, PresenterFactory { ScreenPresenter() }) {
        val drawn = mutableListOf<String>()
        override fun onLoadingState() { drawn += "loading" }
        override fun onDataState() { drawn += "data" }
        override fun onEmptyState() { drawn += "empty" }
        override fun onErrorState() { drawn += "error" }
    }

    @Test
    fun eachStateDrawsItsOwnViewAndTheLastOneIsRedrawnAfterRecreation() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val first = ScreenFragment()
        // commitNow attaches the fragment synchronously, so the show calls below reach a fragment
        // already in the activity; the tag is how the recreated instance is found after recreate.
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, first, "screen").commitNow()

        first.showLoading()
        first.showEmpty()
        first.showError()
        // Recreation builds a new ScreenFragment instance whose drawn list starts empty, so
        // anything in it afterwards comes from restoring the state.
        controller.recreate()
        val second = controller.get().supportFragmentManager.findFragmentByTag("screen") as ScreenFragment

        assertEquals(listOf("loading", "empty", "error"), first.drawn)
        assertEquals(LoadState.ERROR, second.getState())
        // Only the last state is redrawn: loading and empty are not replayed after recreation.
        assertEquals(listOf("error"), second.drawn)
    }
}
