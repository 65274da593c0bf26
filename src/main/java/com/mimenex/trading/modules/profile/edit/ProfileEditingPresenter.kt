/*
 * Drives a profile editing screen: it takes an editable profile from the editor, shows it on the
 * attached fragment, and keeps a local copy that a picked birth date updates. Saving runs in a
 * coroutine that records analytics, stores the edited profile, reloads it and re-checks whether
 * saving is allowed. Failures from the save and email coroutines go through one shared handler
 * that localizes server errors before showing them. The local copy must hold a profile before a
 * date is picked or the picker opens, since reading an unset lateinit throws.
 */
package com.mimenex.trading.modules.profile.edit

import app.money.CashierCouponsRepository
import com.mimenex.trading.R
import com.mimenex.trading.common.analitycs.ProfileAnalytics
import com.mimenex.trading.data.types.Error
import com.mimenex.trading.presentation.FormSnackbarPresenter
import contextutil.copyToClipboardLabeled
import app.datetime.toEpochMillis
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineExceptionHandler
import app.mvp.ScopeProvider
import app.network.ApiException2
import app.network.RequestException
import app.profile2.ProfileEditingVO
import app.profile2.ProfileEditor
import reporting.ErrorReporter
import app.core2.ServerTimeProvider

class ProfileEditingPresenter(
    coroutineScopeFactory: ScopeProvider,
    private val serverTimeProvider: ServerTimeProvider,
    private val profileEditingInteractor: ProfileEditor,
    private val profileAnalytics: ProfileAnalytics,
    private val apiErrorProcessor: CashierCouponsRepository
) : FormSnackbarPresenter<ProfileEditingPresenter, ProfileEditingFragment>(coroutineScopeFactory) {

    private lateinit var currentProfileEditingVO: ProfileEditingVO
    /**
     * API errors are sorted, given localized messages and shown as server errors, and request
     * errors are shown as they are. Any other exception is rethrown, so the log call below only
     * runs for those two kinds.
     */
    private val exceptionHandler: CoroutineExceptionHandler = createViewExceptionHandler {
        when (it) {
            is ApiException2 -> view?.showServerErrors(
                apiErrorProcessor.sortErrors(it.errors ?: listOf()).map { error ->
                    localizeErrorMessage(error)
                }
            )
            is RequestException -> view?.showRequestError(it)
            else -> throw it
        }
        ErrorReporter.log(it)
    }

    override fun onViewCreated(view: ProfileEditingFragment, isFirstCreation: Boolean) {
        super.onViewCreated(view, isFirstCreation)
        // The profile is loaded before the edit-lock and save-button checks, which both read the
        // view's profile.
        refreshProfileEditing()
        updateEditAvailability()
        updateSaveButtonState()
    }

    override fun onViewAttached(view: ProfileEditingFragment) {
        super.onViewAttached(view)
        // Countries are fetched on every attach, not only on the first creation.
        loadOptionsList()
    }

    override fun onInitialize() {
        super.onInitialize()
        whenViewAttached { profileAnalytics.trackEditProfileShown(screenName) }
    }

    fun refreshProfileEditing() {
        applyProfileEditingVO(profileEditingInteractor.createProfileEditingVO())
    }

    fun submitProfileEditing(newProfileEditingVO: ProfileEditingVO) {
        launch(exceptionHandler) {
            view?.showSaving()
            saveProfileEditing(newProfileEditingVO)
            // Runs only if the save did not throw; otherwise the shared handler shows the errors
            // instead.
            view?.resetLoading()
            // The profile is rebuilt from the editor rather than reused from the submitted one.
            applyProfileEditingVO(profileEditingInteractor.createProfileEditingVO())
            updateSaveButtonState()
        }
    }

    fun showBirthDatePicker() {
        // Server time is turned into a local date in the device time zone.
        val now = Instant.ofEpochMilli(serverTimeProvider.serverTimeMs).atZone(ZoneId.systemDefault()).toLocalDate()
        // Selectable birth dates range from 115 years ago up to the day before the 18th birthday
        val age18 = now.minusYears(18).minusDays(1)
        val minYoungAge = now.minusYears(115)

        view?.apply {
            // The picker opens on the stored birthday or the latest allowed date, with bounds
            // passed as epoch millis (earliest, latest).
            showDatePicker(parseBirthDate(age18), Pair(minYoungAge.toEpochMillis(), age18.toEpochMillis()))
        }
    }

    fun onDatePicked(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // LocalDate.of expects a month from 1 to 12 and throws on an invalid date; the result is
        // zero-padded year-month-day.
        val selectedDate = LocalDate.of(year, monthOfYear, dayOfMonth).format(DATE_FORMATTER)
        view?.setBirthDate(selectedDate)
        // Only the local copy changes; nothing is stored until the form is submitted.
        currentProfileEditingVO = currentProfileEditingVO.copy(birthday = selectedDate)
    }

    fun changeEmail(email: String) {
        // Tracked before the coroutine starts, so the click is counted even if the refresh fails.
        profileAnalytics.trackConfirmEmailClick(view?.screenName)
        launch(exceptionHandler) {
            profileEditingInteractor.refreshProfile()
            view?.showEmailConfirmation(email)
            updateSaveButtonState()
        }
    }

    fun updateSaveButtonState() {
        // Does nothing when there is no view or the view has no profile.
        view?.profileEditingVO?.let {
            val saveEnabled =
                profileEditingInteractor.isProfileChanged(it, false) || profileEditingInteractor.isCountryChanged(it)
            view?.setSaveEnabled(saveEnabled)
        }
    }

    fun copyToClipboard(id: String) {
        // The id is used as both the clip label and the copied text; requireView throws when no
        // view is attached.
        copyToClipboardLabeled(requireView().requireContext(), id, id)
        requireView().showMessage(R.string.information_copied)
    }

    fun updateEditAvailability() {
        view?.profileEditingVO?.let { profile ->
            val editLocked = profile.isProfileFieldsBlocked || profile.isEmailFieldBlocked
            view?.setEditLocked(editLocked)
        }
    }

    private fun applyProfileEditingVO(profileEditingVO: ProfileEditingVO?) {
        if (profileEditingVO == null) {
            view?.showEmptyProfile()
        } else {
            currentProfileEditingVO = profileEditingVO
            view?.showProfile(currentProfileEditingVO)
        }
    }

    private suspend fun saveProfileEditing(newProfileEditingVO: ProfileEditingVO) {
        // The email flag is taken before saveProfile runs and goes out with the save-click event.
        val isEmailChanged = profileEditingInteractor.isEmailChanged(newProfileEditingVO.email)
        profileAnalytics.trackEditProfileChangesSaveClick(view?.screenName, isEmailChanged)
        profileEditingInteractor.saveProfile(newProfileEditingVO)
    }

    private fun parseBirthDate(maxDate: LocalDate): LocalDate {
        // A blank or unparsable birthday falls back to maxDate, and parse failures are only
        // logged.
        return if (currentProfileEditingVO.birthday.isNotBlank()) {
            try {
                LocalDate.parse(currentProfileEditingVO.birthday, DATE_FORMATTER)
            } catch (error: Exception) {
                ErrorReporter.log(error)
                maxDate
            }
        } else {
            maxDate
        }
    }

    private fun localizeErrorMessage(error: Error): Error {
        // With no message resource or no view context, the message is empty; the error is changed
        // in place and the same instance returned.
        val message = apiErrorProcessor.toMessageRes(error)?.let { view?.context?.getString(it) }.orEmpty()
        error.setErrorContextMessage(message)

        return error
    }

    private fun loadOptionsList() {
        // Launched without the shared handler, so a failing country fetch is not shown as a server
        // error.
        launch {
            view?.apply {
                showOptions(profileEditingInteractor.getCountries())
            }
        }
    }

    companion object {
        /**
         * onDatePicked writes and parseBirthDate reads this one format, so picked dates parse
         * back.
         */
        private val DATE_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    }

}
