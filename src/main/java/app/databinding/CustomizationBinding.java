/*
 * Wraps the inflated customization screen and exposes the root, the banner container and the two
 * lists for themes and colours. inflate builds the view tree and hands it to bind. bind checks
 * four required children in a fixed order and builds the binding only when all of them are found.
 * A layout that lacks any of them fails with a NullPointerException that names the missing view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.talberel.videoandmusic.R;

/**
 * View binding for activity_customization: theme and colour lists above the banner container.
 */
public final class CustomizationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout adViewContainer;

    @NonNull
    public final RecyclerView recyclerViewColors;

    @NonNull
    public final RecyclerView recyclerViewThemes;

    public CustomizationBinding(@NonNull LinearLayout root, @NonNull LinearLayout adViewContainer, @NonNull RecyclerView recyclerViewColors, @NonNull RecyclerView recyclerViewThemes) {
        this.root = root;
        this.adViewContainer = adViewContainer;
        this.recyclerViewColors = recyclerViewColors;
        this.recyclerViewThemes = recyclerViewThemes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CustomizationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attaching. The parent, when given, only sizes the
        // root, and addView attaches it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_customization, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomizationBinding bind(@NonNull View rootView) {
        // The first required view that is missing is named in the exception.
        int id;
        // The checks run in a fixed order: banner, colours, themes, toolbar. If both lists are
        // absent, only the colours list is reported. The toolbar must exist but is not kept as a
        // field.
        missingId:
        {
            id = R.id.ad_view_container;
            LinearLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (adViewContainer == null) {
                break missingId;
            }

            id = R.id.recycler_view_colors;
            RecyclerView recyclerViewColors = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewColors == null) {
                break missingId;
            }

            id = R.id.recycler_view_themes;
            RecyclerView recyclerViewThemes = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewThemes == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
            return new CustomizationBinding((LinearLayout) rootView, adViewContainer, recyclerViewColors, recyclerViewThemes);
        }
        // id still holds the view whose lookup failed, because every step assigns it before
        // looking the view up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
