/*
 * Presents an integer field the same way as the float version but with plain Int arithmetic: steps
 * re-read the field text, clamp into the config range and set the buttons from the stepped value.
 */
package mellario

import com.mimenex.trading.views.components.digit.field.MellaRio

class IntDigitPresenter(
    private val mellaRio: MellaRio,
) : DigitPresenter() {

    companion object {
        /**
         * Defaults allow the full Int range with a step of one.
         */
        private val defaultConfig = MellaRioConfig(
            minValue = Int.MIN_VALUE,
            maxValue = Int.MAX_VALUE,
            defaultValue = 0,
            step = 1
        )
    }

    private var config: MellaRioConfig<Int> = defaultConfig

    init {
        mellaRio.setIntegerInputType()
    }

    private fun parseFieldValue(): Int? = mellaRio.stringValue.toIntOrNull()

    private fun updateButtons(value: Int) {
        mellaRio.setIncrementEnabled(value < config.maxValue)
        mellaRio.setDecrementEnabled(value > config.minValue)
    }

    private fun applyValue(value: Int) {
        clampAndSetValue(value)
        updateButtons(value)
    }

    private fun clampAndSetValue(value: Int) {
        val clamped = value.coerceIn(config.minValue, config.maxValue)
        mellaRio.setValue(clamped)
    }

    override fun applyText(text: String) {
        // Text that is not an integer, such as an empty field, leaves the buttons as they were.
        text.toIntOrNull()?.let { updateButtons(it) }
    }

    override fun <T : Number> setConfig(mellaRioConfig: MellaRioConfig<T>) {
        @Suppress("UNCHECKED_CAST")
        config = mellaRioConfig as MellaRioConfig<Int>
        mellaRio.setValue(mellaRioConfig.defaultValue)
        // Buttons are recomputed from the text the field now holds after writing the default.
        parseFieldValue()?.let { updateButtons(it) }
    }

    override fun increment() {
        parseFieldValue()?.let { applyValue(it + config.step) }
    }

    override fun normalizeValue() {
        val currentValue = parseFieldValue()
        val normalizedValue = when {
            // Unlike stepping, normalizing does not touch the button state.
            currentValue == null -> config.defaultValue
            currentValue < config.minValue -> config.minValue
            currentValue > config.maxValue -> config.maxValue
            else -> null
        }
        normalizedValue?.let { mellaRio.setValue(it) }
    }

    /**
     * Throws NumberFormatException when the field text is not an integer.
     */
    override fun getValue(): Number = mellaRio.stringValue.toInt()

    override fun decrement() {
        parseFieldValue()?.let { applyValue(it - config.step) }
    }
}
