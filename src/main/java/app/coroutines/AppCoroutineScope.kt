package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * A coroutine scope made by [app.mvp.ScopeProvider] and handed to the objects that launch their work in it.
 * Its owners cancel it to stop their work and launch in it again later (a new sweep, the next resume), so
 * once its job is cancelled the next use gets a new job.
 */
class AppCoroutineScope(private val context: CoroutineContext) : CoroutineScope {

    private var job: Job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = synchronized(this) {
            if (job.isCancelled) job = SupervisorJob()
            context + job
        }
}
