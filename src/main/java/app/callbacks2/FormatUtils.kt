package app.callbacks2

import android.content.Context
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

/**
 * Small view, window and text helpers shared by the screens.
 */
object FormatUtils {

    /** Lets the splash screen draw under the status and navigation bars. */
    @JvmStatic
    fun setupWindow(window: Window) {
        // The flag goes in both the flags and the mask, so only that flag changes.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
    }

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    /** Hides the view but keeps its place in the layout. */
    @JvmStatic
    fun hideView(view: View) {
        view.visibility = View.INVISIBLE
    }

    @JvmStatic
    fun disableView(view: View) {
        view.isEnabled = false
        // Dimmed as well as disabled, so the state can be seen; nothing here undoes it.
        view.alpha = 0.5f
    }

    @JvmStatic
    fun showKeyboard(view: View) {
        // Focused first, since the input method opens for the focused view.
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT: the system may decline to show it.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the window token; a view not attached to a window has none and nothing is hidden.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun showToast(context: Context, textRes: Int, duration: Int) {
        // The string resource is resolved here, so textRes must be a valid string id.
        Toast.makeText(context, context.getString(textRes), duration).show()
    }

    /** The same as [formatSize], under the name the subtitle results use. */
    @JvmStatic
    fun formatFileSize(si: Boolean, bytes: Long): String = formatSize(si, bytes)

    /**
     * A size in bytes as text with one decimal, in units of 1000 when [si] is set and of 1024
     * otherwise: 1536 gives "1.5 KB" (binary) or "1.5 kB" (si).
     */
    @JvmStatic
    fun formatSize(si: Boolean, bytes: Long): String {
        val unit = if (si) 1000 else 1024
        // Sizes under one unit, negative ones included, stay in bytes: 999 gives "999 B".
        if (bytes < unit) return "$bytes B"
        var value = bytes.toDouble()
        // Starts at -1 so that the first division picks the first prefix.
        var index = -1
        val prefixes = if (si) "kMGTPE" else "KMGTPE"
        // Stops at the last prefix (E); Long.MAX_VALUE gives "8.0 EB" in binary units.
        while (value >= unit && index < prefixes.length - 1) {
            value /= unit
            index++
        }
        // String.format uses the default locale, so the decimal mark follows it.
        return String.format("%.1f %sB", value, prefixes[index])
    }
}

/**
 * Extension form of FormatUtils.show for Kotlin callers.
 */
fun View.show() = FormatUtils.show(this)
