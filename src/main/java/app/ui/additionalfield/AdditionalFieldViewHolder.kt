/*
 * Shows one additional input field. onBind copies the label, error, masked value, key listener,
 * background and IME options from the item's vo onto the views. A text watcher added once per
 * holder writes each edit back into the vo. The watcher reads adapterItem when the text changes
 * instead of keeping a reference to one item, so as holders are recycled, each edit goes to the
 * item currently bound.
 */
package app.ui.additionalfield

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.contextutil.layoutInflater
import app.recyclerview.delegate.DelegateViewHolder
import app.ui.extensions.requestFocusAndShowKeyboard
import widget.MaskedEditTextWatcher
import com.mimenex.trading.databinding.AdapterItemAdditionalFieldBinding
import ui.binding.ViewBindingReflector

class AdditionalFieldViewHolder(
    parent: ViewGroup,
    private val binding: AdapterItemAdditionalFieldBinding = ViewBindingReflector(
        AdapterItemAdditionalFieldBinding::class.java
    ).inflate(
        parent.context.layoutInflater(), parent, false
    )
) : DelegateViewHolder<AdditionalFieldItem>(binding.root) {

    /**
     * Built once per holder on the same EditText, so every bind shows its value through that
     * item's mask.
     */
    private val editTextHelper = MaskedEditTextWatcher(binding.additionalInfo)

    init {
        binding.additionalInfo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Skips the write-back while the holder has no adapter position, as during
                // removal, when adapterItem may not belong to a live row.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    adapterItem.vo.setValue(s.toString())
                }
            }
        })
    }

    override fun onBind(item: AdditionalFieldItem) {
        binding.additionalInfoContainer.hint = item.vo.label
        binding.additionalInfoContainer.error = item.vo.error
        editTextHelper.setMaskedText(item.vo.getValue(), item.vo.mask, item.vo.hasPlaceholder)
        binding.additionalInfo.keyListener = item.vo.keyListener
        binding.additionalInfoContainer.setBackgroundResource(item.vo.background)
        binding.additionalInfo.imeOptions = item.vo.imeOptions
        // The item asks for its input to take focus
        if (item.isValid) {
            binding.additionalInfo.requestFocusAndShowKeyboard()
        }
    }
}
