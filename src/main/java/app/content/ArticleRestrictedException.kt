/*
 * Signals an article open only to authorised users, naming its ID and locale in the message.
 */
package app.content

class ArticleRestrictedException(locale: String, articleId: Long): Exception("Article with ID: $articleId and " +
        "locale $locale is restricted to authorised users")
