/*
 * Presents a float field: it steps the parsed field text by config.step with decimal arithmetic,
 * clamps the result into range and toggles the step buttons. Each operation re-reads the field
 * text, so unparseable text makes stepping do nothing.
 */
package mellario

import com.mimenex.trading.views.components.digit.field.MellaRio
import java.math.BigDecimal

class FloatDigitPresenter(
    private val mellaRio: MellaRio,
) : DigitPresenter() {

    companion object {
        /**
         * Without setConfig, every finite float is allowed and the field steps by one.
         */
        private val defaultConfig = MellaRioConfig(
            minValue = -Float.MAX_VALUE,
            maxValue = Float.MAX_VALUE,
            defaultValue = 0f,
            step = 1f
        )
    }

    private var config: MellaRioConfig<Float> = defaultConfig

    init {
        mellaRio.setDecimalInputType()
    }

    private fun parseFieldValue(): Float? = mellaRio.stringValue.toFloatOrNull()

    private fun updateButtons(value: Float) {
        mellaRio.setIncrementEnabled(value < config.maxValue)
        mellaRio.setDecrementEnabled(value > config.minValue)
    }

    private fun applyValue(value: Float) {
        // Buttons follow the unclamped value: stepping 9 by 5 with max 10 writes 10 but judges 14,
        // so increment is disabled.
        clampAndSetValue(value)
        updateButtons(value)
    }

    private fun clampAndSetValue(value: Float) {
        val clamped = value.coerceIn(config.minValue, config.maxValue)
        mellaRio.setValue(clamped)
    }

    override fun applyText(text: String) {
        // Only refreshes button state; the field text itself is not written here.
        text.toFloatOrNull()?.let { updateButtons(it) }
    }

    override fun <T : Number> setConfig(mellaRioConfig: MellaRioConfig<T>) {
        @Suppress("UNCHECKED_CAST")
        config = mellaRioConfig as MellaRioConfig<Float>
        mellaRio.setValue(mellaRioConfig.defaultValue)
        parseFieldValue()?.let { updateButtons(it) }
    }

    override fun increment() {
        parseFieldValue()?.let { value ->
            // Use BigDecimal to avoid floating point errors
            val newValue = BigDecimal(value.toString()) + BigDecimal(config.step.toString())
            applyValue(newValue.toFloat())
        }
    }

    override fun normalizeValue() {
        val currentValue = parseFieldValue()
        // Empty or invalid text becomes the default, out-of-range values snap to the nearer bound,
        // and in-range values are left untouched.
        val normalizedValue = when {
            currentValue == null -> config.defaultValue
            currentValue < config.minValue -> config.minValue
            currentValue > config.maxValue -> config.maxValue
            else -> null
        }
        normalizedValue?.let { mellaRio.setValue(it) }
    }

    override fun getValue(): Number = mellaRio.stringValue.toFloat()

    override fun decrement() {
        parseFieldValue()?.let { value ->
            // Use BigDecimal to avoid floating point errors
            val newValue = BigDecimal(value.toString()) - BigDecimal(config.step.toString())
            applyValue(newValue.toFloat())
        }
    }
}
