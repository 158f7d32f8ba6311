package videos.update

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A stream of one-time events (taps, chosen actions): an observer gets only the values set after
 * it subscribed, so a screen that subscribes again (a new dialog, a recreated activity) does not
 * run the last event a second time.
 */
class ActionLiveData<T> : MutableLiveData<T>() {
    private var sent = 0

    override fun setValue(value: T) {
        // Counted before the dispatch, so the wrappers already see the new count when they run.
        sent++
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Example: subscribing after 3 sets gives since = 3; the replayed value is skipped, and
        // the 4th set is the first one delivered.
        val since = sent
        super.observe(owner) { value -> if (sent > since) observer.onChanged(value) }
    }
}
