package app.feedback

import java.util.Locale

// 图片选择项数据类（原始路径 + 裁剪后路径）
internal class ImageItem(@JvmField val path: String) {
    @JvmField
    var croppedImagePath: String? = null

    /** The path the image is shown (and previewed) under: the cropped copy once there is one. */
    val name: String
        get() = croppedImagePath ?: path

    override fun equals(other: Any?): Boolean {
        if (other !is ImageItem) return false
        return path.lowercase(Locale.ROOT) == other.path.lowercase(Locale.ROOT) &&
            croppedImagePath?.lowercase(Locale.ROOT) == other.croppedImagePath?.lowercase(Locale.ROOT)
    }

    override fun hashCode(): Int {
        // Paths compare case-insensitively through Locale.ROOT lowercasing. A null
        // croppedImagePath adds 0, giving 31 * (pathHash + 527).
        return 31 * (path.lowercase(Locale.ROOT).hashCode() + 527) + (croppedImagePath?.lowercase(Locale.ROOT)?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "ImagePickerData(path=" + path + ", croppedImagePath=" + croppedImagePath + ")"
    }
}
