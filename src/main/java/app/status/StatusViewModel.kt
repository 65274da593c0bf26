/*
 * Exposes status data from an ElleLorUseCase as flows and as synchronous getters. The flows skip
 * null values. The synchronous getters pass null through, and the require variants throw
 * IllegalStateException instead. Status lists go through sortStatuses in both paths.
 */
package app.status

import com.mimenex.trading.data.types.status.Status
import com.mimenex.trading.data.types.status.UserStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull

class StatusViewModel(
    private val statusRepository: ElleLorUseCase
) {
    @get:JvmName("userStatusFlowValue")
    val userStatusFlow: Flow<UserStatus> = statusRepository.userStatusFlow.filterNotNull()

    /**
     * Each emitted list is sorted, and a null sort result becomes an empty list rather than being
     * skipped.
     */
    @get:JvmName("statusesFlowValue")
    val statusesFlow = statusRepository.statusSystemFlow
        .filterNotNull()
        .map { list ->
            list.sortStatuses().orEmpty()
        }

    // Emits a user status only when its name differs from the previous one
    private val distinctUserStatusFlow: Flow<UserStatus> = userStatusFlow
        .filterNotNull()
        .distinctUntilChanged { old, new -> isSameUserName(old, new) }
        .drop(1)

    /**
     * This serves as distinctUntilChanged's equality test, so a status with an unchanged name is
     * suppressed even if its other fields differ. The later drop(1) then discards the first name
     * seen.
     */
    private fun isSameUserName(old: UserStatus, new: UserStatus): Boolean {
        return old.name == new.name
    }

    @get:JvmName("statusesValue")
    val statuses: List<Status>? get() = getStatuses()

    @get:JvmName("userStatusValue")
    val userStatus: UserStatus? get() = getUserStatus()

    fun getStatuses(): List<Status>? {
        return statusRepository.statusSystemList.sortStatuses()
    }

    fun getDistinctUserStatusFlow(): Flow<UserStatus> {
        return distinctUserStatusFlow
    }

    fun requireStatuses(): List<Status> {
        return getStatuses() ?: error("Statuses is null")
    }

    fun getUserStatusFlow(): Flow<UserStatus> {
        return userStatusFlow
    }

    fun getUserStatus(): UserStatus? {
        return statusRepository.cachedUserStatus
    }

    fun refresh() {
        statusRepository.refreshStatus()
    }

    fun getStatusesFlow(): Flow<List<Status>> {
        return statusesFlow
    }

    fun requireUserStatus(): UserStatus {
        return getUserStatus() ?: error("UserStatus is null")
    }
}

/** The name most callers give the status use case. */
typealias StatusUseCase = StatusViewModel
