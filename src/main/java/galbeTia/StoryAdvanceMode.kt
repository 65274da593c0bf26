/*
 * Two story advance modes, each with a lowercase analyticsName string.
 */
package galbeTia

enum class StoryAdvanceMode(val analyticsName: String) {

    AUTO("auto"),
    MANUAL("manual")
}
