/*
 * Abstract data-binding base for a view that shows one VideoItem, held in the public info field.
 * Subclasses implement setInfo and pass zero local observable fields up to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import model.VideoItem;

public abstract class BaseInfoBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    public static final int DEFAULT_FLAG = 0;

    public VideoItem info;

    public abstract void setInfo(VideoItem info);

    public BaseInfoBinding(Object bindingComponent, View view) {
        super(bindingComponent, view, 0);
    }

    static {
        LOCAL_FIELD_COUNT = 0;
    }
}
