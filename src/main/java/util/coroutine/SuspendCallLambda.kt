/*
 * Builds a JobScope suspend lambda that passes block to update on the given store.
 */
package util.coroutine

import jobs.JobScope

import store.ValueStore

fun suspendCall(
	lock: ValueStore<Any?>,
	block: suspend (Any?) -> Any?,
): suspend JobScope.() -> Any? = { lock.update(block) }
