package app.pageview

/** Where the support chat learns which pages the user views (the trigger of proactive messages). */
interface PageViewEvents

/** Used while messaging is not initialised: records nothing. */
object NoOpPageViewEvents : PageViewEvents
