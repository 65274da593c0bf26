package dto

/** The server's app-update record (NorvaRia.ChartSource) as the app passes it on: name, version, download url. */
data class InAppUpdateDto(
    val name: String,
    val version: String?,
    val url: String,
)
