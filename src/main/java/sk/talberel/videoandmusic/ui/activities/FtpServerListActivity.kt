package sk.talberel.videoandmusic.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.FtpServerAdapter
import app.dialogs.FtpServerOptionsDialog
import app.dialogs.TransferDialogFragment
import app.listeners.BaseThemedActivity
import app.listeners.FtpServerRemoveListener
import app.listeners.PlaylistOrFtpObserver
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import entity.FtpServer
import model.ServerSelectEvent
import sk.talberel.videoandmusic.R
import videos.update.ServerViewModel

/**
 * The saved FTP servers: a tap opens the server in FtpServerActivity, the menu icon offers edit and
 * delete, and the add button opens the empty server form.
 */
class FtpServerListActivity : BaseThemedActivity() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    val viewModel: ServerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutInflater.inflate(R.layout.activity_ftp_server_list, null))

        val serverAdapter = FtpServerAdapter(viewModel)
        findViewById<RecyclerView>(R.id.recycler_view)!!.apply {
            adapter = serverAdapter
            layoutManager = LinearLayoutManager(this@FtpServerListActivity)
        }
        val noResults = findViewById<TextView>(R.id.no_results)!!
        viewModel.servers.observe(this, PlaylistOrFtpObserver(0) { servers ->
            serverAdapter.submitList(servers as List<*>)
            noResults.visibility = if (servers.isEmpty()) View.VISIBLE else View.GONE
        })
        viewModel.actions.observe(this, PlaylistOrFtpObserver(0) { event ->
            if (event is ServerSelectEvent) onServerAction(event.item as FtpServer, event.action)
        })
        findViewById<View>(R.id.button_add)!!.setOnClickListener {
            showServerForm(null)
        }
    }

    private fun onServerAction(server: FtpServer, action: Int) {
        when (action) {
            R.id.button_more -> {
                viewModel.selectedServer = server
                FtpServerOptionsDialog().show(supportFragmentManager, "ftp_server_options")
            }
            R.id.button_edit -> showServerForm(server)
            R.id.button_delete -> MaterialAlertDialogBuilder(this)
                .setTitle(R.string.delete_server)
                .setMessage(server.displayName)
                .setPositiveButton(R.string.delete, FtpServerRemoveListener(this, server))
                .setNegativeButton(android.R.string.cancel, null)
                .show()
            // A tap on the row itself
            else -> startActivity(Intent(this, FtpServerActivity::class.java).putExtra("id", server.id))
        }
    }

    private fun showServerForm(server: FtpServer?) {
        viewModel.selectedServer = server
        TransferDialogFragment().show(supportFragmentManager, "ftp_server")
    }

    override fun handleBack() {
        finish()
    }
}
