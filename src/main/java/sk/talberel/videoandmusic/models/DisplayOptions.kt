/*
 * Holds the listing display settings, saved as JSON in preferences by save and restored by load.
 * Each persisted field's setter also pushes the value into a transient LiveData or
 * ObservableBoolean the UI observes; Gson writes fields directly and skips transient ones, so load
 * fills those mirrors itself. getFolderQuery and getVideoQuery turn the filters and sort into
 * parameterised SQLite queries, and sortFolders applies the size order that the folder query
 * leaves out. Each sort change sets sortChanged, which recomputes the labels given out by
 * sortAscText and sortDescText.
 */
package sk.talberel.videoandmusic.models

import android.content.Context
import androidx.annotation.Keep
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.callbacks2.AppPrefs
import androidx.sqlite.db.SimpleSQLiteQuery
import com.google.gson.Gson
import sk.talberel.videoandmusic.R
import sk.talberel.videoandmusic.models.FolderWithStats as Folder

@Keep
class DisplayOptions {

    /**
     * Starts true and is set true again on each sort change; LiveData delivers every set, even of
     * an equal value, so the label sources recompute each time.
     */
    @Transient
    private val sortChanged = MutableLiveData<Boolean>(true)

    var displayAsList: Boolean = true

    var displayFolders: Boolean = true
        set(value) {
            field = value
            displayFoldersLive.value = value
        }

    @Transient
    val displayFoldersLive = MutableLiveData<Boolean>()

    var sort: Int = 1
        set(value) {
            field = value
            sortLive.value = value
            sortChanged.value = true
        }

    @Transient
    var sortLive = MutableLiveData<Int>()

    var onlyMedia: Boolean = true
        set(value) {
            field = value
            onlyMediaLive.set(value)
        }

    @Transient
    var onlyMediaLive = ObservableBoolean()

    var sortAsc: Boolean = false
        set(value) {
            field = value
            sortAscLive.set(value)
        }

    @Transient
    var sortAscLive = ObservableBoolean()

    /**
     * Transient, so a search is never saved; only getVideoQuery reads it.
     */
    @Transient
    var searchQuery: String = ""

    companion object {
        private const val PREFS_KEY = "display_options"

        const val SORT_TITLE = 0
        const val SORT_DATE = 1
        const val SORT_SIZE = 3
        const val SORT_PATH = 4
        const val SORT_LENGTH = 2
        fun load(): DisplayOptions {
            val json = AppPrefs.getPrefString(PREFS_KEY)
            // With no saved JSON the field defaults apply: date sort, descending, list view,
            // folders shown, media only.
            val opt = if (json.isEmpty()) DisplayOptions()
            else Gson().fromJson(json, DisplayOptions::class.java) as DisplayOptions

            // The live mirrors are transient and get no values from the JSON, so they are filled
            // here from the loaded fields (posted, as the library scan loads options off the main
            // thread).
            opt.displayFoldersLive.postValue(opt.displayFolders)
            opt.sortLive.postValue(opt.sort)
            opt.onlyMediaLive.set(opt.onlyMedia)
            opt.sortAscLive.set(opt.sortAsc)
            return opt
        }
    }

    /**
     * Orders folders by size, smallest first; sortFolders picks it when sortAsc is true, and the
     * Desc variant swaps the arguments for largest first.
     */
    class AscDateComparator : Comparator<Folder> {
        override fun compare(o1: Folder, o2: Folder): Int {
            return compareValues(o1.size, o2.size)
        }
    }

    class DescDateComparator : Comparator<Folder> {
        override fun compare(o1: Folder, o2: Folder): Int {
            return compareValues(o2.size, o1.size)
        }
    }

    fun getFolderQuery(path: String = ""): SimpleSQLiteQuery {
        val select = arrayListOf<String>()
        val args = arrayListOf<Any>()
        // Each filter adds a condition with a ? placeholder and its value to args in the same
        // order, so conditions and bindings stay aligned. For example path "/a" with onlyMedia
        // gives SELECT * FROM folder WHERE path = ? AND is_media = ? with args ["/a", true].
        if (path.isNotEmpty()) {
            select += "path = ?"
            args += path
        }

        if (onlyMedia) {
            select += "is_media = ?"
            args += true
        }

        var query = if (select.isNotEmpty()) {
            "SELECT * FROM folder WHERE " + select.joinToString(" AND ")
        } else {
            "SELECT * FROM folder"
        }

        // Only the title sort is done in SQL; for the size sort sortFolders reorders the result,
        // and other sorts add no ORDER BY.
        if (sort == SORT_TITLE) {
            query += " ORDER BY name"
            if (!sortAsc) query += " DESC"
        }

        return SimpleSQLiteQuery(query, args.toTypedArray())
    }

    fun getVideoQuery(path: String = ""): SimpleSQLiteQuery {
        val select = arrayListOf<String>()
        val args = arrayListOf<Any>()

        if (searchQuery.isNotEmpty()) {
            select += "name LIKE ?"
            // Wrapped in % so a name matches when it contains the query anywhere.
            args += "%$searchQuery%"
        }

        if (path.isNotEmpty()) {
            select += "path = ?"
            args += path
        }

        if (onlyMedia) {
            select += "video_id > ?"
            args += 0
        }

        var query = if (select.isNotEmpty()) {
            "SELECT * FROM video WHERE " + select.joinToString(" AND ")
        } else {
            "SELECT * FROM video"
        }

        // Unknown sort values fall back to date. With defaults and searchQuery "cat": SELECT *
        // FROM video WHERE name LIKE ? AND video_id > ? ORDER BY date DESC, args ["%cat%", 0].
        val order = when (sort) {
            SORT_TITLE -> "name"
            SORT_DATE -> "date"
            SORT_LENGTH -> "duration"
            SORT_SIZE -> "size"
            SORT_PATH -> "path"
            else -> "date"
        }

        query += " ORDER BY $order"
        if (!sortAsc) query += " DESC"
        return SimpleSQLiteQuery(query, args.toTypedArray())
    }

    /**
     * SORT_PATH and unknown values get the title label.
     */
    private fun sortAscLabel(context: Context): String {
        return context.getString(when (sort) {
            SORT_TITLE -> R.string.a_to_z
            SORT_DATE -> R.string.oldest
            SORT_LENGTH -> R.string.shortest
            SORT_SIZE -> R.string.smallest
            else -> R.string.a_to_z
        })
    }

    private fun sortDescLabel(context: Context): String {
        return context.getString(when (sort) {
            SORT_TITLE -> R.string.z_to_a
            SORT_DATE -> R.string.newest
            SORT_LENGTH -> R.string.longest
            SORT_SIZE -> R.string.largest
            else -> R.string.z_to_a
        })
    }

    /** The label sources, built once, so a rebind of the dialog finds the one it observes. */
    @Transient
    private var sortAscSource: LiveData<String>? = null

    @Transient
    private var sortDescSource: LiveData<String>? = null

    fun sortAscText(context: Context): LiveData<String> {
        sortAscSource?.let { return it }
        // The first call builds the source, tied to the given context, and later calls return it.
        // Its value is set only while it is observed.
        val live = MediatorLiveData<String>()
        live.addSource(sortChanged) {
            live.value = sortAscLabel(context)
        }

        sortAscSource = live
        return live
    }

    /**
     * Same as sortAscText, but cached separately and labelled with the descending wording.
     */
    fun sortDescText(context: Context): LiveData<String> {
        sortDescSource?.let { return it }
        val live = MediatorLiveData<String>()
        live.addSource(sortChanged) {
            live.value = sortDescLabel(context)
        }

        sortDescSource = live
        return live
    }

    fun save() {
        // Serialises only the non-transient fields: displayAsList, displayFolders, sort, onlyMedia
        // and sortAsc.
        val opt = Gson().toJson(this)
        AppPrefs.setPrefString(PREFS_KEY, opt)
    }

    fun sortFolders(folders: List<Folder>): List<Folder> {
        // Returns the input list itself for any sort but SORT_SIZE, and a new sorted list for that
        // one.
        return if (sort == SORT_SIZE) folders.sortedWith(
            if (sortAsc) AscDateComparator() else DescDateComparator(),
        ) else folders
    }
}
