package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

private val NoValue = Any()

/**
 * This flow as a state flow that follows it from now on (for long-lived holders). A flow that has its first value at
 * hand (a combination of state flows) has it at once; one whose sources have not emitted yet (a config that the server
 * has not sent) holds no value until they do: collectors wait for it and reading [StateFlow.value] before it fails.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
fun <T> Flow<T>.toStateFlow(): StateFlow<T> {
    val latest = MutableStateFlow<Any?>(NoValue)
    CoroutineScope(SupervisorJob() + Dispatchers.Unconfined).launch { collect { latest.value = it } }
    return object : StateFlow<T> {
        @Suppress("UNCHECKED_CAST")
        override val value: T
            get() = latest.value.also { check(it !== NoValue) { "no value yet" } } as T

        @Suppress("UNCHECKED_CAST")
        override val replayCache: List<T>
            get() = latest.value.let { if (it === NoValue) emptyList() else listOf(it as T) }

        @Suppress("UNCHECKED_CAST")
        override suspend fun collect(collector: FlowCollector<T>): Nothing =
            latest.collect { if (it !== NoValue) collector.emit(it as T) }
    }
}
