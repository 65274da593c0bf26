package compose.ext

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import viewmodel.factory.AssistedFactory
import viewmodel.factory.ViewModelFactoryHolder

/**
 * A [CompositionLocal] that provides access to [ViewModelFactoryHolder].
 *
 * This [CompositionLocal] is made available throughout composition, allowing any composable
 * to access the shared [ViewModelFactoryHolder] instance. Reading it in a scope where no
 * [ViewModelFactoryHolder] was provided throws an [IllegalStateException].
 */
val localViewModelFactoryProvider = staticCompositionLocalOf<ViewModelFactoryHolder> {
    // A static local recomposes the whole provided subtree when the holder changes, which suits a
    // value that is rarely replaced.
    error("ViewModelFactoryProvider not provided to CompositionLocal")
}

/**
 * Retrieves a [ViewModel] using a provided [AssistedFactory] and a creation function.
 *
 * This function utilizes the [localViewModelFactoryProvider] to obtain the appropriate
 * [AssistedFactory]. It then creates a [ViewModel] of class [VM]
 * using the [creator] function, which receives the retrieved [AF] instance.
 *
 * @param AF The type of the assisted factory.
 * @param VM The type of the ViewModel.
 * @param factoryClass The class representing the assisted factory.
 * @param viewModelClass The class of the ViewModel to create.
 * @param key An optional key to uniquely identify the ViewModel instance.
 *            Allows for multiple instances of the same ViewModel type.
 * @param creator A lambda function that receives the [AF] instance and returns a [VM].
 * @return The created [VM] instance.
 */
@Composable
fun <AF : AssistedFactory, VM : ViewModel> assistedViewModel(
    factoryClass: Class<AF>,
    viewModelClass: Class<VM>,
    key: String?,
    creator: (AF) -> VM,
): VM {
    val repositoryFactory = localViewModelFactoryProvider.current
    // getValue throws NoSuchElementException when no factory is registered for factoryClass,
    // rather than returning null.
    val assistedFactory = repositoryFactory.assistedFactoryMap.getValue(factoryClass)
    // This is rebuilt every recomposition, but viewModel() calls create only when the store holds
    // no instance for this key, so creator runs once per owner and key.
    val factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is always viewModelClass here, so T is VM and the cast holds.
            @Suppress("UNCHECKED_CAST")
            return creator(assistedFactory as AF) as T
        }
    }
    // A null key falls back to a default key based on viewModelClass; a reused key returns the
    // stored instance and ignores creator.
    return viewModel<VM>(modelClass = viewModelClass, key = key, factory = factory)
}

/**
 * Provides a [ViewModelFactoryHolder] to the composition tree. Without it,
 * reading [localViewModelFactoryProvider] throws instead of failing silently.
 *
 * @param viewModelFactoryProvider The [ViewModelFactoryHolder] instance to provide.
 * @param content The composable content that will have access to the [localViewModelFactoryProvider].
 */
@Composable
fun LocalViewModelFactoryProvider(
    viewModelFactoryProvider: ViewModelFactoryHolder,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        localViewModelFactoryProvider provides viewModelFactoryProvider,
        content = content,
    )
}

/** [localViewModelFactoryProvider] under the name callers read `.current` from. */
@get:JvmName("getLocalViewModelFactoryProviderLocal")
val LocalViewModelFactoryProvider get() = localViewModelFactoryProvider

@Composable
fun provideViewModelFactoryProvider(
    factoryProvider: ViewModelFactoryHolder,
    content: @Composable () -> Unit,
) = LocalViewModelFactoryProvider(factoryProvider, content)

@JvmName("provideViewModelFactoryProviderTo")
@Composable
fun ViewModelFactoryHolder.provideViewModelFactoryProvider(content: @Composable () -> Unit) =
    LocalViewModelFactoryProvider(this, content)

/**
 * [assistedViewModel] for the factory and view model types of [creationCallback]: one instance per
 * distinct [keys] (joined with the view model's class name as the store key).
 */
@Composable
inline fun <reified AF : AssistedFactory, reified VM : ViewModel> assistedViewModel(
    vararg keys: Any?,
    noinline creationCallback: (AF) -> VM,
): VM = assistedViewModel(
    AF::class.java,
    VM::class.java,
    keys.joinToString() + VM::class.java.canonicalName,
    creationCallback,
)
