package videos.update

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import model.ServerSelectEvent

/**
 * The state the transfer screens share besides the connection: the file handed over by a video's
 * "file transfer" option, the status line and the taps on the history list.
 */
class PlaylistsViewModel(application: Application) : TransferHistoryViewModel(application) {

    /** The uri of the extra `transfer_uri`; empty when the screens were opened without one. */
    var transferUri: String = ""

    /**
     * A plain field, not LiveData: changing it updates no view by itself, and a screen shows the
     * new text only when it reads it again.
     */
    var statusMessage: String = ""

    /**
     * Private, so postAction is the only way to emit a tap.
     */
    private val actions = ActionLiveData<ServerSelectEvent>()

    /** A tap on a history row (action 0) or on its options button (the button's id). */
    fun postAction(event: ServerSelectEvent) {
        actions.setValue(event)
    }

    /** Delivers the taps made from now on. */
    fun observeActions(owner: LifecycleOwner, observer: Observer<in ServerSelectEvent>) {
        actions.observe(owner, observer)
    }
}
