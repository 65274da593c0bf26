/*
 * Extension helpers for Status: predicates that check name and type against the Name and Type
 * constants, lookups by name in status lists, and rank comparison with a UserStatus.
 */
@file:JvmName("StatusKt")

package com.mimenex.trading.data.types.status

fun Status.compareTo(other: UserStatus) = Status.Name.compare(name, other.name)

/**
 * Throws NoSuchElementException when no status has that name; the firstOrNull overload returns
 * null instead.
 */
fun List<Status>.first(statusName: String) = first { it.name == statusName }

fun List<Status>.firstOrNull(statusName: String) = firstOrNull { it.name == statusName }

val Status.isFree: Boolean
    get() = name == Status.Name.free

val Status.isStandard: Boolean
    get() = name == Status.Name.standard

val Status.isGold: Boolean
    get() = name == Status.Name.gold

val Status.isVip: Boolean
    get() = name == Status.Name.vip

val Status.isPremium: Boolean
    get() = name == Status.Name.premium

val Status.isPermanent: Boolean
    get() = type == Status.Type.PERMANENT

val Status.isTemporary: Boolean
    get() = type == Status.Type.TEMPORARY

/**
 * Matches by name rank alone and throws if either name is unknown.
 */
fun Status.isEqualTo(userStatus: UserStatus) = compareTo(userStatus) == 0
