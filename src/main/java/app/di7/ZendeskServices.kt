/*
 * Keeps the context, main scope, configuration and lifecycle observer together, and builds the
 * ZendeskApi from a given Retrofit.
 */
package app.di7

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import retrofit2.Retrofit
import api.ZendeskApi
import zendesk.core.ui.android.internal.app.ProcessLifecycleEventObserver

class ZendeskServices(
    val applicationContext: Context,
    val mainScope: CoroutineScope,
    val componentConfig: ZendeskComponentConfig,
    val processLifecycleEventObserver: ProcessLifecycleEventObserver,
) {
    /**
     * Retrofit.create returns a proxy for ZendeskApi, which must be an interface or the call
     * throws.
     */
    fun createZendeskApi(retrofit: Retrofit): ZendeskApi {
        return retrofit.create(ZendeskApi::class.java)
    }
}
