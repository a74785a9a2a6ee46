package app.slide

/** One entry of the image picker's folder list (a folder, or null for all images). */
typealias SlideSource = FolderData
