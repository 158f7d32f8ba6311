package app.databinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Plain holder for the search bar views; the root layout is passed in but not kept.
 */
public final class SearchBarHolder {
    public final AppCompatImageView closeButton;
    public final AppCompatImageView searchButton;
    public final RecyclerView resultsList;
    public final AppCompatEditText searchInput;
    // The same views under the names of their layout ids, in the order the constructor takes them:
    // closeButton above holds the add button and searchButton the close button.
    public final AppCompatImageView buttonAdd;
    public final AppCompatImageView buttonClose;
    public final RecyclerView recyclerView;
    public final AppCompatEditText searchVideos;

    public SearchBarHolder(LinearLayout linearLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, RecyclerView recyclerView, AppCompatEditText appCompatEditText) {
        this.closeButton = appCompatImageView;
        this.searchButton = appCompatImageView2;
        this.resultsList = recyclerView;
        this.searchInput = appCompatEditText;
        this.buttonAdd = appCompatImageView;
        this.buttonClose = appCompatImageView2;
        this.recyclerView = recyclerView;
        this.searchVideos = appCompatEditText;
    }
}
