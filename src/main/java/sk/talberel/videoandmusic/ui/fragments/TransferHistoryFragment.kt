package sk.talberel.videoandmusic.ui.fragments

import androidx.fragment.app.Fragment

/**
 * The transfer history screen, the start of the file transfer graph.
 */
class TransferHistoryFragment : Fragment()
