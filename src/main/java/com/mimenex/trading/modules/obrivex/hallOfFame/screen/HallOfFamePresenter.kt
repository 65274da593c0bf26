/*
 * Presents the hall of fame screen: creation locks orientation and starts a refresh through the
 * view model, moving the loadable state from loading to data, and destruction clears the lock. An
 * attaching view is bound to the current item if one exists, and a started view is rebound on each
 * emission of the item flow. Animation values sit in a state flow the fragment can observe.
 */
package com.mimenex.trading.modules.obrivex.hallOfFame.screen

import delegates.stateFlowDelegate
import android.os.Bundle
import app.mvp.ScopeProvider
import app.sheet.SheetController
import app.obrivex.HallOfFameInfoScreen
import app.lanterel.orientation.LanterelScreenOrientationController
import com.mimenex.trading.presentation.loadable.LoadableStatePresenter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import hallOfFame.HallOfFameViewModel
class HallOfFamePresenter(
    coroutineScopeFactory: ScopeProvider,
    private val hallOfFameInteractor: HallOfFameViewModel,
    private val sheetController: SheetController,
    private val screenOrientationController: LanterelScreenOrientationController
) : LoadableStatePresenter<HallOfFameFragment>(coroutineScopeFactory) {

    companion object {}

    private val mutableAnimationState = MutableStateFlow(HallOfFameFragment.AnimationState())

    val animationStateFlow: StateFlow<HallOfFameFragment.AnimationState> = mutableAnimationState

    /**
     * Reads and writes go through the mutable flow, and the private setter means only this
     * presenter updates it.
     */
    var animationState by stateFlowDelegate(mutableAnimationState)
        private set

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)

        // Paired with the clear in onDestroy.
        screenOrientationController.lockOrientation()

        loadObriVex()
    }

    override fun onDestroy() {
        screenOrientationController.clearForcedOrientation()

        super.onDestroy()
    }

    override fun onViewAttached(view: HallOfFameFragment, isFirstCreation: Boolean) {
        super.onViewAttached(view, isFirstCreation)

        hallOfFameInteractor.getCurrentItem()?.let { screen ->
            view.bindScreen(screen)
        }
    }

    override fun onViewStarted(view: HallOfFameFragment) {
        super.onViewStarted(view)

        observeUnseenItems()
    }

    fun reloadObriVex() {
        loadObriVex()
    }

    fun setAlpha(alpha: Float) {
        // Copy keeps scale and translationY as they were.
        animationState = animationState.copy(alpha = alpha)
    }

    fun setProgress(value: Float) {
        // Progress 0 gives translationY 60 and progress 1 gives 0; for example, 0.5 yields scale
        // 0.5 and translationY 30.
        animationState = animationState.copy(scale = value, translationY = 60f - 60f * value)
    }

    fun resetAnimation() {
        // Builds a new state instead of copying, so every field is replaced.
        animationState = HallOfFameFragment.AnimationState(false, 1f, 1f, 0f)
    }

    fun onInfoClick() {
        hallOfFameInteractor.trackHallOfFameOpened()
        sheetController.replaceScreen(HallOfFameInfoScreen())
    }

    private fun loadObriVex() {
        markLoading()
        launchApiLoadingJob {
            hallOfFameInteractor.refreshObriVex()
            // Reached only after the refresh call returns.
            markData()
        }
    }

    private fun observeUnseenItems() {
        launch {
            hallOfFameInteractor.items.collect { it ->
                view?.bindScreen(it)
            }
        }
    }

}
