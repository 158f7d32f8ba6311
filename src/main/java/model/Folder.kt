package model

/**
 * A row of the folder table: name is the folder's own name, path the folder that holds it, and
 * isMedia the is_media column (true for folders that come from MediaStore).
 */
data class Folder(
    @JvmField val id: Long = 0,
    @JvmField val name: String,
    @JvmField val path: String = "",
    @JvmField val isMedia: Boolean
) {
    /**
     * The folder's own full path.
     */
    fun path(): String = "$path/$name"
}
