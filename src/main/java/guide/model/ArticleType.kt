package guide.model

import guide.GuideLocale

/** Reads the locale a fetched article names. */
object ArticleType {
    fun from(locale: String?): GuideLocale = GuideLocale(locale.orEmpty())
}
