package app.redirect

/** The update flow names the redirect factory and the redirect it makes by these names. */
typealias Redirector = RedirectFactory

typealias UpdateStrategy = ReviewerModeGate
