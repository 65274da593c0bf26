package profile

/** The signed-in user's profiles, under the name these callers use: [app.profile.UserProfileManager]. */
typealias ProfileRepository = app.profile.UserProfileManager
