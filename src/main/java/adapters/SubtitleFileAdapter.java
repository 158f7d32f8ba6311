/*
 * Lists SubtitleFile items in a RecyclerView, one row per file, showing the name, the formatted
 * size, an optional rating and a download button. onCreateViewHolder inflates the row and gathers
 * its four child views into an ItemSubtitleFileBinding, and throws if any of them is absent.
 * onBindViewHolder fills that binding from the item at the position. The download listener carries
 * this adapter and the file, so it can send the choice to the shared FilterViewModel. Rows are
 * diffed with SubtitleFile.ITEM_CALLBACK.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import sk.talberel.videoandmusic.R;
import sk.talberel.videoandmusic.models.SubtitleFile;

import app.databinding.ItemSubtitleFileBinding;

import videos.update.FilterViewModel;

import app.callbacks2.FormatUtils;

public final class SubtitleFileAdapter extends ListAdapter {
    /**
     * Read by SubtitleClickListener, which calls postAction on it when a download button is
     * tapped.
     */
    public final FilterViewModel videoViewModel;

    public SubtitleFileAdapter(FilterViewModel videoViewModel) {
        super(SubtitleFile.ITEM_CALLBACK);
        this.videoViewModel = videoViewModel;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubtitleViewHolder viewHolder = (SubtitleViewHolder) holder;
        Object item = getItem(position);
        SubtitleFile file = (SubtitleFile) item;

        ItemSubtitleFileBinding binding = viewHolder.binding;
        binding.name.setText(file.getFileName());

        String sizeText = FormatUtils.formatFileSize(true, file.getSize());
        binding.size.setText(sizeText);

        // The rating is turned into text with String.valueOf and inserted into the rating string
        // resource. For example, a rating of 4.5 becomes "4.5" inside that format.
        String rating = viewHolder.itemView.getContext().getString(R.string.rating, String.valueOf(file.getRating()));
        TextView textView = binding.rating;
        textView.setText(rating);

        // A rating of zero or below hides the label. The text is set before this either way, so a
        // recycled row never keeps an old rating.
        textView.setVisibility(file.getRating() > 0.0d ? View.VISIBLE : View.GONE);

        // A new listener on every bind keeps the button tied to the file this row shows now, not
        // one bound earlier.
        binding.buttonDownload.setOnClickListener(new SubtitleClickListener(this, file));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View inflate = inflater.inflate(R.layout.item_subtitle_file, parent, false);
        // findChildViewById returns null for an absent view. viewId is reassigned before each of
        // the four lookups, so the error names the exact view that is missing.
        int viewId = R.id.button_download;
        AppCompatImageView buttonDownload = (AppCompatImageView) ViewBindings.findChildViewById(inflate, viewId);
        if (buttonDownload != null) {
            viewId = R.id.name;
            TextView name = (TextView) ViewBindings.findChildViewById(inflate, viewId);
            if (name != null) {
                viewId = R.id.rating;
                TextView rating = (TextView) ViewBindings.findChildViewById(inflate, viewId);
                if (rating != null) {
                    viewId = R.id.size;
                    TextView size = (TextView) ViewBindings.findChildViewById(inflate, viewId);
                    if (size != null) {
                        // The layout root must be a LinearLayout for this cast to succeed.
                        LinearLayout linearLayout = (LinearLayout) inflate;
                        ItemSubtitleFileBinding binding = new ItemSubtitleFileBinding(linearLayout, buttonDownload, name, rating, size);
                        return new SubtitleViewHolder(binding);
                    }
                }
            }
        }
        // Reached only if a lookup failed. For example, a layout without the size view reports
        // that ID's resource name in the message.
        String missingId = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId));
        throw new NullPointerException(missingId);
    }

    public final class SubtitleViewHolder extends RecyclerView.ViewHolder {
        public final ItemSubtitleFileBinding binding;

        public SubtitleViewHolder(ItemSubtitleFileBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
