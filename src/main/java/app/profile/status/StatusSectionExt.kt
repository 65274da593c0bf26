/*
 * Reports whether a status section carries any deposit or turnover progress.
 */
package app.profile.status

/**
 * Either progress alone makes this true; only both null gives false.
 */
fun StatusSectionVO.hasProgress(): Boolean =
    depositProgress != null || turnoverProgress != null
