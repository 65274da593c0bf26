/*
 * Creates a PreferencesWarmUpRegister with no arguments, a new one per call.
 */
package app.providers

import app.metrics.PreferencesWarmUpRegister

object ReviewerModule {
    fun provideReviewerModeSettings() = PreferencesWarmUpRegister()
}
