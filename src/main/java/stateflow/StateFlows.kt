package stateflow

typealias MutableStateFlow<T> = kotlinx.coroutines.flow.MutableStateFlow<T>
