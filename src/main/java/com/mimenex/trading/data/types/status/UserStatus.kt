/*
 * Holds a user's status as Gson maps it from JSON, with progress figures toward a new status and
 * toward keeping the current one. Ordering against another UserStatus or a Status goes by name
 * alone through Status.Name.compare, so type, expiry and progress never affect it. The tier
 * properties below are built on that same name ordering.
 */
package com.mimenex.trading.data.types.status

import java.io.Serializable
import java.util.Date
import com.google.gson.annotations.SerializedName

data class UserStatus(
    @field:SerializedName("status")
    val name: String,
    @field:SerializedName("status_type")
    val type: String,
    @field:SerializedName("expire_at")
    val expireAt: Date?,
    @field:SerializedName("new_status_option")
    val newStatusProgress: Progress?,
    @field:SerializedName("save_status_option")
    val saveStatusProgress: Progress?,
) : Serializable, Comparable<UserStatus> {
    /**
     * Two statuses with the same name compare as 0 even when equals is false, because the data
     * class equals also checks the other fields.
     */
    override fun compareTo(other: UserStatus): Int = Status.Name.compare(name, other.name)

    data class Progress(
        @field:SerializedName("deposits_sum")
        val totalDeposits: Long,
        @field:SerializedName("turnover")
        val turnover: Long,
        @field:SerializedName("deposits")
        val deposits: Long,
    ) : Serializable
}

operator fun UserStatus.compareTo(other: Status): Int = Status.Name.compare(name, other.name)

/**
 * The type match is exact and case-sensitive, so any other type value is neither temporary nor
 * permanent.
 */
val UserStatus.isTemporary: Boolean
    get() = type == "temporary"

val UserStatus.isPermanent: Boolean
    get() = type == "permanent"

val UserStatus.isFree: Boolean
    get() = name == Status.Name.free

val UserStatus.isNotFree: Boolean
    get() = !isFree

val UserStatus.isStandard: Boolean
    get() = name == Status.Name.standard

val UserStatus.isGold: Boolean
    get() = name == Status.Name.gold

/**
 * The check is compare >= 0, so gold itself counts; isGoldAtMost also includes gold.
 */
val UserStatus.isGoldAtLeast: Boolean
    get() = Status.Name.compare(name, Status.Name.gold) >= 0

val UserStatus.isGoldAtMost: Boolean
    get() = Status.Name.compare(name, Status.Name.gold) <= 0

val UserStatus.isPremium: Boolean
    get() = name == Status.Name.premium

val UserStatus.isVip: Boolean
    get() = name == Status.Name.vip

val UserStatus.isVipAtLeast: Boolean
    get() = Status.Name.compare(name, Status.Name.vip) >= 0

infix fun UserStatus.isEqualTo(status: Status): Boolean = this.compareTo(status) == 0
