/*
 * Forwards the factory holder and content to compose.ext.LocalViewModelFactoryProvider and returns
 * its result, for callers that import from this package.
 */
package composeutils

import androidx.compose.runtime.Composable
import viewmodel.factory.ViewModelFactoryHolder

@Composable
fun provideViewModelFactoryProvider(
    factoryProvider: ViewModelFactoryHolder,
    content: @Composable () -> Unit,
) = compose.ext.LocalViewModelFactoryProvider(factoryProvider, content)
