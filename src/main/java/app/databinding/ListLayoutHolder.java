/*
 * Plain holder for a list layout's views: the root and content LinearLayouts, an action
 * MaterialButton and a RecyclerView. All fields are final and assigned once by the constructor,
 * and the class has no binding logic or state of its own.
 */
package app.databinding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class ListLayoutHolder {
    public final MaterialButton actionButton;
    public final LinearLayout contentLayout;
    public final RecyclerView recyclerView;
    public final LinearLayout root;

    public ListLayoutHolder(LinearLayout root, LinearLayout contentLayout, MaterialButton actionButton, RecyclerView recyclerView) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
    }

}
