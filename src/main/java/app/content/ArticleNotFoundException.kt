/*
 * Signals that no article exists for a given ID and locale, naming both in the message.
 */
package app.content

class ArticleNotFoundException(locale: String, articleId: Long): Exception("Article with ID: $articleId and " +
        "locale $locale was not found")
