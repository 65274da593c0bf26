package app.cache

/** A help-center article the support screens have fetched, known by its [id]. */
data class Article(val id: Long)
