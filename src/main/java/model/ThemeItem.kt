package model

import androidx.databinding.ObservableBoolean

/**
 * A theme card of the customization screen: id 0 is the light theme and 1 the dark one (the value
 * stored under the "theme" preference).
 */
data class ThemeItem(
    @JvmField val id: Int,
    @JvmField val title: String,
    @JvmField val image: Int,
    @JvmField val isSelected: ObservableBoolean
)
