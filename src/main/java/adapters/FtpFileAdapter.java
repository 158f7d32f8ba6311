/*
 * Shows a list of FtpFile entries in a RecyclerView. e inflates item_ftp_file and gathers its five
 * child views into an ItemFtpFileBinding, and d fills those views from the file at a position. The
 * static diffCallback decides whether two list versions hold the same entries and whether their
 * contents changed. A click on a row or its button becomes either a ServerSelectEvent sent through
 * a listener to the view model, or, for non-directory rows, a ClickListener. The view model is
 * passed in once at construction and is shared by every row.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.u0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.p;

import java.text.DateFormat;
import java.util.Calendar;

import databinding.ItemFtpFileBinding;

import ftp.FtpFile;

import kotlin.jvm.internal.Intrinsics;

import app.listeners.ClickListener;

import sk.talberel.videoandmusic.R;

import strings.StringUtils;

import app.callbacks2.FormatUtils;

import viewmodel.BaseServerViewModel;
import videos.update.ServerViewModel;

public final class FtpFileAdapter extends androidx.recyclerview.widget.v_2 {
    /**
     * a treats two files as unchanged only when name, size, timestamp in milliseconds and type all
     * match. b treats them as the same entry when their names match, so a renamed file counts as a
     * new entry.
     */
    public static final p.e_2 diffCallback = new p.e_2() {
        @Override // androidx.recyclerview.widget.p.e_2
        public final boolean a(Object oldItem, Object newItem) {
            FtpFile oldFile = (FtpFile) oldItem;
            FtpFile newFile = (FtpFile) newItem;
            if (!Intrinsics.areEqual(oldFile.name, newFile.name) || oldFile.size != newFile.size) {
                return false;
            }
            Calendar oldTimestamp = oldFile.timestamp;
            Long newMillis = null;
            // Timestamps are compared as nullable millisecond values, so two null timestamps are
            // equal and a null timestamp against a set one counts as a change.
            Long oldMillis = oldTimestamp != null ? Long.valueOf(oldTimestamp.getTimeInMillis()) : null;
            Calendar newTimestamp = newFile.timestamp;
            if (newTimestamp != null) {
                newMillis = Long.valueOf(newTimestamp.getTimeInMillis());
            }
            if (Intrinsics.areEqual(oldMillis, newMillis) && oldFile.type == newFile.type) {
                return true;
            }
            return false;
        }

        @Override // androidx.recyclerview.widget.p.e_2
        public final boolean b(Object oldItem, Object newItem) {
            FtpFile oldFile = (FtpFile) oldItem;
            FtpFile newFile = (FtpFile) newItem;
            return Intrinsics.areEqual(oldFile.name, newFile.name);
        }
    };
    public final BaseServerViewModel viewModel;

    public FtpFileAdapter(ServerViewModel serverViewModel) {
        super(diffCallback);
        this.viewModel = serverViewModel;
    }

    public final class FtpFileViewHolder extends RecyclerView.a0_2 {
        public static final int Companion;
        public final ItemFtpFileBinding binding;

        static {
            Companion = 0;
        }

        public FtpFileViewHolder(ItemFtpFileBinding itemFtpFileBinding) {
            super(itemFtpFileBinding.root);
            this.binding = itemFtpFileBinding;
        }
    }

    @Override
    public final void d(RecyclerView.a0_2 holder, int position) {
        FtpFileViewHolder ftpFileViewHolder = (FtpFileViewHolder) holder;
        Object item = g(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        FtpFile ftpFile = (FtpFile) item;
        ItemFtpFileBinding itemFtpFileBinding = ftpFileViewHolder.binding;
        itemFtpFileBinding.name.setText(ftpFile.name);
        itemFtpFileBinding.icon.setImageResource(ftpFile.isDirectory() ? R.drawable.ic_folder : R.drawable.ic_file);
        TextView sizeView = itemFtpFileBinding.size;
        Intrinsics.checkNotNullExpressionValue(sizeView, "bind$lambda$6$lambda$0");
        // Size is shown (0 is View.VISIBLE) only for type 0 and is otherwise removed from the
        // layout (8 is View.GONE); its text is set either way.
        sizeView.setVisibility(ftpFile.type == 0 ? 0 : 8);
        sizeView.setText(FormatUtils.formatSize(false, ftpFile.size));
        Calendar calendar = ftpFile.timestamp;
        // A null timestamp counts as 0 ms, which hides the date view; its text is then left as it
        // was from an earlier bind of this recycled holder.
        long timeInMillis = calendar == null ? 0L : calendar.getTimeInMillis();
        TextView dateView = itemFtpFileBinding.date;
        Intrinsics.checkNotNullExpressionValue(dateView, "bind$lambda$6$lambda$1");
        dateView.setVisibility(timeInMillis > 0 ? 0 : 8);
        if (calendar != null) {
            // Formats the date in medium style and the time in short style for the default locale,
            // then removes any 00:00 substring so a midnight time does not show.
            String format = DateFormat.getDateTimeInstance(2, 3).format(ftpFile.timestamp.getTime());
            Intrinsics.checkNotNullExpressionValue(format, "getDateTimeInstance(\n   …t(ftpFile.timestamp.time)");
            dateView.setText(StringUtils.replace(format, "00:00", ""));
        }
        AppCompatImageView downloadButton = itemFtpFileBinding.button;
        Intrinsics.checkNotNullExpressionValue(downloadButton, "bind$lambda$6$lambda$3");
        int buttonVisibility = 0;
        if (ftpFile.type != 0) {
            buttonVisibility = 8;
        }
        downloadButton.setVisibility(buttonVisibility);
        // The button's listener is set on every row even when the button is hidden; it sends the
        // button's view id rather than 0.
        downloadButton.setOnClickListener(new FtpFileLinkListener(this, ftpFile, downloadButton));
        // Directories open through FtpFileOpenListener and return early; other rows get a
        // ClickListener in mode 1 holding the binding.
        if (ftpFile.isDirectory()) {
            itemFtpFileBinding.root.setOnClickListener(new FtpFileOpenListener(this, ftpFile));
            return;
        }
        itemFtpFileBinding.root.setOnClickListener(new ClickListener(1, itemFtpFileBinding));
    }

    @Override
    public final RecyclerView.a0_2 e(RecyclerView parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ftp_file, parent, false);
        // viewId always holds the id being looked up, so a missing child view makes the exception
        // name the first missing id. For example, the id is R.id.date when the download button
        // exists but the date view does not.
        int viewId = R.id.button_download;
        AppCompatImageView downloadButton = (AppCompatImageView) u0_2.n(inflate, R.id.button_download);
        if (downloadButton != null) {
            viewId = R.id.date;
            TextView dateView = (TextView) u0_2.n(inflate, R.id.date);
            if (dateView != null) {
                viewId = R.id.icon;
                AppCompatImageView iconView = (AppCompatImageView) u0_2.n(inflate, R.id.icon);
                if (iconView != null) {
                    viewId = R.id.name;
                    TextView nameView = (TextView) u0_2.n(inflate, R.id.name);
                    if (nameView != null) {
                        viewId = R.id.size;
                        TextView sizeView = (TextView) u0_2.n(inflate, R.id.size);
                        if (sizeView != null) {
                            LinearLayout linearLayout = (LinearLayout) inflate;
                            return new FtpFileViewHolder(new ItemFtpFileBinding(linearLayout, downloadButton, dateView, iconView, nameView, sizeView));
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
