/*
 * Plain holder for a search bar layout's views: add and close image buttons, a RecyclerView and
 * the searchVideos edit text. Each field is final and set once by the constructor, and the class
 * holds no binding logic or state beyond these view references.
 */
package app.databinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

public final class SearchBarHolder {
    public final AppCompatImageView buttonAdd;
    public final AppCompatImageView buttonClose;
    public final RecyclerView recyclerView;
    public final AppCompatEditText searchVideos;

    public SearchBarHolder(LinearLayout root, AppCompatImageView buttonAdd, AppCompatImageView buttonClose, RecyclerView recyclerView, AppCompatEditText searchVideos) {
        this.buttonAdd = buttonAdd;
        this.buttonClose = buttonClose;
        this.recyclerView = recyclerView;
        this.searchVideos = searchVideos;
    }
}
