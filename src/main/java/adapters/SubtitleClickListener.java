/*
 * Handles a tap on a subtitle row's download button. It passes a ServerSelectEvent with 0 and the
 * row's SubtitleFile to the adapter view model's postAction. The file is fixed when the row is
 * bound.
 */
package adapters;

import android.view.View;

import sk.talberel.videoandmusic.models.SubtitleFile;

import model.ServerSelectEvent;

public final class SubtitleClickListener implements View.OnClickListener {
    public final SubtitleFileAdapter adapter;
    public final SubtitleFile subtitleFile;

    public SubtitleClickListener(SubtitleFileAdapter adapter, SubtitleFile subtitleFile) {
        this.adapter = adapter;
        this.subtitleFile = subtitleFile;
    }

    @Override
    public final void onClick(View view) {
        SubtitleFileAdapter adapter = this.adapter;
        SubtitleFile file = subtitleFile;
        adapter.videoViewModel.postAction(new ServerSelectEvent(0, file));
    }
}
