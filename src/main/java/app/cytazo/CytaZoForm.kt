/*
 * Lists the two forms a deal label can take: a full label or a small point.
 */
package app.cytazo

enum class CytaZoForm {
    LABEL, SMALL_POINT
}
