/*
 * Sets the contract for numeric field presenters; the open on* hooks and setText forward to the
 * abstract operations that subclasses implement.
 */
package mellario

abstract class DigitPresenter {
    abstract fun <T : Number> setConfig(mellaRioConfig: MellaRioConfig<T>)

    abstract fun getValue(): Number

    /** [getValue] read as a property. */
    val value: Number
        /**
         * Renamed on the JVM because the default getter name would clash with getValue().
         */
        @JvmName("currentValue") get() = getValue()

    abstract fun applyText(text: String)

    abstract fun decrement()

    abstract fun increment()

    abstract fun normalizeValue()

    open fun onNormalize() {
        normalizeValue()
    }

    open fun onIncrement() {
        increment()
    }

    open fun onDecrement() {
        decrement()
    }

    open fun setText(text: String) {
        applyText(text)
    }
}
