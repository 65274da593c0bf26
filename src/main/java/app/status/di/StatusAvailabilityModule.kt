/*
 * Builds a StatusCalculator from a supplied StatusViewModel through one shared module instance.
 */
package app.status.di

import app.status.StatusCalculator
import app.status.StatusViewModel

/**
 * The private constructor means callers reach the factory only through INSTANCE.
 */
class StatusAvailabilityModule private constructor() {
    companion object {
        @JvmField
        val INSTANCE = StatusAvailabilityModule()
    }

    fun provideStatusAvailabilityUseCase(statusUseCase: StatusViewModel): StatusCalculator {
        return StatusCalculator(statusUseCase)
    }
}
