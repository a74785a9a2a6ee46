/*
 * Holds one folder's preview image, display name and item count; folder may be null.
 */
package app.slide

import java.io.File

data class FolderData(
    val folder: File?,
    val previewImage: File,
    val name: String,
    val count: Int
)
