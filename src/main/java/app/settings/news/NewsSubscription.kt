/*
 * Reports whether the user's profile asks to receive news, either once from the current profile or
 * as a flow that emits only when that answer changes.
 */
package app.settings.news

import app.profile.UserProfileManager
import com.mimenex.trading.data.types.MonolithProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class NewsSubscription(private val profileRepository: UserProfileManager) {

    fun needsNewsFromRepository(): Boolean {
        return needsNews(profileRepository.monolithProfile)
    }

    fun newsNeededFlow(): Flow<Boolean> {
        return profileRepository.monolithProfileState
            .map { needsNews(it) }
            .distinctUntilChanged()
    }

    private fun needsNews(monolithProfile: MonolithProfile?): Boolean {
        // A null profile or a null flag both count as false.
        return monolithProfile?.needReceiveNews == true
    }
}
