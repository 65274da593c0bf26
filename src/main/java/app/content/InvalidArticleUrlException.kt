/*
 * Signals a URL rejected as an article URL, quoting the whole URL in the message.
 */
package app.content

class InvalidArticleUrlException(url: String): Exception("Url: $url is an invalid article url")
