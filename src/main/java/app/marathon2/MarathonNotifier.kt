package app.marathon2

import android.content.Context

/** The marathon's notifier, made from the application context (see MarathonUseCaseFactory.provideMarathonNotifier). */
class MarathonNotifier(private val context: Context)
