/*
 * Edits the profile form and reads it back for the presenter. showProfile fills the fields and
 * keeps the value object it was given. The profileEditingVO getter copies that object with what is
 * on screen now, and matches the typed country against the list from showOptions to find its code.
 * Every edit of the five text fields asks the presenter to recompute the save button, and saving
 * runs through the form base's submitForm into submit. The presenter calls back to show the date
 * picker, errors, locks and messages.
 */
package com.mimenex.trading.modules.profile.edit

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import app.di3.ScreenComponentProvider
import app.profile2.ProfileEditingVO
import app.snackbar.analytics.showInfoRes
import com.google.android.material.textfield.TextInputLayout
import com.mimenex.trading.R
import com.mimenex.trading.data.types.Country
import com.mimenex.trading.data.types.MonolithProfile
import com.mimenex.trading.databinding.FragmentProfileEditingBinding
import com.mimenex.trading.presentation.FormSnackbarFragment
import com.mimenex.trading.views.components.buttons.ProgressButton
import java.time.LocalDate
import presenters.PresenterFactory
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector
import widget.ThemedDatePickerDialog

/**
 * Edits the profile: name, birth date, country and e-mail (with its confirmation); saving is
 * enabled only when something changed.
 */
class ProfileEditingFragment : FormSnackbarFragment<ProfileEditingFragment, ProfileEditingPresenter>(
    R.layout.fragment_profile_editing,
    PresenterFactory { ScreenComponentProvider.requireValue().profileEditingPresenter() },
) {

    private val binding by FragmentViewBindingProperty { fragment: ProfileEditingFragment ->
        ViewBindingReflector(FragmentProfileEditingBinding::class.java).bind(fragment)
    }

    // Filled by showOptions; until then no typed country can be matched, so the shown country code
    // is kept.
    private var countries: List<Country> = emptyList()
    // The last profile given to showProfile; while it is null, submit, the ID copy and
    // profileEditingVO do nothing or return null.
    private var shownVO: ProfileEditingVO? = null

    /** Where the screen was opened from, for analytics. */
    val screenName: String
        get() = requireArguments().getString(ARG_FROM).orEmpty()

    /** The e-mail as typed now. */
    val emailInput: String?
        get() = view?.let { binding.email.text?.toString()?.trim() }

    /** The profile as edited on screen, or null before one is shown. */
    val profileEditingVO: ProfileEditingVO?
        get() = shownVO?.let { vo ->
            val countryName = binding.country.text?.toString().orEmpty()
            // Only the edited fields are replaced, and the id and everything else come from the
            // shown object. Names and e-mail are trimmed; the birthday is not. The code comes from
            // the country whose localized name equals the text exactly. If the typed name is not
            // in the list, the new name is kept with the old code.
            vo.copy(
                firstName = binding.firstName.text?.toString()?.trim().orEmpty(),
                lastName = binding.lastName.text?.toString()?.trim().orEmpty(),
                birthday = binding.birthday.text?.toString().orEmpty(),
                email = emailInput.orEmpty(),
                countryName = countryName,
                countryIso = countries.firstOrNull { it.localizedName == countryName }?.code ?: vo.countryIso,
            )
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.birthday.setOnClickListener { presenter.showBirthDatePicker() }
        binding.saveBtn.setOnClickListener { submitForm() }
        // Uses the e-mail as typed, trimmed; an empty string when nothing is typed or there is no
        // view.
        binding.confirmEmailButton.setOnClickListener { presenter.changeEmail(emailInput.orEmpty()) }
        // Copies nothing until a profile has been shown.
        binding.idButton.root.setOnClickListener { shownVO?.let { presenter.copyToClipboard(it.id) } }
        // These listeners also fire when showProfile or setBirthDate set text, so the save state
        // is recomputed after the form is filled as well.
        listOf(binding.firstName, binding.lastName, binding.birthday, binding.email, binding.country)
            .forEach { it.doAfterTextChanged { presenter.updateSaveButtonState() } }
        binding.errorView.setOnRetryClickListener { presenter.refreshProfileEditing() }
        // Focuses the field named in the arguments: "email" focuses the e-mail input, while an
        // unknown or missing name focuses nothing. This runs on every view creation.
        requireArguments().getString(ARG_FOCUSED_FIELD)?.let { findInputLayout(it)?.editText?.requestFocus() }
    }

    fun showProfile(vo: ProfileEditingVO) {
        // Stored before the setText calls below, so the text listeners they fire already see the
        // new profile.
        shownVO = vo
        binding.errorView.isVisible = false
        binding.settingsContainer.isVisible = true
        binding.idButton.idTextTiles.setContentText(vo.id)
        binding.firstName.setText(vo.firstName)
        binding.lastName.setText(vo.lastName)
        binding.birthday.setText(vo.birthday)
        binding.email.setText(vo.email)
        // false keeps the dropdown from filtering and opening while the text is set.
        binding.country.setText(vo.countryName, false)
        binding.confirmEmailButton.isEnabled = vo.isConfirmEmailButtonEnabled
        // One flag sets both whether the button is enabled and whether its group is visible.
        binding.confirmEmailViews.isVisible = vo.isConfirmEmailButtonEnabled
    }

    fun showEmptyProfile() {
        binding.settingsContainer.isVisible = false
        binding.errorView.isVisible = true
    }

    fun showOptions(options: List<Country>) {
        countries = options
        // The dropdown shows only localized names; profileEditingVO maps the chosen name back to a
        // code through countries.
        binding.country.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, options.map { it.localizedName }))
    }

    fun showDatePicker(date: LocalDate, range: Pair<Long, Long>) {
        // The picker counts months from 0 and the presenter from 1: March goes in as 2 and comes
        // back as 3.
        val dialog = ThemedDatePickerDialog(
            requireContext(), 0,
            { _, year, month, day -> presenter.onDatePicked(year, month + 1, day) },
            date.year, date.monthValue - 1, date.dayOfMonth,
        )
        // Both limits are epoch milliseconds: first is the earliest selectable date and second the
        // latest.
        dialog.datePicker.minDate = range.first
        dialog.datePicker.maxDate = range.second
        dialog.show()
    }

    fun setBirthDate(date: String) {
        binding.birthday.setText(date)
    }

    fun setEditLocked(isLocked: Boolean) {
        // The e-mail stays editable while the other four fields are locked, and the warning shows
        // only while they are locked.
        listOf(binding.firstName, binding.lastName, binding.birthday, binding.country).forEach { it.isEnabled = !isLocked }
        binding.changeEmailWarning.isVisible = isLocked
    }

    fun setSaveEnabled(isEnabled: Boolean) {
        binding.saveBtn.isEnabled = isEnabled
    }

    fun showEmailConfirmation(email: String) {
        binding.emailConfirmationLabel.text = getString(R.string.send_link, email)
        binding.emailConfirmationLabel.isVisible = true
    }

    fun showSaving() {
        // The form is locked here, and resetLoading is what unlocks it again.
        lockForm()
    }

    fun resetLoading() {
        unlockForm()
    }

    fun showMessage(@StringRes message: Int) {
        requireView().showInfoRes(message)
    }

    override fun submit() {
        // Does nothing before a profile has been shown.
        profileEditingVO?.let { presenter.submitProfileEditing(it) }
    }

    override fun getInputLayouts(): List<TextInputLayout> =
        listOf(binding.firstNameContainer, binding.lastNameContainer, binding.emailContainer)

    override fun getChildViews(): List<View> =
        listOf(binding.firstName, binding.lastName, binding.birthday, binding.email, binding.country, binding.confirmEmailButton)

    override fun getSubmitButton(): ProgressButton = binding.saveBtn

    // Each name field answers to two spellings; any field name not listed gives null.
    override fun findInputLayout(field: String): TextInputLayout? = when (field) {
        "first_name", MonolithProfile.FIRST_NAME_FIELD -> binding.firstNameContainer
        "last_name", MonolithProfile.LAST_NAME_FIELD -> binding.lastNameContainer
        "birthday" -> binding.birthdayContainer
        "email" -> binding.emailContainer
        "country" -> binding.countryContainer
        else -> null
    }

    companion object {
        private const val ARG_FROM = "from"
        private const val ARG_FOCUSED_FIELD = "focused_field"

        /**
         * Either argument may be null: a null origin reads back as an empty screenName, and a null
         * field focuses nothing.
         */
        fun newInstance(from: String?, focusedField: String?) = ProfileEditingFragment().apply {
            arguments = bundleOf(ARG_FROM to from, ARG_FOCUSED_FIELD to focusedField)
        }
    }
}
