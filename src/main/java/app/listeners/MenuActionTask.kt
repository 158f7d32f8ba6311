/*
 * Dispatches a numeric menu action from the main activity. Some codes show a dialog, some start a
 * screen themselves, and the rest build an intent that falls through to the single startActivity
 * call at the end. Branches that finish their own work return early, so the shared intent variable
 * is assigned only on the paths that reach that final call. Codes with no branch, such as 4 and 7,
 * do nothing.
 */
package app.listeners

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import app.databinding.DialogNetworkStreamBinding
import app.dialogs.EqualizerDialog
import app.dialogs.RemoveAdsDialog
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref
import sk.talberel.videoandmusic.R
import sk.talberel.videoandmusic.ui.activities.CustomizationActivity
import sk.talberel.videoandmusic.ui.activities.FileTransferActivity
import sk.talberel.videoandmusic.ui.activities.SecurityActivity
import sk.talberel.videoandmusic.ui.activities.SettingsActivity
import app.callbacks2.AppPrefs
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Performs the menu action identified by [action] on [host].
 */
class MenuActionTask(val action: Int, val host: MainActivity) : Runnable {
    override fun run() {
        val intent: Intent
        when (action) {
            0 -> {
                val appLanguages = host.resources.getStringArray(R.array.app_languages)
                // The current language code is kept in a mutable holder that is handed to both
                // dialog listeners. A missing preference falls back to en, and a null value falls
                // back to an empty string.
                val languageName = Ref.ObjectRef<String>().apply {
                    element = AppPrefs.prefs.getString("app_language", "en") ?: ""
                }
                // The greedy prefix makes the group capture the text inside the last bracketed
                // pair, so an entry such as Deutsch [de] yields de.
                val parser = Regex(".*\\[(.+)]")
                // The language code is the first group matched in each entry
                val selectedName = appLanguages.find {
                    (parser.matchEntire(it)?.groups?.get(1)?.value ?: "") == languageName.element
                }
                // When no entry matches, find returns null and indexOf gives -1, so the dialog
                // opens with no item checked.
                val languageIndex = appLanguages.indexOf(selectedName)
                MaterialAlertDialogBuilder(host, R.style.AppTheme_AppLanguageDialog)
                    .setTitle(R.string.app_language)
                    .setSingleChoiceItems(R.array.app_languages, languageIndex, LanguageSelectListener(languageName, parser, appLanguages))
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(R.string.save, LanguageRecreateListener(languageName, host))
                    .show()
                return
            }
            1 -> intent = Intent(host, CustomizationActivity::class.javaObjectType)
            2 -> {
                // The mode extra is 0 when no password is stored and 3 otherwise, and the result
                // comes back through securityLauncher.
                host.securityLauncher.launch(Intent(host, SecurityActivity::class.javaObjectType).putExtra("mode", if (AppPrefs.getPrefString("password").isEmpty()) 0 else 3))
                return
            }
            3 -> {
                val view = host.layoutInflater.inflate(R.layout.dialog_network_stream, null, false)

                val plainEditText = view.findViewById<AppCompatEditText>(R.id.edit_text)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.edit_text))
                // The binding is built by hand from the inflated view, which must be a
                // LinearLayout holding edit_text. A missing field throws before any dialog is
                // shown.
                val streamBinding = DialogNetworkStreamBinding(view as LinearLayout, plainEditText)
                val clipboardManager = host.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboardManager.primaryClip?.getItemAt(0)?.text?.let {
                    val urlPattern = Pattern.compile("^https?://.*")
                    if (urlPattern.matcher(it).matches()) {
                        plainEditText.setText(it)
                    }
                }

                MaterialAlertDialogBuilder(host, 0)
                    .setView(view)
                    .setPositiveButton(android.R.string.ok, OpenVideoClickListener(streamBinding, host))
                    .setNegativeButton(android.R.string.cancel, null)
                    .create().apply {
                        // The show listener receives the same binding as the OK handler, so both
                        // act on one edit text.
                        setOnShowListener(NetworkStreamShowListener(streamBinding))
                    }.show()
                return

            }
            5 -> intent = Intent(host, FileTransferActivity::class.javaObjectType)
            6 -> {
                EqualizerDialog().show(host.supportFragmentManager, null)
                return
            }
            8 -> {
                RemoveAdsDialog().show(host.supportFragmentManager, "dialog_remove_ads")
                return
            }
            9 -> intent = Intent(host, SettingsActivity::class.javaObjectType)
            10 -> {
                val packageName = host.packageName
                val sendIntent = Intent()
                    .setAction(Intent.ACTION_SEND)
                // The calling package, and below it the calling activity, are stored under both
                // the androidx keys and the older support keys.
                sendIntent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", packageName)
                sendIntent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", packageName)
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                // Look for the Activity behind the host context
                var context: Context? = host
                var callingActivity: Activity? = null
                // Unwraps ContextWrapper layers until an Activity is found. If none is found, the
                // calling-activity extras are left out.
                while (context is ContextWrapper) {
                    if (context is Activity) {
                        callingActivity = context
                        break
                    }
                    context = context.baseContext
                }
                if (callingActivity != null) {
                    val componentName = callingActivity.componentName
                    sendIntent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName)
                    sendIntent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName)
                }
                val inviteTitle = host.getText(R.string.invite_title)
                val extras = sendIntent.putExtra(Intent.EXTRA_TEXT, host.getString(R.string.invite_desc) as CharSequence)
                extras.type = "text/plain"
                extras.action = Intent.ACTION_SEND
                // Removing any stream extra, the clip data and the read-URI grant flag leaves a
                // plain text share with no attached content.
                extras.removeExtra(Intent.EXTRA_STREAM)
                extras.clipData = null
                extras.flags = extras.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION.inv()
                // The invite goes through a chooser titled invite_title.
                intent = Intent.createChooser(extras, inviteTitle)
            }
            11 -> {
                // The market scheme is tried first. If no app handles it, the web store URL from
                // resources is opened instead.
                val marketIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + host.packageName))
                try {
                    host.startActivity(marketIntent)
                } catch (e: ActivityNotFoundException) {
                    host.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(host.getString(R.string.play_store_url))))
                }
                return
            }
            12 -> {
                // On success this returns at once. Only when the market scheme has no handler is
                // the web intent assigned and then started by the final call.
                intent = try {
                    host.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://dev?id=DEVELOPER_ID")))
                    return
                } catch (e: ActivityNotFoundException) {
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID")
                    )
                }
            }
            else -> return
        }
        // Reached only by codes 1, 5, 9 and 10, and by the fallback of code 12.
        host.startActivity(intent)
    }
}
