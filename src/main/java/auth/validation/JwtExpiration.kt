package auth.validation

import auth.token.Jwt2

/** True once the token's `exp` claim (seconds) has passed; a token without `exp` never expires. */
fun Jwt2.isExpired(nowMs: Long = System.currentTimeMillis()): Boolean =
    exp?.let { it * 1000 <= nowMs } ?: false
