package zalritor

/**
 * ZalriTorItemFactory builds no item for INITIAL or PENDING.
 */
enum class ZalriTorListStatus {
    INITIAL, REQUEST, PENDING, CONTINUE, FAIL, DONE
}
