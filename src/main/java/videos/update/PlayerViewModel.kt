package videos.update

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import model.EqualizerHolder

/**
 * The player screen's state, bound by VideoPlayerBinding (activity_video) and shared with the
 * equalizer dialog through the activity's view model store.
 */
class PlayerViewModel : ViewModel() {
    /** Number of items in the play queue (shown beside the title). */
    @JvmField val queueCount = MutableLiveData(0)

    /**
     * The subtitle file of the item that plays ("" when it has none): the subtitles button shows
     * only while it is set.
     */
    @JvmField val subtitlePath = MutableLiveData("")

    /** Whether the subtitle view is shown. */
    @JvmField val subtitlesEnabled = MutableLiveData(true)

    /** Whether the top bar with its buttons and the gesture indicators is shown. */
    @JvmField val controlsVisible = MutableLiveData(true)

    /** Whether the screen is locked: the controls are off and only the lock button stays. */
    @JvmField val locked = MutableLiveData(false)

    /** The music stream volume in percent, shown while a volume gesture runs. */
    @JvmField val volume = MutableLiveData(0)

    /** Name of the item that plays, shown in the top bar. */
    @JvmField val track = ObservableField("")

    /** A brightness or volume swipe is running. */
    @JvmField val gestureInProgress = MutableLiveData(false)

    /** The brightness/volume indicator of a running swipe is shown. */
    @JvmField val overlayVisible = MutableLiveData(false)

    /** The equalizer on the player's audio session, made when the player starts. */
    @JvmField var equalizerHolder: EqualizerHolder? = null

    /**
     * Called only when the activity's view model store is cleared for good, not on a rotation, so
     * the equalizer lives as long as the player screen and its dialog.
     */
    override fun onCleared() {
        equalizerHolder?.release()
        // Nulled after release, so the safe calls here and in any later reader skip the released
        // equalizer.
        equalizerHolder = null
    }
}
