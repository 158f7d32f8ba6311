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

    public SearchBarHolder(LinearLayout linearLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, RecyclerView recyclerView, AppCompatEditText appCompatEditText) {
        this.closeButton = appCompatImageView;
        this.searchButton = appCompatImageView2;
        this.resultsList = recyclerView;
        this.searchInput = appCompatEditText;
    }
}
