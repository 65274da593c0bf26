/*
 * Immutable value carrying an education article's id, title and link.
 */
package education.article

data class EducationArticleVO(val id: Int, val title: String, val link: String)
