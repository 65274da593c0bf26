/*
 * Builds the version line from a fixed version, an optional label looked up by host URL, and a
 * numeric status.
 */
package app.money

object VersionFormatter {
    private val hostUrlLabels =
        emptyMap<String, String>()
    fun formatVersion(hostUrl: String, firebaseStatus: Int): String {
        val label = hostUrlLabels[hostUrl]

        // With no label and status 3 this gives "Version 6.24.0 3"; with a label it becomes
        // "Version 6.24.0 / label 3".
        return "Version ${"6.24.0".let {
            if (label != null) {
                "$it / $label"
            } else {
                it
            }
        }} $firebaseStatus"
    }
}
