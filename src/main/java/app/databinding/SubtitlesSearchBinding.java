/*
 * View-binding holder for dialog_subtitles_search: the query field, the language spinner, the
 * check box, the link text and the search button under a LinearLayout root. inflate loads the
 * layout and hands it to bind, which finds each required id in turn. bind either builds the holder
 * or throws, naming the first missing id. CheckedChangeListener reads searchQuery through the
 * dialog's binding to show or hide it as checkBox changes.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import sk.talberel.videoandmusic.R;

/**
 * View binding for dialog_subtitles_search: query, language and the search button.
 */
public final class SubtitlesSearchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Filled from the view with id button_search.
     */
    @NonNull
    public final MaterialButton button;

    @NonNull
    public final MaterialCheckBox checkBox;

    @NonNull
    public final TextView link;

    @NonNull
    public final AppCompatEditText searchQuery;

    /**
     * Filled from the view with id spinner_languages.
     */
    @NonNull
    public final AppCompatSpinner spinner;

    public SubtitlesSearchBinding(@NonNull LinearLayout root, @NonNull MaterialButton button, @NonNull MaterialCheckBox checkBox, @NonNull TextView link, @NonNull AppCompatEditText searchQuery, @NonNull AppCompatSpinner spinner) {
        this.root = root;
        this.button = button;
        this.checkBox = checkBox;
        this.link = link;
        this.searchQuery = searchQuery;
        this.spinner = spinner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SubtitlesSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubtitlesSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching and added by hand when asked, so bind always
        // receives the dialog layout's own root. A null parent with attachToParent true fails at
        // addView.
        View root = inflater.inflate(R.layout.dialog_subtitles_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubtitlesSearchBinding bind(@NonNull View rootView) {
        // The first required view that is missing is named in the exception.
        int id;
        missingId:
        {
            // Each lookup first stores its id, so after a break id names the view that was
            // missing. If search_query alone is absent, the three lookups before it succeed and
            // the message names search_query.
            id = R.id.button_search;
            MaterialButton buttonSearch = ViewBindings.findChildViewById(rootView, id);
            if (buttonSearch == null) {
                break missingId;
            }

            id = R.id.checkbox;
            MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.link;
            TextView link = ViewBindings.findChildViewById(rootView, id);
            if (link == null) {
                break missingId;
            }

            id = R.id.search_query;
            AppCompatEditText searchQuery = ViewBindings.findChildViewById(rootView, id);
            if (searchQuery == null) {
                break missingId;
            }

            id = R.id.spinner_languages;
            AppCompatSpinner spinnerLanguages = ViewBindings.findChildViewById(rootView, id);
            if (spinnerLanguages == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws. The found views go in
            // constructor order, button_search into button and spinner_languages into spinner.
            return new SubtitlesSearchBinding((LinearLayout) rootView, buttonSearch, checkbox, link, searchQuery, spinnerLanguages);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
