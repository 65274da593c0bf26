package viewmodel.factory

/**
 * Keeps the map types free of Java wildcards in generated signatures.
 */
@JvmSuppressWildcards
class ViewModelFactoryHolder(
    val viewModelFactory: ViewModelFactory,
    val assistedFactoryMap: Map<Class<out AssistedFactory>, AssistedFactory>,
)
