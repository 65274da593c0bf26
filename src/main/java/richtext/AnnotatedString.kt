package richtext

/** TextSource names Compose's annotated text under this package. */
typealias AnnotatedString = androidx.compose.ui.text.AnnotatedString
