/*
 * Plain holder for a section list layout: the root and content LinearLayouts, a clear
 * MaterialButton and the list RecyclerView. Fields are final and set once in the constructor, and
 * nothing here binds data or tracks changes.
 */
package app.databinding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class SectionListBinding {
    public final MaterialButton clearButton;
    public final RecyclerView list;
    public final LinearLayout contentLayout;
    public final LinearLayout root;

    public SectionListBinding(LinearLayout root, LinearLayout contentLayout, MaterialButton clearButton, RecyclerView list) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.clearButton = clearButton;
        this.list = list;
    }
}
