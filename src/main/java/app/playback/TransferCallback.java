/*
 * Combines three unrelated hooks: a metadata dispatch to PlayerListener, an extractor factory that
 * returns a single new StreamExtractor on each call, and a LiveData observer that logs transfer
 * error text. The constructor arguments are not stored, so invoke passes nothing from them.
 */
package app.playback;

import android.net.Uri;
import android.util.Log;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Map;

import extractor.Extractor;
import extractor.ExtractorsFactory;
import metadata.Metadata;
import streams.StreamExtractor;
import util.ResultPublisher;

import sk.talberel.videoandmusic.ui.fragments.TransferFragment;

public final class TransferCallback implements ResultPublisher.Listener, ExtractorsFactory, TextInputLayout.f_2, androidx.lifecycle.Observer {

    public TransferCallback() {}

    public TransferCallback(PlayerListener.EventTime eventTime, Metadata metadata) {


    }

    @Override
    public void invoke(Object ev) {
        PlayerListener listener = ((PlayerListener) ev);
        listener.onMetadata();
    }

    public Extractor[] createExtractors() {
        return new Extractor[]{new StreamExtractor()};
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // The uri and map are ignored; the result matches the no-argument overload.
        Extractor[] extractors = createExtractors();
        return extractors;
    }

    /**
     * message must be a String. It is logged under the tag transferError.
     */
    @Override
    public void onChanged(Object message) {
        // A value that is not a String throws ClassCastException before anything is logged.
        String text = (String) message;
        int i = TransferFragment.DEFAULT_FLAG;
        Log.d("transferError", text);
    }
}
