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

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;

import com.google.android.gms.internal.ads.bi0;
import com.google.android.gms.internal.ads.t30;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import app.callbacks2.ReceiveFileInfoCoroutine;
import app.callbacks2.WifiDirectHelper;
import app.databinding.BaseInfoBinding;
import app.dialogs.SubtitlesSearchDialog;
import app.dialogs.VideoOptionsDialog;
import app.events.FolderEntry;
import app.events.ServerSelectEvent;
import app.models.Folder;
import app.models.VideoItem;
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
 * Shared observer; kind 0 handles library item events, 1 starts a Wi-Fi Direct transfer, others
 * forward to a function.
 */
public final class MultiActionObserver implements Observer {
    public final int kind;
    public final Object owner;

    public MultiActionObserver(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        // Checked exceptions from the content resolver propagate unchanged.
        try {
            switch (this.kind) {
                case 0: {
                    MainActivity this$0 = (MainActivity) this.owner;
                    ServerSelectEvent serverSelectEvent = (ServerSelectEvent) obj;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    Object payload = serverSelectEvent.payload;
                    // Folder entries push onto the navigation stack; video items dispatch by
                    // action id.
                    if (payload instanceof FolderEntry) {
                        Folder folder = ((FolderEntry) payload).folder;
                        FilterViewModel filterViewModel = this$0.getFilterViewModel();
                        filterViewModel.getClass();
                        Intrinsics.checkNotNullParameter(folder, "folder");
                        androidx.lifecycle.c0_2<Deque<Folder>> folderStack = filterViewModel.folderStack;
                        Deque<Folder> deque = folderStack.d();
                        if (deque == null) {
                            // An unset stack starts empty, so the first folder opened becomes its
                            // bottom.
                            deque = new ArrayDeque<>();
                        }
                        deque.add(folder);
                        // Re-posting the same deque is needed to notify observers of the change.
                        folderStack.i(deque);
                        // Marks nested navigation so the back arrow and title reflect the folder.
                        this$0.folderOpened = true;
                        f.a_2 actionBar = this$0.E();
                        if (actionBar != null) {
                            actionBar.q(R.drawable.ic_arrow_back);
                        }
                        this$0.setTitle(folder.name);
                        return;
                    } else if (payload instanceof VideoItem) {
                        VideoItem item = (VideoItem) payload;
                        switch (serverSelectEvent.action) {
                            // Action 0 is a plain tap that opens the player.
                            case 0: {
                                Intent intent = new Intent(this$0, VideoActivity.class);
                                intent.putExtra("id", item.id);
                                this$0.startActivity(intent);
                                return;
                            }
                            case R.id.button_more:
                                this$0.getFilterViewModel().selectedVideo = item;
                                new VideoOptionsDialog().b0(this$0.B(), null);
                                return;
                            case R.id.delete:
                                this$0.deleteVideo(item, true);
                                return;
                            case R.id.file_transfer: {
                                Intent intent2 = new Intent(this$0, FileTransferActivity.class);
                                intent2.putExtra("transfer_uri", item.getUri());
                                this$0.startActivity(intent2);
                                return;
                            }
                            case R.id.properties: {
                                LayoutInflater layoutInflater = this$0.getLayoutInflater();
                                int i1 = BaseInfoBinding.DEFAULT_FLAG;
                                BaseInfoBinding baseInfoBinding = (BaseInfoBinding) androidx.databinding.g_2.b(layoutInflater, R.layout.video_properties, null, false, null);
                                baseInfoBinding.setInfo(item);
                                f8.b_2 dialogBuilder = new f8.b_2(this$0, 0);
                                dialogBuilder.e(R.string.video_information);
                                dialogBuilder.setView(baseInfoBinding.x).setPositiveButton(android.R.string.ok, null).a();
                                return;
                            }
                            case R.id.rename: {
                                View inflate = this$0.getLayoutInflater().inflate(R.layout.dialog_rename_video, null, false);
                                int i = R.id.edit_text;
                                AppCompatEditText appCompatEditText = (AppCompatEditText) androidx.lifecycle.u0_2.n(inflate, R.id.edit_text);
                                if (appCompatEditText != null) {
                                    i = R.id.error_message;
                                    TextView textView = (TextView) androidx.lifecycle.u0_2.n(inflate, R.id.error_message);
                                    if (textView != null) {
                                        LinearLayout linearLayout = (LinearLayout) inflate;
                                        t30 renameBinding = new t30(linearLayout, appCompatEditText, textView);
                                        // Text before the first dot is offered for editing;
                                        // "clip.final.mp4" shows "clip".
                                        List parts = sb.l_2.D(item.title, new String[]{"."});
                                        appCompatEditText.setText((CharSequence) (parts.isEmpty() ? null : parts.get(0)));
                                        androidx.appcompat.app.d_2 custom = new f8.b_2(this$0, 0).setView(linearLayout).setPositiveButton(R.string.rename, null).setNegativeButton(android.R.string.cancel, null).create();
                                        custom.setOnShowListener(new RenameDialogShowListener(custom, renameBinding, item, this$0));
                                        custom.show();
                                        return;
                                    }
                                }
                                // Reached when either required view is absent from the inflated
                                // layout; i names the first missing one.
                                String concat = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i));
                                throw new NullPointerException(concat);
                            }
                            case R.id.share:
                                try {
                                    String packageName = this$0.getPackageName();
                                    File file = new File(item.getPath());
                                    Uri uri = FileProvider.a(this$0, packageName).b(file);
                                    // Flag 1 grants read access to the content URI.
                                    this$0.grantUriPermission(this$0.getPackageName(), uri, 1);
                                    Intent shareIntent = new Intent().setAction("android.intent.action.SEND");
                                    shareIntent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", this$0.getPackageName());
                                    shareIntent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", this$0.getPackageName());
                                    // 524288 is FLAG_ACTIVITY_NEW_DOCUMENT, opening the share
                                    // target as its own task.
                                    shareIntent.addFlags(524288);
                                    Context context = this$0;
                                    Activity activity;
                                    // Unwraps context wrappers until an Activity is found, or null
                                    // when the chain ends without one.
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
                                    if (activity != null) {
                                        ComponentName componentName = activity.getComponentName();
                                        shareIntent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName);
                                        shareIntent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName);
                                    }
                                    CharSequence title = this$0.getText(R.string.share);
                                    shareIntent.setType("video/*");
                                    ArrayList<Uri> list = null;
                                    if (uri != null) {
                                        list = new ArrayList<>();
                                        list.add(uri);
                                    }
                                    // A single URI uses SEND with one stream; more than one would
                                    // switch to SEND_MULTIPLE.
                                    if (!(list != null && list.size() > 1)) {
                                        shareIntent.setAction("android.intent.action.SEND");
                                        if (list == null || list.isEmpty()) {
                                            shareIntent.removeExtra("android.intent.extra.STREAM");
                                            e0.h0_2.c(shareIntent);
                                        } else {
                                            shareIntent.putExtra("android.intent.extra.STREAM", list.get(0));
                                            e0.h0_2.b(shareIntent, list);
                                        }
                                    } else {
                                        shareIntent.setAction("android.intent.action.SEND_MULTIPLE");
                                        shareIntent.putParcelableArrayListExtra("android.intent.extra.STREAM", list);
                                        e0.h0_2.b(shareIntent, list);
                                    }
                                    this$0.startActivity(Intent.createChooser(shareIntent, title));
                                    return;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    return;
                                }
                            case R.id.subtitles:
                                this$0.getFilterViewModel().selectedVideo = item;
                                new SubtitlesSearchDialog().b0(this$0.B(), null);
                                return;
                            default:
                                return;
                        }
                    }
                    return;
                }
                case 1: {
                    TransferFragment this$02 = (TransferFragment) this.owner;
                    Boolean state = (Boolean) obj;
                    int i2 = TransferFragment.DEFAULT_FLAG;
                    Intrinsics.checkNotNullParameter(this$02, "this$0");
                    WifiDirectHelper wifiDirectHelper = this$02.wifiDirect;
                    if (wifiDirectHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("wifiDirect");
                        throw null;
                    }
                    // Transfers only when the connection state is 0 and a host address is known.
                    if (wifiDirectHelper.connectionState == 0 && wifiDirectHelper.hostAddress.length() > 0) {
                        // The side that picked a file sends; the other side waits to receive file
                        // info.
                        if (this$02.getTransferViewModel().filePicked) {
                            Uri uri = this$02.getTransferViewModel().selectedUri;
                            if (uri != null) {
                                ContentResolver contentResolver = this$02.R().getContentResolver();
                                // Opening the stream checks the URI is readable before querying
                                // it; the stream itself is not kept.
                                if (contentResolver.openInputStream(uri) == null) {
                                    this$02.getTransferViewModel().errorMessage.i("Input stream is null");
                                    return;
                                }
                                DelayedFileSender send = new DelayedFileSender(this$02);
                                Cursor query = contentResolver.query(uri, new String[]{"_display_name", "_size"}, null, null, null);
                                if (query != null && query.moveToFirst()) {
                                    String string = query.getString(query.getColumnIndex("_display_name"));
                                    String type = contentResolver.getType(uri);
                                    if (type == null) {
                                        type = "";
                                    }
                                    String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
                                    if (extension == null) {
                                        extension = "";
                                    }
                                    // A generic type is refined from the display name, e.g.
                                    // "movie.mkv" gives extension "mkv" and its MIME type.
                                    if (Intrinsics.areEqual(type, "*/*")) {
                                        Intrinsics.checkNotNullExpressionValue(string, "displayName");
                                        if (sb.l_2.w(string, ".")) {
                                            extension = (String) cb.m_2.K(sb.l_2.D(string, new String[]{"."}));
                                            String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                                            type = mimeTypeFromExtension != null ? mimeTypeFromExtension : "";
                                        }
                                    }
                                    long size = query.getLong(query.getColumnIndex("_size"));
                                    // Closed after the last column read and before slow metadata
                                    // work.
                                    query.close();
                                    long duration = 0L;
                                    // Duration is read only for video types; others send 0.
                                    if (sb.j_2.v(type, "video")) {
                                        try {
                                            ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(uri, "r");
                                            if (descriptor != null) {
                                                try {
                                                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                                                    retriever.setDataSource(descriptor.getFileDescriptor());
                                                    // Key 9 is METADATA_KEY_DURATION, in milliseconds.
                                                    String extractMetadata = retriever.extractMetadata(9);
                                                    if (extractMetadata != null) {
                                                        duration = Long.parseLong(extractMetadata);
                                                    }
                                                } catch (Throwable th) {
                                                    // Closes the descriptor on failure while keeping the
                                                    // original exception.
                                                    bi0.c(descriptor, th);
                                                    throw th;
                                                }
                                                bi0.c(descriptor, null);
                                            }
                                        } catch (Exception e) {
                                            // The duration stays 0 when the metadata cannot be read.
                                        }
                                    }
                                    Intrinsics.checkNotNullExpressionValue(string, "displayName");
                                    send.send(new FileInfo(string, size, type, extension, duration, 0, 32, null));
                                } else {
                                    // An empty cursor still notifies the sender, with no file
                                    // info.
                                    send.send(null);
                                }
                            }
                        } else {
                            WifiDirectHelper wifiDirectHelper2 = this$02.wifiDirect;
                            if (wifiDirectHelper2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("wifiDirect");
                                throw null;
                            }
                            // Receiving runs on a global scope with a background dispatcher,
                            // independent of this fragment's lifetime.
                            androidx.activity.p.c(tb.s0_2.t, tb.i0_2.b, new ReceiveFileInfoCoroutine(wifiDirectHelper2, null), 2);
                        }
                    }
                    return;
                }
                default: {
                    Function1 tmp0 = (Function1) this.owner;
                    Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                    tmp0.invoke(obj);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows checked exceptions without wrapping, since onChanged cannot declare them.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
