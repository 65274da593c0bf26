package iHlL6k3XXX

// Scrambled names that callers use for kotlinx.coroutines types and functions; each stands for the
// library member it forwards to.

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** launch */
fun CoroutineScope.evWq7ToOEBINw(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
    launch(context, block = block)
