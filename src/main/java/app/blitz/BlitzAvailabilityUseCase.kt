package app.blitz

/** Whether blitz can be picked now, under the name its callers here import. */
typealias BlitzAvailabilityUseCase = blitz.BlitzAvailabilityUseCase
