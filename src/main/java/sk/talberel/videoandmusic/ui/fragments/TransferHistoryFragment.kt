package sk.talberel.videoandmusic.ui.fragments

import adapters.TransferHistoryAdapter
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ActionCallback
import app.ui.callbacks.PickFileClickListener
import entity.HistoryItem
import sk.talberel.videoandmusic.R
import videos.update.PlaylistsViewModel
import videos.update.TransferViewModel

/**
 * The transfer history screen, the start of the file transfer graph.
 */
class TransferHistoryFragment : Fragment() {

    /**
     * Shared with the activity's other screens, which put a video's uri into transferUri.
     */
    private val viewModel: PlaylistsViewModel by activityViewModels()

    private val transferViewModel: TransferViewModel by activityViewModels()

    /** Picks the file to send (PickFileClickListener). */
    @JvmField
    val pickFileLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
        if (uri != null) send(uri)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_transfer_history, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = TransferHistoryAdapter(viewModel)
        val list = ViewCompat.requireViewById<RecyclerView>(view, R.id.recycler_view)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        // The view's lifecycle drops this observer when the view goes, so returning from the
        // transfer screen does not add a second one.
        viewModel.history.observe(viewLifecycleOwner) { adapter.submitList(it) }
        // A tap opens the item, its options button offers to delete it.
        viewModel.observeActions(viewLifecycleOwner, ActionCallback(0, this))

        ViewCompat.requireViewById<View>(view, R.id.button_send).setOnClickListener(PickFileClickListener(this))
        ViewCompat.requireViewById<View>(view, R.id.button_receive).setOnClickListener { receive() }

        // A video's "file transfer" option hands its file over: it is sent at once.
        if (viewModel.transferUri.isNotEmpty()) {
            val uri = Uri.parse(viewModel.transferUri)
            // Cleared before sending, so a view made again on return does not send the same file
            // twice.
            viewModel.transferUri = ""
            send(uri)
        }
    }

    /** This side sends the file: the transfer screen shows the peers to send it to. */
    private fun send(uri: Uri) {
        transferViewModel.selectedUri = uri
        transferViewModel.fileUri = uri
        transferViewModel.filePicked = true
        transferViewModel.isSender = true
        NavHostFragment.findNavController(this).navigate(R.id.nav_transfer)
    }

    /** This side receives: the transfer screen waits for a peer to offer a file. */
    private fun receive() {
        // Cleared so that a file picked for an earlier send is not offered.
        transferViewModel.selectedUri = null
        transferViewModel.fileUri = null
        transferViewModel.filePicked = false
        transferViewModel.isSender = false
        NavHostFragment.findNavController(this).navigate(R.id.nav_transfer)
    }

    /** Removes a row of the history (DeleteHistoryListener). */
    fun delete(item: HistoryItem) {
        viewModel.delete(item)
    }

    companion object {
        const val defaultCode = 0
    }
}
