package lorraRel

/** The server merged the user [surviving] took over from [discarded]. */
data class UserMergeData(val surviving: String, val discarded: String)
