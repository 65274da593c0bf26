package ss20OrDt6oO55ugHS0k6OfvRf

// Scrambled names that callers use for kotlinx.coroutines.flow types and operators; each stands for
// the library member it forwards to.

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

typealias VZA7N37yHAlosolj2ie<T> = Flow<T>

/** The flow operators called in their static (Java) form: `WLhDpxralsz2meu4hxM.x(flow, ...)`. */
object WLhDpxralsz2meu4hxM {
    @JvmName("mQO4cgIMN0DWAr5Jt2Of")
fun <T : Any> mQO4cgIMN0DWAr5Jt2(flow: Flow<T?>): Flow<T> = flow.filterNotNull()

    @JvmName("ZuBBBQ7wetAA2oEM52tCUgZh1ZOf")
fun <T> ZuBBBQ7wetAA2oEM52tCUgZh1Z(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    @JvmName("Z64So7u6f05IxfAdDTOf")
fun <T1, T2, R> Z64So7u6f05IxfAdDT(flow: Flow<T1>, flow2: Flow<T2>, transform: suspend (T1, T2) -> R): Flow<R> =
        combine(flow, flow2, transform)
}
