/*
 * Dispatches LiveData changes for three callers picked by kind. Kind 0 handles ServerSelectEvent
 * values for MainActivity, kind 1 handles a Boolean for TransferFragment, and any other kind
 * forwards the value to a Function1. A Folder payload is pushed onto the filter view model's
 * folder stack and the screen enters folder mode. A VideoItem payload is routed by the event's
 * action to playback, options, delete, transfer, properties, rename, share or subtitles. Kind 1
 * either reads the picked file's metadata and sends it, or starts receiving file info over Wi-Fi
 * Direct.
 */
package app.listeners;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBindings;
import android.content.ClipData;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import kotlin.io.CloseableKt;
import app.databinding.DialogRenameVideoBinding;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import app.callbacks2.FormatUtils;
import app.callbacks2.ReceiveFileInfoCoroutine;
import app.callbacks2.WifiDirectHelper;
import app.databinding.BaseInfoBinding;
import app.dialogs.SubtitlesSearchDialog;
import app.dialogs.VideoOptionsDialog;
import model.ServerSelectEvent;
import model.Folder;
import model.VideoItem;
import app.ui.callbacks.DelayedFileSender;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import sk.talberel.videoandmusic.R;
import sk.talberel.videoandmusic.models.FileInfo;
import sk.talberel.videoandmusic.ui.activities.FileTransferActivity;
import sk.talberel.videoandmusic.ui.activities.VideoActivity;
import sk.talberel.videoandmusic.ui.fragments.TransferFragment;
import videos.update.FilterViewModel;

/**
 * Holds no state besides kind and owner, so one instance serves every emission of the LiveData it
 * observes.
 */
public final class MultiActionObserver implements Observer {
    /**
     * 0 selects the MainActivity branch, 1 the TransferFragment branch, and any other value the
     * Function1 branch.
     */
    public final int kind;
    /**
     * Cast to MainActivity, TransferFragment or Function1 according to kind; a mismatched pair
     * fails with ClassCastException on the first change.
     */
    public final Object owner;

    public MultiActionObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        // Checked exceptions from the content resolver propagate unchanged.
        try {
            // obj is cast without a type check in each branch, so the observed LiveData's value
            // type must match the kind.
            switch (this.kind) {
                case 0: {
                    MainActivity mainActivity = (MainActivity) this.owner;
                    ServerSelectEvent serverSelectEvent = (ServerSelectEvent) obj;
                    Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                    // Payloads other than Folder and VideoItem fall through to the return below
                    // and change nothing.
                    Object payload = serverSelectEvent.item;
                    if (payload instanceof Folder) {
                        Folder folder = (Folder) payload;
                        FilterViewModel filterViewModel = mainActivity.getFilterViewModel();
                        Intrinsics.checkNotNullParameter(folder, "folder");
                        MutableLiveData<Deque<Folder>> folderStack = filterViewModel.folderStack;
                        // A null stack is replaced by a new empty deque, so the first folder
                        // opened becomes its only entry.
                        Deque<Folder> deque = folderStack.getValue();
                        if (deque == null) {
                            deque = new ArrayDeque<>();
                        }
                        // add appends at the tail, so the most recently opened folder is last;
                        // opening A and then B gives [A, B].
                        deque.add(folder);
                        // The same deque object is set again, which still notifies the stack's
                        // observers even though the reference is unchanged.
                        folderStack.setValue(deque);
                        // The in-folder flag, the back arrow and the title together switch the
                        // screen into the opened folder's view.
                        mainActivity.setInFolder(true);
                        ActionBar actionBar = mainActivity.getSupportActionBar();
                        // Without a support action bar only the icon change is skipped; the title
                        // is still set.
                        if (actionBar != null) {
                            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back);
                        }
                        mainActivity.setTitle(folder.name);
                        return;
                    } else if (payload instanceof VideoItem) {
                        VideoItem item = (VideoItem) payload;
                        // Action 0 opens the player; every other value is compared against view
                        // ids, and unknown ones end in the default case with no effect.
                        switch (serverSelectEvent.action) {
                            case 0: {
                                Intent intent = new Intent(mainActivity, VideoActivity.class);
                                // The player receives only the video's id, under the key "id".
                                intent.putExtra("id", item.id);
                                mainActivity.startActivity(intent);
                                return;
                            }
                            case R.id.button_more:
                                // The chosen video is stored in the shared filter view model
                                // before the dialog is shown.
                                mainActivity.getFilterViewModel().selectedVideo = item;
                                // A null tag is passed, so the dialog cannot be found again by
                                // tag.
                                new VideoOptionsDialog().show(mainActivity.getSupportFragmentManager(), null);
                                return;
                            case R.id.delete:
                                mainActivity.confirmDelete(item, true);
                                return;
                            case R.id.file_transfer: {
                                Intent transferIntent = new Intent(mainActivity, FileTransferActivity.class);
                                // The transfer screen gets the video's URI under "transfer_uri".
                                transferIntent.putExtra("transfer_uri", item.getUri());
                                mainActivity.startActivity(transferIntent);
                                return;
                            }
                            case R.id.properties: {
                                LayoutInflater layoutInflater = mainActivity.getLayoutInflater();
                                // Inflated with no parent and attachToParent false, since its root
                                // becomes the dialog's content view.
                                BaseInfoBinding baseInfoBinding = DataBindingUtil.inflate(layoutInflater, R.layout.video_properties, null, false, null);
                                // The binding is given the whole VideoItem for the properties
                                // layout to display.
                                baseInfoBinding.setInfo(item);
                                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(mainActivity, 0);
                                dialogBuilder.setTitle(R.string.video_information);
                                // The OK button has a null listener, so pressing it only closes
                                // the dialog.
                                dialogBuilder.setView(baseInfoBinding.getRoot()).setPositiveButton(android.R.string.ok, null).show();
                                return;
                            }
                            case R.id.rename: {
                                View inflate = mainActivity.getLayoutInflater().inflate(R.layout.dialog_rename_video, null, false);
                                // missingId is updated before each lookup, so the failure message
                                // reports the view whose lookup returned null.
                                int missingId = R.id.edit_text;
                                AppCompatEditText appCompatEditText = ViewBindings.findChildViewById(inflate, R.id.edit_text);
                                if (appCompatEditText != null) {
                                    missingId = R.id.error_message;
                                    TextView textView = ViewBindings.findChildViewById(inflate, R.id.error_message);
                                    if (textView != null) {
                                        // The root must be a LinearLayout; any other root type
                                        // throws ClassCastException, which the outer catch
                                        // rethrows.
                                        LinearLayout linearLayout = (LinearLayout) inflate;
                                        DialogRenameVideoBinding renameBinding = new DialogRenameVideoBinding(linearLayout, appCompatEditText, textView);
                                        // The name without its extension (the text after the last
                                        // dot) is offered for editing; "clip.final.mp4" shows "clip.final".
                                        List parts = CollectionsKt.listOf(StringsKt.substringBeforeLast(item.name, ".", item.name));
                                        // listOf makes a one-element list, so the field gets the
                                        // stripped name; a name with no dot, such as "movie", is
                                        // shown whole because the fallback is the full name.
                                        appCompatEditText.setText((CharSequence) (parts.isEmpty() ? null : parts.get(0)));
                                        // create() is used rather than show() so the show listener
                                        // can be attached before the dialog appears.
                                        AlertDialog renameDialog = new MaterialAlertDialogBuilder(mainActivity, 0).setView(linearLayout).setPositiveButton(R.string.rename, null).setNegativeButton(android.R.string.cancel, null).create();
                                        // The rename button is created with a null listener; the
                                        // dialog, binding, item and activity are passed to
                                        // EditorShowListener, which runs once the dialog is shown.
                                        renameDialog.setOnShowListener(new EditorShowListener(renameDialog, renameBinding, item, mainActivity));
                                        renameDialog.show();
                                        return;
                                    }
                                }
                                // Reached when either required view is absent from the inflated
                                // layout; missingId names the first missing one.
                                String message = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId));
                                throw new NullPointerException(message);
                            }
                            case R.id.share:
                                try {
                                    // The package name serves as the FileProvider authority;
                                    // getUriForFile throws IllegalArgumentException when the file
                                    // lies outside that provider's configured paths, and the catch
                                    // below turns that into a toast.
                                    String packageName = mainActivity.getPackageName();
                                    File file = new File(item.path());
                                    Uri uri = FileProvider.getUriForFile(mainActivity, packageName, file);
                                    // The read grant names this app's own package.
                                    mainActivity.grantUriPermission(mainActivity.getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    Intent shareIntent = new Intent().setAction("android.intent.action.SEND");
                                    // The calling package is recorded under both the androidx key
                                    // and the older support-library key, as ShareCompat does.
                                    shareIntent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", mainActivity.getPackageName());
                                    shareIntent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", mainActivity.getPackageName());
                                    // FLAG_ACTIVITY_NEW_DOCUMENT opens the share
                                    // target as its own task.
                                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                                    // Walks the ContextWrapper chain to the first Activity, and a
                                    // context that is not a wrapper ends the walk with null. Here
                                    // mainActivity is itself an Activity, so the first pass stops
                                    // on it.
                                    Context context = mainActivity;
                                    Activity activity;
                                    while (true) {
                                        if (!(context instanceof ContextWrapper)) {
                                            activity = null;
                                            break;
                                        }
                                        if (context instanceof Activity) {
                                            activity = (Activity) context;
                                            break;
                                        }
                                        context = ((ContextWrapper) context).getBaseContext();
                                    }
                                    // The calling activity's component is added under both keys
                                    // only when an Activity was found.
                                    if (activity != null) {
                                        ComponentName componentName = activity.getComponentName();
                                        shareIntent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName);
                                        shareIntent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName);
                                    }
                                    CharSequence title = mainActivity.getText(R.string.share);
                                    // The MIME type must be set before the clip data is built,
                                    // because the clip data copies it from the intent.
                                    shareIntent.setType("video/*");
                                    // A null URI leaves list null, which the branch below treats
                                    // as no stream.
                                    ArrayList<Uri> list = null;
                                    if (uri != null) {
                                        list = new ArrayList<>();
                                        list.add(uri);
                                    }
                                    // With the single URI above, list has one element, so this
                                    // SEND branch puts it in EXTRA_STREAM; SEND_MULTIPLE is chosen
                                    // only for two or more.
                                    if (!(list != null && list.size() > 1)) {
                                        shareIntent.setAction("android.intent.action.SEND");
                                        if (list == null || list.isEmpty()) {
                                            // With no stream, any earlier EXTRA_STREAM, clip data
                                            // and read-grant flag are removed.
                                            shareIntent.removeExtra("android.intent.extra.STREAM");
                                            removeClipData(shareIntent);
                                        } else {
                                            shareIntent.putExtra("android.intent.extra.STREAM", list.get(0));
                                            // The stream is also placed in the clip data with a
                                            // read grant, so the chosen target can open it.
                                            migrateExtraStreamToClipData(shareIntent, list);
                                        }
                                    } else {
                                        shareIntent.setAction("android.intent.action.SEND_MULTIPLE");
                                        shareIntent.putParcelableArrayListExtra("android.intent.extra.STREAM", list);
                                        migrateExtraStreamToClipData(shareIntent, list);
                                    }
                                    // The chooser wraps the prepared intent and shows the share
                                    // title.
                                    mainActivity.startActivity(Intent.createChooser(shareIntent, title));
                                    return;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    FormatUtils.showToast(mainActivity, R.string.cant_open_file, Toast.LENGTH_LONG);
                                    return;
                                }
                            case R.id.subtitles:
                                mainActivity.getFilterViewModel().selectedVideo = item;
                                mainActivity.getFilterViewModel().video = item;
                                new SubtitlesSearchDialog().show(mainActivity.getSupportFragmentManager(), null);
                                return;
                            default:
                                return;
                        }
                    }
                    return;
                }
                case 1: {
                    TransferFragment fragment = (TransferFragment) this.owner;
                    Boolean state = (Boolean) obj;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // wifiDirect is lateinit, so reading it before it is set throws
                    // UninitializedPropertyAccessException naming it.
                    WifiDirectHelper wifiDirectHelper = fragment.wifiDirect;
                    if (wifiDirectHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("wifiDirect");
                        throw null;
                    }
                    // Nothing happens unless connectionState is 0 and hostAddress is non-empty,
                    // and both are read again on every change.
                    if (wifiDirectHelper.connectionState == 0 && wifiDirectHelper.hostAddress.length() > 0) {
                        // A picked file means this side sends; otherwise it starts receiving.
                        if (fragment.getTransferViewModel().filePicked) {
                            Uri uri = fragment.getTransferViewModel().selectedUri;
                            // filePicked with no selected URI does nothing.
                            if (uri != null) {
                                ContentResolver contentResolver = fragment.requireContext().getContentResolver();
                                // The stream is opened only to check that the URI is readable and
                                // is closed at once. A null stream sets the error message and
                                // stops, and a FileNotFoundException leaves onChanged unchanged.
                                InputStream readable = contentResolver.openInputStream(uri);
                                if (readable == null) {
                                    fragment.getTransferViewModel().errorMessage.setValue("Input stream is null");
                                    return;
                                }
                                readable.close();
                                // The sender is created before the query, so the found and the
                                // not-found cases both report through it.
                                DelayedFileSender sender = new DelayedFileSender(fragment);
                                // Only the display name and size columns are requested.
                                Cursor query = contentResolver.query(uri, new String[]{"_display_name", "_size"}, null, null, null);
                                try {
                                    // A null cursor, or one with no rows, sends null instead of
                                    // file info.
                                    if (query != null && query.moveToFirst()) {
                                        String displayName = query.getString(query.getColumnIndex("_display_name"));
                                        // An unknown MIME type becomes the empty string, so the
                                        // later string checks need no null handling.
                                        String type = contentResolver.getType(uri);
                                        if (type == null) {
                                            type = "";
                                        }
                                        // A MIME type with no known extension gives an empty
                                        // extension.
                                        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
                                        if (extension == null) {
                                            extension = "";
                                        }
                                        if (Intrinsics.areEqual(type, "*/*")) {
                                            Intrinsics.checkNotNullExpressionValue(displayName, "displayName");
                                            if (StringsKt.contains(displayName, ".", false)) {
                                                extension = (String) CollectionsKt.last(StringsKt.split(displayName, new String[]{"."}, false, 0));
                                                String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                                                type = mimeTypeFromExtension != null ? mimeTypeFromExtension : "";
                                            }
                                        }
                                        // The size is read while the cursor is still open.
                                        long size = query.getLong(query.getColumnIndex("_size"));
                                        query.close();
                                        // Duration stays 0 for anything but video types.
                                        long duration = 0L;
                                        // Case-sensitive prefix test: "video/mp4" qualifies, while
                                        // "audio/mpeg" and "Video/mp4" do not.
                                        if (StringsKt.startsWith(type, "video", false)) {
                                            try {
                                                // A null descriptor skips the metadata read, and
                                                // duration stays 0.
                                                ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(uri, "r");
                                                if (descriptor != null) {
                                                    try {
                                                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                                                        try {
                                                            retriever.setDataSource(descriptor.getFileDescriptor());
                                                            // The duration is in milliseconds.
                                                            String extractMetadata = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                                                            if (extractMetadata != null) {
                                                                duration = Long.parseLong(extractMetadata);
                                                            }
                                                        } finally {
                                                            // The retriever is released even when setDataSource
                                                            // or the parse throws.
                                                            retriever.release();
                                                        }
                                                    } catch (Throwable th) {
                                                        // closeFinally closes the descriptor and adds any
                                                        // close failure to th as suppressed, before th is
                                                        // rethrown.
                                                        CloseableKt.closeFinally(descriptor, th);
                                                        throw th;
                                                    }
                                                    // On the normal path the descriptor is closed with
                                                    // no pending exception.
                                                    CloseableKt.closeFinally(descriptor, null);
                                                }
                                            } catch (Exception e) {
                                                // The duration stays 0 when the metadata cannot be read.
                                            }
                                        }
                                        Intrinsics.checkNotNullExpressionValue(displayName, "displayName");
                                        // The display name, size in bytes, MIME type, extension
                                        // and duration in milliseconds go into one FileInfo that
                                        // is passed to the sender.
                                        sender.send(new FileInfo(displayName, size, type, extension, duration, 0, 32, null));
                                    } else {
                                        // Null is sent when the query found no row.
                                        sender.send(null);
                                    }
                                } finally {
                                    // Closed on the empty and failing paths too (a second close does nothing).
                                    if (query != null) query.close();
                                }
                            }
                        } else {
                            WifiDirectHelper wifiDirectHelper2 = fragment.wifiDirect;
                            if (wifiDirectHelper2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("wifiDirect");
                                throw null;
                            }
                            // GlobalScope ties the receive job to no fragment or activity
                            // lifecycle; it runs on the IO dispatcher and is scheduled at once by
                            // CoroutineStart.DEFAULT.
                            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ReceiveFileInfoCoroutine(wifiDirectHelper2, null));
                        }
                    }
                    return;
                }
                default: {
                    Function1 function = (Function1) this.owner;
                    // Any kind other than 0 and 1 only forwards the value; a null function throws
                    // NullPointerException here.
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(obj);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // The caught throwable is rethrown as the same object, checked exceptions included;
            // the throw keyword only satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * T is erased at run time, so the cast does nothing and the original throwable is thrown
     * without wrapping; the declared RuntimeException result is never produced.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** Drops the stream's clip data and its read grant (what ShareCompat does for no stream). */
    private static void removeClipData(Intent intent) {
        intent.setClipData(null);
        // Only the read-grant bit is cleared; FLAG_ACTIVITY_NEW_DOCUMENT and the other flags stay.
        intent.setFlags(intent.getFlags() & ~Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    /**
     * Puts the shared streams into the intent's clip data with a read grant, so the receiving app
     * can open them (what ShareCompat does).
     */
    private static void migrateExtraStreamToClipData(Intent intent, ArrayList<Uri> streams) {
        // streams must be non-empty, since get(0) throws IndexOutOfBoundsException otherwise. The
        // first item also carries any EXTRA_TEXT and EXTRA_HTML_TEXT, and the clip's MIME list is
        // the intent's type.
        ClipData clipData = new ClipData(null, new String[]{intent.getType()}, new ClipData.Item(intent.getCharSequenceExtra(Intent.EXTRA_TEXT), intent.getStringExtra(Intent.EXTRA_HTML_TEXT), null, streams.get(0)));
        // Each further URI becomes its own item with no text; a one-element list adds none.
        for (int i = 1; i < streams.size(); i++) {
            clipData.addItem(new ClipData.Item(null, null, null, streams.get(i)));
        }
        intent.setClipData(clipData);
        // addFlags keeps the intent's other flags.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
