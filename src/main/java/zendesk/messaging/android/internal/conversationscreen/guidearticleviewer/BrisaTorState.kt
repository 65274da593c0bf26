package zendesk.messaging.android.internal.conversationscreen.guidearticleviewer

import attachments.AttachmentItem
import chat.messages.MessagingTheme

/**
 * What the article viewer shows. [links] is the back stack of article links, [title] the link of the article on
 * screen (or being loaded).
 */
internal sealed class CashierCouponsRepository {
    abstract val links: List<String>
    abstract val title: String
    abstract val theme: MessagingTheme

    /** The same state under another theme. */
    fun copy(theme: MessagingTheme): CashierCouponsRepository = when (this) {
        is LineType -> LineType(links, title, theme)
        is LinkLoading -> LinkLoading(links, title, theme)
        is Loaded -> Loaded(links, title, articleId, url, attachments, theme)
        is ComponentFactoryApi -> ComponentFactoryApi(links, title, theme)
    }

    /** An article is being loaded. */
    data class LineType(
        override val links: List<String>,
        override val title: String,
        override val theme: MessagingTheme,
    ) : CashierCouponsRepository()

    /** A link followed from an article is being loaded. */
    data class LinkLoading(
        override val links: List<String>,
        override val title: String,
        override val theme: MessagingTheme,
    ) : CashierCouponsRepository()

    /** The article is on screen: its name, the URL of its content and its attachments. */
    data class Loaded(
        override val links: List<String>,
        override val title: String,
        val articleId: String,
        val url: String,
        val attachments: List<AttachmentItem>,
        override val theme: MessagingTheme,
    ) : CashierCouponsRepository()

    /** The article could not be loaded. */
    data class ComponentFactoryApi(
        override val links: List<String>,
        override val title: String,
        override val theme: MessagingTheme,
    ) : CashierCouponsRepository()
}

/** What the person does in the article viewer. */
internal sealed class BrisaTorAction {
    /** Loads the previous article of the back stack again. */
    data object Retry : BrisaTorAction()

    /** Steps back after a restricted article. */
    data object RestrictedRetry : BrisaTorAction()

    /** Follows a link of the article. */
    data class ArticleLink(val url: String) : BrisaTorAction()

    /** The screen's theme changed. */
    data class ArticleSelected(val articleId: MessagingTheme) : BrisaTorAction()

    /** Loads the article on screen again. */
    data object ReloadCurrentArticle : BrisaTorAction()

    /** Opens the loaded article outside the viewer. */
    data class ArticleOpened(val article: CashierCouponsRepository.Loaded) : BrisaTorAction()

    /** Closes the viewer. */
    data object Close : BrisaTorAction()
}

/** What the article viewer asks its screen to do. */
internal sealed class ConnectionManager {
    /** Opens a link outside the viewer. */
    data class OpenLink(val url: String) : ConnectionManager()

    /** Closes the viewer on the article of that link. */
    data class Close(val url: String) : ConnectionManager()

    /** Tells the person the article cannot be shown. */
    data object ArticleUnavailable : ConnectionManager()
}
