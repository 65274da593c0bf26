package viewmodel.factory

/**
 * Marker type with no members; it is the key and value type of assistedFactoryMap.
 */
interface AssistedFactory

/** The names assisted view model factories extend the marker under. */
typealias AssistedViewModelFactory = AssistedFactory
typealias ComponentFactory = AssistedFactory
