package additionalfields

/**
 * Published after reset and whenever no field has an error.
 */
object NoAdditionalInfoState : AdditionalInfoState

/** The state with every field valid, under the name the deposit form checks for. */
typealias AdditionalInfoValidState = NoAdditionalInfoState
