/*
 * Holds the fixed, ordered list of MIME types that the dialog shows.
 */
package app.intent

/**
 * The MIME types offered by the MIME type dialog, headed by "NONE" like the action names.
 */
object MimeTypeRegistry {
    private val mimeTypes = listOf(
        "NONE",
        "*/*",
        "application/json",
        "application/pdf",
        "application/vnd.android.package-archive",
        "application/zip",
        "audio/*",
        "audio/mpeg",
        "image/*",
        "image/jpeg",
        "image/png",
        "text/*",
        "text/html",
        "text/plain",
        "video/*",
        "video/mp4",
    )

    /**
     * Returns the same read-only list on every call; index 0 is always "NONE", and the list order
     * is the order in which the types are offered.
     */
    fun mimeTypes(): List<String> = mimeTypes
}
