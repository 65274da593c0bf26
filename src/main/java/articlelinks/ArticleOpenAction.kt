package articlelinks

/**
 * Opens another article from within an article: reports the link click, then opens the article
 * with the given id.
 */
class ArticleOpenAction(
    private val openArticle: (articleId: Int) -> Unit,
    private val onLinkClick: () -> Unit,
) : (Int) -> Unit {

    override fun invoke(articleId: Int) {
        onLinkClick()
        openArticle(articleId)
    }
}
