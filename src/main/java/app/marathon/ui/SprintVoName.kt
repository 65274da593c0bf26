package app.marathon.ui

/** A sprint (party week) of the marathon stage list, under the name its list, mapper and screen use. */
typealias SprintVo = SprintVO
