package additionalfields

/**
 * Published after reset and whenever no field has an error.
 */
object NoAdditionalInfoState : AdditionalInfoState
