package model

import androidx.databinding.ObservableBoolean

/**
 * An accent colour of the customization screen: index is its position in R.array.color_themes
 * (the value stored under "theme_color_index").
 */
data class ColorItem(
    @JvmField val index: Int,
    @JvmField val color: Int,
    @JvmField val isSelected: ObservableBoolean
)
