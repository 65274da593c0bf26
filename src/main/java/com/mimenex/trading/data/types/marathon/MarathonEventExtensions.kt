/*
 * Works out a marathon event's schedule state from a time in epoch milliseconds that the caller
 * passes in. Stage checks compare that time with startAt and finishAt. Mechanic helpers sort
 * stages by start time and take the first match. Event helpers combine results across all
 * mechanics. Other helpers cover prizes, participation and analytics names.
 */
package com.mimenex.trading.data.types.marathon

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

fun MarathonEvent.getRemainingTimeToNextStage(currentTimeMs: Long): Duration {
    // Returns the smallest remaining time across mechanics. min() throws NoSuchElementException
    // when the event has no mechanics.
    return mechanics.map { mechanic ->
        mechanic.getRemainingTimeToNextStage(currentTimeMs)
    }.min()
}

fun MarathonEvent.stageIds(): List<String> {
    return mechanics.flatMap { mechanic ->
        mechanic.stageIds()
    }
}

fun MarathonEvent.Mechanic.getRemainingTimeToNextStage(currentTimeMs: Long): Duration {
    val actualStage = getActualStage(currentTimeMs)
    val futureStage = getFutureStage(currentTimeMs)

    // A running stage wins, so the countdown is to its finish. Otherwise it is to the next stage's
    // start. With neither, Long.MAX_VALUE milliseconds stands for no deadline. For example,
    // finishAt 10000 and now 4000 gives 6 seconds.
    val remainingMs = when {
        actualStage != null -> actualStage.finishAt.time - currentTimeMs
        futureStage != null -> futureStage.startAt.time - currentTimeMs
        else -> Long.MAX_VALUE
    }

    return remainingMs.coerceAtLeast(0L).toDuration(DurationUnit.MILLISECONDS)
}

fun MarathonEvent.Mechanic.stageIds(): List<String> {
    return sortedStages().map { it.id }
}

fun MarathonEvent.analyticsName(): String {
    // Only spaces are replaced, so "Spring Marathon" becomes "spring_marathon".
    return name.lowercase().replace(" ", "_")
}

fun List<MarathonEvent.Prize>.associateByPlace(): Map<Long, MarathonEvent.Prize> {
    // If two prizes share a place, the later one in the list wins.
    return associateBy { it.place }
}

fun MarathonEvent.Mechanic.getActualStage(currentTimeMs: Long): MarathonEvent.Stage? {
    return sortedStages().firstOrNull { it.isActual(currentTimeMs) }
}

fun MarathonEvent.Mechanic.getFutureStage(currentTimeMs: Long): MarathonEvent.Stage? {
    return sortedStages().firstOrNull { it.isFuture(currentTimeMs) }
}

fun MarathonEvent.Stage.getTimeProgress(currentTimeMs: Long): Float {
    val startMs = startAt.time
    val finishMs = finishAt.time

    // With start 1000, finish 5000 and now 2000, the result is 0.25. A finished or future stage
    // gives 0, not 1. Skipping now == start avoids 0/0 when start equals finish.
    val fraction = when {
        isActual(currentTimeMs) && currentTimeMs != startMs ->
            (currentTimeMs - startMs).toDouble() / (finishMs - startMs)
        else -> 0.0
    }

    return fraction.coerceIn(0.0, 1.0).toFloat()
}

fun MarathonEvent.Stage.getUserPrize(): MarathonEvent.Prize? {
    // Returns null if the user has no progress or no prize matches their place.
    val progress = progress ?: return null
    return prizes.firstOrNull { it.place == progress.place }
}

fun MarathonEvent.Stage.isActual(currentTimeMs: Long): Boolean {
    return isStarted(currentTimeMs) && !isFinished(currentTimeMs)
}

fun MarathonEvent.Prize.isDollars(): Boolean {
    return unit == "$"
}

fun MarathonEvent.Stage.isFinalType(): Boolean {
    // The suffix match ignores case; a "Semi-Final" stage does not count as final.
    return name.endsWith("final", ignoreCase = true) && !name.contains("semi", ignoreCase = true)
}

fun MarathonEvent.Stage.isFinished(currentTimeMs: Long): Boolean {
    // Both boundaries count as running, because a stage is started at exactly startAt and not yet
    // finished at exactly finishAt.
    return currentTimeMs > finishAt.time
}

fun MarathonEvent.Stage.isFuture(currentTimeMs: Long): Boolean {
    return currentTimeMs < startAt.time
}

fun MarathonEvent.Stage.isNotFinished(currentTimeMs: Long): Boolean {
    return !isFinished(currentTimeMs)
}

fun MarathonEvent.Stage.isNotParticipated(): Boolean {
    return !isParticipated()
}

fun MarathonEvent.Stage.isParticipated(): Boolean {
    return progress != null
}

fun MarathonEvent.Stage.isStarted(currentTimeMs: Long): Boolean {
    return currentTimeMs >= startAt.time
}

// Latest stage that has already started, or the earliest stage if none has started yet.
fun MarathonEvent.Mechanic.requireCurrentStage(currentTimeMs: Long): MarathonEvent.Stage {
    val stages = sortedStages()
    // first() throws NoSuchElementException when the mechanic has no stages.
    return stages.lastOrNull { it.startAt.time <= currentTimeMs } ?: stages.first()
}

fun MarathonEvent.Mechanic.requireFinalStage(): MarathonEvent.Stage {
    // Searches the stages in list order, not sorted order. Throws if no stage is of final type.
    return stages.first { it.isFinalType() }
}

fun MarathonEvent.requireSprints(): MarathonEvent.Mechanic {
    // Throws NoSuchElementException if no mechanic is named "sprints".
    return mechanics.first { it.name == "sprints" }
}

fun MarathonEvent.Mechanic.sortedStages(): List<MarathonEvent.Stage> {
    // Re-sorts on every call. Stages with equal start times keep their list order.
    return stages.sortedBy { it.startAt }
}
