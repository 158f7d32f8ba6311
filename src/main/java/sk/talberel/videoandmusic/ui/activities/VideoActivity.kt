package sk.talberel.videoandmusic.ui.activities

import androidx.appcompat.app.AppCompatActivity

/**
 * The player screen.
 */
class VideoActivity : AppCompatActivity()
