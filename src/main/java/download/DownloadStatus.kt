package download

/** How far the download of a chat attachment has got. */
enum class DownloadStatus {
    IN_PROGRESS,
    COMPLETED,
    FAILED,
}
