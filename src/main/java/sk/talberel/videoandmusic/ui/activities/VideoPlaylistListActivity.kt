package sk.talberel.videoandmusic.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.CreatePlaylistDialog
import app.dialogs.PlaylistDialogFragment
import app.dialogs.PlaylistOptionsDialog
import app.listeners.BaseThemedActivity
import app.listeners.PlaylistOrFtpObserver
import app.listeners.ViewActionRunnable
import data.Playlist
import data.PlaylistWithVideos
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.ServerSelectEvent
import sk.talberel.videoandmusic.R
import videos.update.PlaylistViewModel
import videos.update.VideoPlaylistDeleteAllContinuation
import videos.update.VideoPlaylistDeleteContinuation

/**
 * The video playlists with their video counts. A tap opens the dialog that picks the playlist's
 * videos, the menu icon offers play, rename and delete, and the add button creates a playlist,
 * whose videos are picked right after.
 */
class VideoPlaylistListActivity : BaseThemedActivity() {
    companion object {
        const val defaultId = 0
    }

    private val viewModel: PlaylistViewModel by viewModels()

    private lateinit var recyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutInflater.inflate(R.layout.activity_video_playlist_list, null))

        val playlistAdapter = PlaylistAdapter()
        recyclerView = findViewById<RecyclerView>(R.id.recycler_view)!!.apply {
            adapter = playlistAdapter
            layoutManager = LinearLayoutManager(this@VideoPlaylistListActivity)
        }
        val noResults = findViewById<TextView>(R.id.no_results)!!
        viewModel.playlists.observe(this, PlaylistOrFtpObserver(1) { playlists ->
            playlistAdapter.submitList(playlists as List<PlaylistWithVideos>)
            noResults.visibility = if (playlists.isEmpty()) View.VISIBLE else View.GONE
        })
        // Play, rename and delete from the options sheet
        viewModel.actionEvent.observe(this, PlaylistOrFtpObserver(1) { event ->
            if (event is ServerSelectEvent) onPlaylistAction(event.item as Playlist, event.action)
        })
        // A playlist just created: its videos are picked next, once the create dialog is gone.
        viewModel.playlistLiveData.observe(this, PlaylistOrFtpObserver(1) { playlist ->
            recyclerView.post(ViewActionRunnable(this, playlist, 0))
        })
        findViewById<View>(R.id.button_add)!!.setOnClickListener {
            viewModel.playlist = null
            CreatePlaylistDialog().show(supportFragmentManager, "create_playlist")
        }
    }

    /**
     * [action] is the id of the options sheet's row, or 0 to pick the playlist's videos.
     */
    fun onPlaylistAction(playlist: Playlist, action: Int) {
        when (action) {
            R.id.button_play -> startActivity(
                Intent(this, VideoActivity::class.java).putExtra("playlist_id", playlist.id)
            )
            R.id.button_rename -> {
                viewModel.playlist = playlist
                CreatePlaylistDialog().show(supportFragmentManager, "rename_playlist")
            }
            R.id.button_delete -> viewModel.viewModelScope.launch(Dispatchers.IO) {
                VideoPlaylistDeleteAllContinuation(viewModel, playlist.id).invoke()
                VideoPlaylistDeleteContinuation(viewModel, playlist).invoke()
            }
            else -> {
                viewModel.currentPlaylist = viewModel.playlists.value?.find { it.entity.id == playlist.id }
                    ?: PlaylistWithVideos(playlist, emptyList())
                PlaylistDialogFragment().show(supportFragmentManager, "add_videos")
            }
        }
    }

    override fun handleBack() {
        finish()
    }

    private inner class PlaylistAdapter : ListAdapter<PlaylistWithVideos, PlaylistViewHolder>(DIFF_CALLBACK) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PlaylistViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_video_playlist, parent, false)
        )

        override fun onBindViewHolder(holder: PlaylistViewHolder, position: Int) {
            val item = getItem(position)
            val count = item.videos.size
            holder.name.text = item.entity.name
            holder.count.text = resources.getQuantityString(R.plurals.playlist_videos, count, count)
            holder.itemView.setOnClickListener { onPlaylistAction(item.entity, 0) }
            holder.more.setOnClickListener {
                viewModel.playlist = item.entity.also { it.itemCount = count }
                PlaylistOptionsDialog().show(supportFragmentManager, "playlist_options")
            }
        }
    }

    private class PlaylistViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById<TextView>(R.id.name)!!
        val count: TextView = view.findViewById<TextView>(R.id.count)!!
        val more: View = view.findViewById<View>(R.id.button_more)!!
    }
}

private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PlaylistWithVideos>() {
    override fun areItemsTheSame(oldItem: PlaylistWithVideos, newItem: PlaylistWithVideos) =
        oldItem.entity.id == newItem.entity.id

    override fun areContentsTheSame(oldItem: PlaylistWithVideos, newItem: PlaylistWithVideos) =
        oldItem == newItem
}
