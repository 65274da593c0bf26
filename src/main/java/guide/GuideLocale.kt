package guide

/** The locale a Guide (help center) article is served in, e.g. "en-us", as it stands in article URLs. */
@JvmInline
value class GuideLocale(val tag: String)

/** A fetched Guide article. */
typealias ConnectionManager = guidemodel.GuideArticle
