/*
 * Extension predicates that classify verification documents by their documentType string and
 * numeric statusId, singly or across a list; the single-document checks combine the
 * identity-or-liveness type test with a status.
 */
package app.verification

import com.mimenex.trading.data.types.VerifiableDocument

/**
 * An empty list yields false, since all would otherwise be vacuously true; for example, statuses
 * [7, 7] give true and [7, 3] give false.
 */
fun List<VerifiableDocument>.allApproved(): Boolean = isNotEmpty() &&
    all { document ->
        document.statusId == 7
    }

fun VerifiableDocument.isSubmittedIdentityOrLiveness(): Boolean =
    isIdentityOrLivenessDocument() && statusId == 3

fun VerifiableDocument.isIdentityOrLivenessDocument(): Boolean =
    documentType ==
        "identity" || documentType ==
        "liveness"

fun List<VerifiableDocument>.containsRejectedOrExpired(): Boolean =
    any { document ->
        document.statusId == 5 ||
            document.statusId == 6
    }

fun VerifiableDocument.isApprovedIdentityOrLiveness(): Boolean =
    isIdentityOrLivenessDocument() && statusId == 7

fun VerifiableDocument.isSubmittedOtherDocument(): Boolean =
    !isIdentityOrLivenessDocument() &&
        statusId == 3

/**
 * An empty list yields false here as well, so this and allApproved are both false for it.
 */
fun List<VerifiableDocument>.hasNotApproved(): Boolean = isNotEmpty() &&
    any { document ->
        document.statusId != 7
    }
