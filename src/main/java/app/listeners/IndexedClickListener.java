package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.dialogs.SubtitlesSearchDialog;
import sk.talberel.videoandmusic.R;

/**
 * A click listener whose kind picks its target. Kind 1: the link of the subtitle search dialog
 * (a SubtitlesSearchDialog), which opens the subtitle service's web site.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public IndexedClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Other kinds are ignored. The link comes from a string resource, so it changes with the
        // resource.
        if (kind == 1) {
            SubtitlesSearchDialog dialog = (SubtitlesSearchDialog) target;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(dialog.getString(R.string.subtitles_site_url)));
            // If no app can open the link, the exception is logged and the click has no visible
            // effect.
            try {
                dialog.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
