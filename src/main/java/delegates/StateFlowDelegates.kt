package delegates

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A property backed by a [MutableStateFlow]: reading returns the flow's value, writing sets it
 * (so collectors see it) and then hands the new value to [onSet], e.g. to persist it.
 */
fun <T> MutableStateFlow<T>.asDelegate(onSet: (T) -> Unit = {}): ReadWriteProperty<Any?, T> =
    StateFlowDelegate(this, onSet)

/** The same as [asDelegate], called with the flow as argument. */
fun <T> stateFlowDelegate(flow: MutableStateFlow<T>, onSet: (T) -> Unit = {}): ReadWriteProperty<Any?, T> =
    StateFlowDelegate(flow, onSet)

private class StateFlowDelegate<T>(
    private val flow: MutableStateFlow<T>,
    private val onSet: (T) -> Unit,
) : ReadWriteProperty<Any?, T> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = flow.value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        flow.value = value
        onSet(value)
    }
}

/**
 * Like [asDelegate], but [onChange] also gets the value held before the write.
 */
fun <T> MutableStateFlow<T>.observable(onChange: (old: T, new: T) -> Unit = { _, _ -> }): ReadWriteProperty<Any?, T> =
    object : ReadWriteProperty<Any?, T> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): T = value

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            val old = this@observable.value
            this@observable.value = value
            onChange(old, value)
        }
    }

/**
 * A property backed by a replaying [MutableSharedFlow]: reading returns the last value emitted,
 * or [default] before the first one; writing emits the new value to the flow.
 */
fun <T> MutableSharedFlow<T>.withDefault(default: T): ReadWriteProperty<Any?, T> =
    object : ReadWriteProperty<Any?, T> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): T =
            replayCache.lastOrNull() ?: default

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            tryEmit(value)
        }
    }
