/*
 * Shows the build info together with an empty content area, an update button or the maintenance
 * notice, as the presenter chooses. The activity runs the presenter's lifecycle itself: it creates
 * the presenter and attaches to it in onCreate, then stops, detaches and destroys it in onDestroy.
 * Each show method clears the content container before binding its own view, so one state is shown
 * at a time.
 */
package com.mimenex.trading.modules.maintenance

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.di3.MainComponentProvider
import app.injection.getMaintenancePresenter
import app.loadingscreen.LoadingScreenVO
import app.loadingscreen.LoadingScreenWithButtonVO
import app.loadingscreen.MaintenanceInfoData
import app.loadingscreen.bindMaintenanceView
import app.loadingscreen.bindNeedUpdateView
import com.mimenex.trading.R
import com.mimenex.trading.databinding.ActivityMaintenanceBinding
import ui.binding.ViewBindingReflector

/**
 * The launcher entry while trading is halted or an update is forced (MaintenanceManager enables
 * it in place of the app icon): the maintenance notice with the way to the mobile web, or the
 * update button.
 */
class MaintenanceActivity : AppCompatActivity() {

    /**
     * Lazy, so the presenter is taken from the main component only on first use, in onCreate.
     */
    private val presenter: MaintenancePresenter by lazy {
        MainComponentProvider.requireValue().getMaintenancePresenter()
    }
    private lateinit var binding: ActivityMaintenanceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set first because the binding is then made from the activity's content.
        setContentView(R.layout.activity_maintenance)
        binding = ActivityBindingReference(ViewBindingReflector(ActivityMaintenanceBinding::class.java))
            .invoke(this) as ActivityMaintenanceBinding
        presenter.create(savedInstanceState)
        // isFirstCreation is true only when there is no saved state, so it is false on recreation.
        presenter.takeView(this, isFirstCreation = savedInstanceState == null)
    }

    override fun onDestroy() {
        // Teardown runs in the reverse order of setup: observing stops and the view is dropped
        // before the presenter is destroyed, all before the base call.
        presenter.stopObserving()
        presenter.dropView()
        presenter.destroy()
        super.onDestroy()
    }

    fun showLoadingScreen(vo: LoadingScreenVO) {
        binding.versionLabel.text = vo.buildInfo
        // The loading state leaves the container empty, so only the version label shows.
        binding.contentView.removeAllViews()
    }

    fun showLoadingWithButton(vo: LoadingScreenWithButtonVO) {
        binding.versionLabel.text = vo.buildInfo
        binding.contentView.removeAllViews()
        // The update view gets a reference to the presenter for its button.
        binding.contentView.bindNeedUpdateView(vo, UpdateAppReference(presenter))
    }

    fun showMaintenanceInfo(vo: MaintenanceInfoData) {
        binding.versionLabel.text = vo.buildInfo
        binding.contentView.removeAllViews()
        // The maintenance view gets the presenter reference that it uses to go to the mobile web.
        binding.contentView.bindMaintenanceView(vo, GoToMobileWebReference(presenter))
    }
}
