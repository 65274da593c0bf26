/*
 * Holds one view model factory beside a class-keyed map of assisted factories; the holder adds no
 * logic beyond returning that stored factory.
 */
package viewmodel.factory

@JvmSuppressWildcards
class ViewModelFactoryHolder(
    val viewModelFactory: ViewModelFactory,
    val assistedFactoryMap: Map<Class<out AssistedFactory>, AssistedFactory>,
) {
    // The names the screens read the same factory under.
    val factory: ViewModelFactory get() = viewModelFactory
    val instance: ViewModelFactory get() = viewModelFactory
    val providers: ViewModelFactory get() = viewModelFactory

    fun providers(): ViewModelFactory = viewModelFactory

    fun provideFactory(): ViewModelFactory = viewModelFactory
}
