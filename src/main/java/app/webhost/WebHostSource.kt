package app.webhost

/** Where the host of the app's web pages comes from. */
interface WebHostSource {
    fun getConfigValue(): String
}
