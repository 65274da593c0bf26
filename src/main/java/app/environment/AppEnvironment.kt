package app.environment

/**
 * Which build of the app this is. The beta build (its own flavor) reads the "-beta" static content;
 * this project builds only the production app, so [isBeta] is false.
 */
object AppEnvironment {

    private const val BETA_FLAVOR = "beta"

    /** The build flavor name; empty for the production build. */
    @JvmStatic
    val flavor: String = ""

    @JvmStatic
    fun isBeta(): Boolean = flavor == BETA_FLAVOR
}
