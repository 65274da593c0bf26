/*
 * Holds two empty composable lambdas that emit nothing when invoked.
 */
package compose.ext

import androidx.compose.runtime.Composable

object PreviewExtSingletons {
    val previewLambdaFirst: @Composable () -> Unit = {}

    val previewLambdaSecond: @Composable () -> Unit = {}
}
