package settings

/** The messaging server's SDK settings (identity, push, network, timing sections). */
typealias MessagingSettings = app.messaging.settings.SunCoConfigDto
