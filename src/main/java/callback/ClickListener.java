package callback;

import android.view.View;

/**
 * The click callback the data-binding compiler generates for lambda expressions in layouts: it
 * hands the source id of the clicked expression back to its binding.
 */
public final class ClickListener implements View.OnClickListener {
    final ClickHandler mListener;
    final int mSourceId;

    public ClickListener(ClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        // The clicked view is ignored. Only the source id fixed at construction reaches the
        // handler, so one handler can serve many expressions.
        mListener.handleClick(mSourceId);
    }

    public interface ClickHandler {
        void handleClick(int sourceId);
    }
}
