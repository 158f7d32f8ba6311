package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.text.DateFormat;
import java.util.Calendar;

import app.databinding.ItemFtpFileBinding;

import org.apache.commons.net.ftp.FTPFile;

import kotlin.jvm.internal.Intrinsics;

import app.listeners.ClickListener;

import sk.talberel.videoandmusic.R;

import app.callbacks2.FormatUtils;

import videos.update.ServerViewModel;

/**
 * Lists entries of a remote FTP directory. Row and button clicks are forwarded to the view model
 * as ServerSelectEvent objects.
 */
public final class FtpFileAdapter extends ListAdapter {
    public static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback() {
        @Override // androidx.recyclerview.widget.p.e_2
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            FTPFile ftpFile3 = (FTPFile) oldItem;
            FTPFile ftpFile4 = (FTPFile) newItem;
            if (!Intrinsics.areEqual(ftpFile3.getName(), ftpFile4.getName()) || ftpFile3.getSize() != ftpFile4.getSize()) {
                return false;
            }
            Calendar calendar2 = ftpFile3.getTimestamp();
            Long l = null;
            Long valueOf = calendar2 != null ? Long.valueOf(calendar2.getTimeInMillis()) : null;
            Calendar calendar3 = ftpFile4.getTimestamp();
            if (calendar3 != null) {
                l = Long.valueOf(calendar3.getTimeInMillis());
            }
            if (Intrinsics.areEqual(valueOf, l) && ftpFile3.getType() == ftpFile4.getType()) {
                return true;
            }
            return false;
        }

        @Override // androidx.recyclerview.widget.p.e_2
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            FTPFile ftpFile3 = (FTPFile) oldItem;
            FTPFile ftpFile4 = (FTPFile) newItem;
            return Intrinsics.areEqual(ftpFile3.getName(), ftpFile4.getName());
        }
    };
    public final ServerViewModel viewModel;

    public FtpFileAdapter(ServerViewModel serverViewModel) {
        super(diffCallback);
        this.viewModel = serverViewModel;
    }

    public final class FtpFileViewHolder extends RecyclerView.ViewHolder {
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
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        FtpFileViewHolder ftpFileViewHolder = (FtpFileViewHolder) holder;
        Object item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        FTPFile ftpFile = (FTPFile) item;
        ItemFtpFileBinding itemFtpFileBinding = ftpFileViewHolder.binding;
        itemFtpFileBinding.name.setText(ftpFile.getName());
        itemFtpFileBinding.icon.setImageResource(ftpFile.isDirectory() ? R.drawable.ic_folder : R.drawable.ic_file);
        TextView textView = itemFtpFileBinding.size;
        Intrinsics.checkNotNullExpressionValue(textView, "bind$lambda$6$lambda$0");
        // Size is shown only for type 0 entries; 0 is VISIBLE and 8 is GONE.
        textView.setVisibility(ftpFile.getType() == 0 ? 0 : 8);
        textView.setText(FormatUtils.formatSize(false, ftpFile.getSize()));
        Calendar calendar = ftpFile.getTimestamp();
        // A missing timestamp counts as 0, which hides the date.
        long timeInMillis = calendar == null ? 0L : calendar.getTimeInMillis();
        TextView textView2 = itemFtpFileBinding.date;
        Intrinsics.checkNotNullExpressionValue(textView2, "bind$lambda$6$lambda$1");
        textView2.setVisibility(timeInMillis > 0 ? 0 : 8);
        if (calendar != null) {
            // Medium date with short time. Any "00:00" is removed, so midnight stamps show the
            // date alone. A stamp at or before epoch still sets text but stays hidden.
            String format = DateFormat.getDateTimeInstance(2, 3).format(ftpFile.getTimestamp().getTime());
            Intrinsics.checkNotNullExpressionValue(format, "getDateTimeInstance(\n   …t(ftpFile.timestamp.time)");
            textView2.setText(format.replace("00:00", ""));
        }
        AppCompatImageView appCompatImageView = itemFtpFileBinding.button;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "bind$lambda$6$lambda$3");
        int i2 = 0;
        // The download button is shown only for type 0 entries.
        if (ftpFile.getType() != 0) {
            i2 = 8;
        }
        appCompatImageView.setVisibility(i2);
        appCompatImageView.setOnClickListener(new FtpFileLinkListener(this, ftpFile, appCompatImageView));
        // Directories send an open event; other entries get a ClickListener in mode 1 on the
        // binding.
        if (ftpFile.isDirectory()) {
            itemFtpFileBinding.root.setOnClickListener(new FtpFileOpenListener(this, ftpFile));
            return;
        }
        itemFtpFileBinding.root.setOnClickListener(new ClickListener(1, itemFtpFileBinding));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ftp_file, parent, false);
        int i2 = R.id.button_download;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.button_download);
        if (appCompatImageView != null) {
            i2 = R.id.date;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.date);
            if (textView != null) {
                i2 = com.karumi.dexter.R.id.icon;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.icon);
                if (appCompatImageView2 != null) {
                    i2 = R.id.name;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.name);
                    if (textView2 != null) {
                        i2 = R.id.size;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.size);
                        if (textView3 != null) {
                            LinearLayout linearLayout = (LinearLayout) inflate;
                            return new FtpFileViewHolder(new ItemFtpFileBinding(linearLayout, appCompatImageView, textView, appCompatImageView2, textView2, textView3));
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
