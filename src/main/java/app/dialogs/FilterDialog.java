/*
 * Dialog for choosing how media is listed. It shows the DisplayOptions loaded when the fragment is
 * constructed through a data-bound layout and mirrors two of their live values in the views.
 * onCreateView inflates the layout and hands it this dialog and the options; onViewCreated then
 * attaches click listeners to the toggles and buttons and observes the folder flag and the sort
 * order. Both observers set the activated state of icon and label pairs, so the chosen entry is
 * highlighted. The FilterViewModel comes from the host activity's store when it is first read.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelLazy;

import app.databinding.FilterOptionsBaseBinding;
import app.databinding.IconLabelBinding;
import app.handlers.SortClickListener;
import app.listeners.CancelClickDispatcher;
import app.listeners.ClickDispatcher;
import app.listeners.ClickListener;
import app.listeners.LiveDataObserver;
import app.listeners.PlayerClickDispatcher;
import app.listeners.SeekButtonClickDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import sk.talberel.videoandmusic.R;
import sk.talberel.videoandmusic.models.DisplayOptions;
import videos.update.FilterViewModel;

public final class FilterDialog extends DialogFragment {
    /**
     * Set in onCreateView; each read goes through a null check that throws
     * UninitializedPropertyAccessException naming binding, as a Kotlin lateinit property does.
     */
    public FilterOptionsBaseBinding binding;
    /**
     * Loaded once per fragment instance; the layout and both observers use this same object.
     */
    public final DisplayOptions displayOptions = DisplayOptions.Companion.load();
    /**
     * Lazy: the store, factory and extras come from the host activity, so the FilterViewModel is
     * the activity's instance.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(FilterViewModel.class),
            new FilterStoreProvider(this),
            new FilterFactoryProvider(this),
            new FilterCreationExtrasProvider(this));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates through data binding with no binding component; the result is stored in the
        // field before any view is used.
        FilterOptionsBaseBinding inflate = DataBindingUtil.inflate(inflater, R.layout.dialog_filter,
                container, false, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        this.binding = inflate;
        // With a lifecycle owner set, LiveData used in the layout's binding expressions updates
        // the views.
        inflate.setLifecycleOwner(this);
        FilterOptionsBaseBinding filterOptionsBaseBinding = this.binding;
        FilterOptionsBaseBinding filterOptionsBaseBinding2 = null;
        // The field was assigned just above, so these checks pass; they would throw only if
        // binding were read before being set.
        if (filterOptionsBaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        filterOptionsBaseBinding.setViewModel(this);
        FilterOptionsBaseBinding filterOptionsBaseBinding3 = this.binding;
        if (filterOptionsBaseBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        filterOptionsBaseBinding3.setDisplayOptions(this.displayOptions);
        FilterOptionsBaseBinding filterOptionsBaseBinding4 = this.binding;
        if (filterOptionsBaseBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            filterOptionsBaseBinding2 = filterOptionsBaseBinding4;
        }
        View view = filterOptionsBaseBinding2.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // In landscape the width is capped by a dimension and height fills the screen; otherwise
        // full width and wrap height.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Dialog dialog = this.getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    // getDimensionPixelSize turns the window_width dimension into whole pixels for
                    // the dialog's width.
                    window.setLayout(getResources().getDimensionPixelSize(R.dimen.window_width), ViewGroup.LayoutParams.MATCH_PARENT);
                }
            }
        } else {
            Dialog dialog = this.getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        FilterOptionsBaseBinding filterOptionsBaseBinding = this.binding;
        if (filterOptionsBaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Listeners are attached once the binding exists, and each is built with this dialog.
        filterOptionsBaseBinding.mediaFilesLayout.setOnClickListener(new ClickDispatcher(1, this));
        FilterOptionsBaseBinding filterOptionsBaseBinding2 = this.binding;
        if (filterOptionsBaseBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        filterOptionsBaseBinding2.mediaOnlySwitch.setOnClickListener(new PlayerClickDispatcher(1, this));
        FilterOptionsBaseBinding filterOptionsBaseBinding3 = this.binding;
        if (filterOptionsBaseBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        filterOptionsBaseBinding3.sortAscToggle.setOnClickListener(new SortClickListener(2, this));
        FilterOptionsBaseBinding filterOptionsBaseBinding4 = this.binding;
        if (filterOptionsBaseBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        filterOptionsBaseBinding4.sortDescToggle.setOnClickListener(new SeekButtonClickDispatcher(1, this));
        FilterOptionsBaseBinding filterOptionsBaseBinding5 = this.binding;
        if (filterOptionsBaseBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        filterOptionsBaseBinding5.doneButton.setOnClickListener(new ClickListener(2, this));
        FilterOptionsBaseBinding filterOptionsBaseBinding6 = this.binding;
        if (filterOptionsBaseBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        filterOptionsBaseBinding6.cancelButton.setOnClickListener(new CancelClickDispatcher(1, this));
        // Both observers use the view lifecycle owner, so they stop when the view is destroyed,
        // and each receives the current value once the view is started.
        DisplayOptions options = this.displayOptions;

        // Highlights folders or files: true activates the folder icon and label and deactivates
        // the file pair, and false does the reverse.
        final class DisplayFoldersCallback extends Lambda implements Function1 {
            public DisplayFoldersCallback() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public final Object invoke(Object obj) {
                Boolean displayFolders = (Boolean) obj;
                FilterOptionsBaseBinding filterOptionsBaseBinding = FilterDialog.this.binding;
                if (filterOptionsBaseBinding != null) {
                    // A null value fails this check and throws before any view changes.
                    Intrinsics.checkNotNullExpressionValue(displayFolders, "displayFolder");
                    filterOptionsBaseBinding.iconFolders.setActivated(displayFolders.booleanValue());
                    filterOptionsBaseBinding.foldersLabel.setActivated(displayFolders.booleanValue());
                    filterOptionsBaseBinding.iconFiles.setActivated(!displayFolders.booleanValue());
                    filterOptionsBaseBinding.filesLabel.setActivated(!displayFolders.booleanValue());
                    return Unit.INSTANCE;
                }
                // Reached only if a value arrives while binding is null.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // ObserverAdapter with kind 0 passes each value straight to the callback.
        options.getDisplayFoldersLive().observe(getViewLifecycleOwner(), new ObserverAdapter(0, new DisplayFoldersCallback()));

        // Sort codes map to rows: 0 title, 1 date, 2 length, 3 size, 4 path. A row's icon and
        // label are activated only when the code matches, so a sort of 2 highlights just the
        // length row, and null or any other number leaves all five rows inactive.
        final class SortCallback extends Lambda implements Function1 {
            public SortCallback() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public final Object invoke(Object obj) {
                boolean pathSelected = false;
                Integer sort = (Integer) obj;
                FilterOptionsBaseBinding filterOptionsBaseBinding = FilterDialog.this.binding;
                if (filterOptionsBaseBinding != null) {
                    IconLabelBinding titleItem = filterOptionsBaseBinding.titleItem;
                    titleItem.iconView.setActivated(sort != null && sort.intValue() == 0);
                    titleItem.labelView.setActivated(sort != null && sort.intValue() == 0);
                    IconLabelBinding dateItem = filterOptionsBaseBinding.dateItem;
                    dateItem.iconView.setActivated(sort != null && sort.intValue() == 1);
                    dateItem.labelView.setActivated(sort != null && sort.intValue() == 1);
                    IconLabelBinding lengthItem = filterOptionsBaseBinding.lengthItem;
                    lengthItem.iconView.setActivated(sort != null && sort.intValue() == 2);
                    lengthItem.labelView.setActivated(sort != null && sort.intValue() == 2);
                    IconLabelBinding sizeItem = filterOptionsBaseBinding.sizeItem;
                    sizeItem.iconView.setActivated(sort != null && sort.intValue() == 3);
                    sizeItem.labelView.setActivated(sort != null && sort.intValue() == 3);
                    IconLabelBinding pathItem = filterOptionsBaseBinding.pathItem;
                    pathItem.iconView.setActivated(sort != null && sort.intValue() == 4);
                    // The path label uses a flag set by the same test, so it gives the same result
                    // as the other rows.
                    View view = pathItem.labelView;
                    if (sort != null && sort.intValue() == 4) {
                        pathSelected = true;
                    }
                    view.setActivated(pathSelected);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // The sort callback is wrapped in LiveDataObserver with kind 1 rather than in
        // ObserverAdapter.
        options.getSortLive().observe(getViewLifecycleOwner(), new LiveDataObserver(1, new SortCallback()));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // Drops the window title; requestFeature has to come before the dialog gets its
            // content, which is why it runs here.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }
}
