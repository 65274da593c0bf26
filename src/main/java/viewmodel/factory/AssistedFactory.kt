package viewmodel.factory

/**
 * Marker type with no members; it is the key and value type of assistedFactoryMap.
 */
interface AssistedFactory
