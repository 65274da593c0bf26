package app.resources.ids2

typealias Modifier = androidx.compose.ui.Modifier
