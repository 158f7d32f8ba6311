/*
 * Pushes DisplayOptions state into a media-only switch and two sort toggles, and wires the sort
 * rows and the folder and file rows to click listeners backed by the FilterDialog. Observers on
 * four observables and the two setters each set one bit in dirtyFlags. executeBindings takes and
 * clears the flags under the lock and updates only the views whose mask matches. A full rebind
 * also sets the icons and labels of the five included sort rows, and then each included binding
 * runs its own pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import app.dialogs.FilterDialog;
import sk.talberel.videoandmusic.R;
import sk.talberel.videoandmusic.models.DisplayOptions;

public final class FilterOptionsBinding extends FilterOptionsBaseBinding {
    /**
     * Nineteen mapped entries: index 3 is the container of five item_filter_sort includes whose
     * bindings land at 7 to 11, and the ids listed in VIEW_IDS take 12 to 18.
     */
    public static final IncludedLayouts INCLUDES = new IncludedLayouts(19);
    public static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES.setIncludes(3, new String[]{"item_filter_sort", "item_filter_sort", "item_filter_sort", "item_filter_sort", "item_filter_sort"}, new int[]{7, 8, 9, 10, 11}, new int[]{R.layout.item_filter_sort, R.layout.item_filter_sort, R.layout.item_filter_sort, R.layout.item_filter_sort, R.layout.item_filter_sort});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.icon_folders, 12);
        VIEW_IDS.put(R.id.text_folders, 13);
        VIEW_IDS.put(R.id.icon_files, 14);
        VIEW_IDS.put(R.id.text_files, 15);
        VIEW_IDS.put(R.id.media_files_layout, 16);
        VIEW_IDS.put(R.id.button_cancel, 17);
        VIEW_IDS.put(R.id.button_done, 18);
    }

    /**
     * Cached so the same listener object is reused on every rebind; only its value is swapped.
     */
    public DisplayFoldersListener folderListenerViewModelDisplayFoldersKotlinJvmFunctionsFunction1;
    /**
     * One bit per source: slots 0 to 8 set 1, 2, 4, 8, 16, 32, 64, 128 and 256 in turn,
     * setDisplayOptions sets 512, setViewModel 1024 and invalidateAll 2048.
     */
    public long dirtyFlags;
    public SortClickListener sortListenerViewModelSortKotlinJvmFunctionsFunction1;

    public FilterOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns the 19 views and included bindings by
        // index, which the private constructor casts into the base fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, INCLUDES, VIEW_IDS));
    }

    private FilterOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Same index-to-field map as INCLUDES and VIEW_IDS: 4 and 5 are the ascending and
        // descending toggles, 6 is the switch, 7 to 11 are the title, date, length, size and path
        // rows, and 1 and 2 are the file and folder rows.
        super(bindingComponent, root, (MaterialButton) objects[17], (MaterialButton) objects[18], (AppCompatImageView) objects[14], (AppCompatImageView) objects[12], (LinearLayout) objects[16], (SwitchMaterial) objects[6], (ToggleButton) objects[4], (IconLabelBinding) objects[8], (ToggleButton) objects[5], (IconLabelBinding) objects[9], (IconLabelBinding) objects[11], (IconLabelBinding) objects[10], (IconLabelBinding) objects[7], (TextView) objects[15], (TextView) objects[13], (LinearLayout) objects[2], (LinearLayout) objects[1]);
        // invalidateAll at the end of this constructor overwrites this, leaving only bit 2048.
        this.dirtyFlags = -1;
        ((LinearLayout) objects[0]).setTag(null);
        ((LinearLayout) objects[3]).setTag(null);
        // Each setTag(null) removes the marker tag that mapBindings used to find that view.
        this.mediaOnlySwitch.setTag(null);
        this.sortAscToggle.setTag(null);
        // Each included sort row is linked to this binding as its container.
        if (this.dateItem != null) {
            setContainedBinding(dateItem);
        }
        this.sortDescToggle.setTag(null);
        if (this.lengthItem != null) {
            setContainedBinding(lengthItem);
        }
        if (this.pathItem != null) {
            setContainedBinding(pathItem);
        }
        if (this.sizeItem != null) {
            setContainedBinding(sizeItem);
        }
        if (this.titleItem != null) {
            setContainedBinding(titleItem);
        }
        this.folderRow.setTag(null);
        this.fileRow.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this);
        // Must run last: it sets bit 2048 and asks for the first rebind once all fields are in
        // place.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        // localFieldId is the slot number given to updateRegistration or
        // updateLiveDataRegistration, and returning true tells the library to schedule a rebind.
        // Only fieldId 0, the whole-object change, marks anything dirty.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                        result = true;
                    }
                }
                return result;
            case 1:
                return onChangeSortItemOne(fieldId);
            case 2:
                return onChangeSortItemTwo(fieldId);
            case 3:
                return onChangeOnlyMediaLive(fieldId);
            case 4:
                return onChangeSortDescText(fieldId);
            case 5:
                return onChangeSortAscText(fieldId);
            case 6:
                return onChangeSortItemThree(fieldId);
            case 7:
                return onChangeSortAscLive(fieldId);
            case 8:
                return onChangeSortItemFour(fieldId);
            default:
                return result;
        }
    }

    @Override
    public final void executeBindings() {
        String sortDescTextValue;
        String sortAscTextValue;
        long dirtyFlags;
        boolean sortAsc;
        boolean onlyMedia;
        boolean sortDesc;
        synchronized (this) {
            // Copying and zeroing under the lock means a change that arrives mid-pass sets fresh
            // bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DisplayOptions displayOptions = this.displayOptions;
        FilterDialog viewModel = this.viewModel;
        // 2744 is 2048+512+128+32+16+8: a full rebind, new DisplayOptions, or any of the four
        // DisplayOptions observables. Example: setDisplayOptions alone gives 512, which matches
        // all four inner masks, so every observable is re-read and re-registered while the
        // listener and icon blocks below are skipped.
        if ((2744 & dirtyFlags) != 0) {
            // 2568 is 2048+512+8. A change to the media-only value (bit 8) runs only this branch;
            // the text locals stay null but are never written, because the writes below use the
            // same masks.
            if ((dirtyFlags & 2568) != 0) {
                androidx.databinding.ObservableBoolean onlyMediaLive = null;
                if (displayOptions != null) {
                    onlyMediaLive = displayOptions.getOnlyMediaLive();
                }
                // Re-registers slot 3 on the current observable so later changes to it call back
                // into onFieldChange.
                updateRegistration(3, onlyMediaLive);
                if (onlyMediaLive != null) {
                    onlyMedia = onlyMediaLive.get();
                } else {
                    onlyMedia = false;
                }
            } else {
                onlyMedia = false;
            }
            // 2576 is 2048+512+16: the descending label is re-read on a full rebind, on new
            // options, or on its own change.
            if ((2576 & dirtyFlags) != 0) {
                LiveData sortDescText = null;
                if (displayOptions != null) {
                    sortDescText = displayOptions.sortDescText(this.getRoot().getContext());
                }
                // LiveData is observed through its own registration path, which is why
                // updateLiveDataRegistration is used here and not updateRegistration.
                updateLiveDataRegistration(4, sortDescText);
                if (sortDescText != null) {
                    sortDescTextValue = (String) sortDescText.getValue();
                } else {
                    sortDescTextValue = null;
                }
            } else {
                sortDescTextValue = null;
            }
            // 2592 is 2048+512+32, the same pattern for the ascending label in slot 5.
            if ((2592 & dirtyFlags) != 0) {
                LiveData sortAscText = null;
                if (displayOptions != null) {
                    sortAscText = displayOptions.sortAscText(this.getRoot().getContext());
                }
                updateLiveDataRegistration(5, sortAscText);
                if (sortAscText != null) {
                    sortAscTextValue = (String) sortAscText.getValue();
                } else {
                    sortAscTextValue = null;
                }
            } else {
                sortAscTextValue = null;
            }
            // 2688 is 2048+512+128; both toggles are derived from the one ascending flag.
            if ((dirtyFlags & 2688) != 0) {
                androidx.databinding.ObservableBoolean sortAscLive = null;
                if (displayOptions != null) {
                    sortAscLive = displayOptions.getSortAscLive();
                }
                updateRegistration(7, sortAscLive);
                if (sortAscLive != null) {
                    sortAsc = sortAscLive.get();
                } else {
                    sortAsc = false;
                }
                // The toggles mirror each other: with sortAscLive null, sortAsc is false and
                // sortDesc becomes true.
                sortDesc = !sortAsc;
            } else {
                sortDesc = false;
                sortAsc = false;
            }
        } else {
            sortDescTextValue = null;
            sortAscTextValue = null;
            onlyMedia = false;
            sortDesc = false;
            sortAsc = false;
        }
        SortClickListener viewModelSortKotlinJvmFunctionsFunction1 = null;
        DisplayFoldersListener viewModelDisplayFoldersKotlinJvmFunctionsFunction1 = null;
        // 3072 is 2048+1024. With a null viewModel both locals stay null, so the click listeners
        // set below are cleared.
        if ((3072 & dirtyFlags) != 0 && viewModel != null) {
            DisplayFoldersListener displayFoldersListener = this.folderListenerViewModelDisplayFoldersKotlinJvmFunctionsFunction1;
            if (displayFoldersListener == null) {
                displayFoldersListener = new DisplayFoldersListener();
                this.folderListenerViewModelDisplayFoldersKotlinJvmFunctionsFunction1 = displayFoldersListener;
            }
            // The value is reassigned on every pass, so a replaced viewModel takes effect without
            // creating new listener objects.
            displayFoldersListener.value = viewModel;
            viewModelDisplayFoldersKotlinJvmFunctionsFunction1 = displayFoldersListener;
            SortClickListener sortClickListener = this.sortListenerViewModelSortKotlinJvmFunctionsFunction1;
            if (sortClickListener == null) {
                sortClickListener = new SortClickListener();
                this.sortListenerViewModelSortKotlinJvmFunctionsFunction1 = sortClickListener;
            }
            sortClickListener.value = viewModel;
            viewModelSortKotlinJvmFunctionsFunction1 = sortClickListener;
        }
        // Comparing first leaves the switch alone when it already matches, so no checked-change
        // work runs for an unchanged value.
        if ((2568 & dirtyFlags) != 0 && this.mediaOnlySwitch.isChecked() != onlyMedia) {
            this.mediaOnlySwitch.setChecked(onlyMedia);
        }
        if ((dirtyFlags & 2592) != 0) {
            // setText, setTextOn and setTextOff all get the same string, so the toggle shows one
            // label whether it is checked or not; a null LiveData value writes null.
            TextViewBindingAdapter.setText(this.sortAscToggle, sortAscTextValue);
            this.sortAscToggle.setTextOn(sortAscTextValue);
            this.sortAscToggle.setTextOff(sortAscTextValue);
        }
        if ((dirtyFlags & 2688) != 0) {
            if (this.sortAscToggle.isChecked() != sortAsc) {
                this.sortAscToggle.setChecked(sortAsc);
            }
            if (this.sortDescToggle.isChecked() != sortDesc) {
                this.sortDescToggle.setChecked(sortDesc);
            }
        }
        // Bit 2048 only: the icons and labels are fixed resources, so they are set once per full
        // rebind and not on data changes.
        if ((dirtyFlags & 2048) != 0) {
            this.dateItem.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_event));
            this.dateItem.setLabel(this.getRoot().getResources().getString(R.string.date));
            this.lengthItem.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_length));
            this.lengthItem.setLabel(this.getRoot().getResources().getString(R.string.length));
            this.pathItem.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_location));
            this.pathItem.setLabel(this.getRoot().getResources().getString(R.string.path));
            this.sizeItem.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_size));
            this.sizeItem.setLabel(this.getRoot().getResources().getString(R.string.size));
            this.titleItem.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_title));
            this.titleItem.setLabel(this.getRoot().getResources().getString(R.string.title));
        }
        if ((dirtyFlags & 3072) != 0) {
            // All five sort rows share one listener, which picks the sort from the tapped view's
            // id; the two folder and file rows share the folder listener the same way.
            this.dateItem.getRoot().setOnClickListener(viewModelSortKotlinJvmFunctionsFunction1);
            this.lengthItem.getRoot().setOnClickListener(viewModelSortKotlinJvmFunctionsFunction1);
            this.pathItem.getRoot().setOnClickListener(viewModelSortKotlinJvmFunctionsFunction1);
            this.sizeItem.getRoot().setOnClickListener(viewModelSortKotlinJvmFunctionsFunction1);
            this.titleItem.getRoot().setOnClickListener(viewModelSortKotlinJvmFunctionsFunction1);
            this.folderRow.setOnClickListener(viewModelDisplayFoldersKotlinJvmFunctionsFunction1);
            this.fileRow.setOnClickListener(viewModelDisplayFoldersKotlinJvmFunctionsFunction1);
        }
        if ((dirtyFlags & 2576) != 0) {
            TextViewBindingAdapter.setText(this.sortDescToggle, sortDescTextValue);
            this.sortDescToggle.setTextOn(sortDescTextValue);
            this.sortDescToggle.setTextOff(sortDescTextValue);
        }
        // The included rows run their pending bindings after the icon, label and listener values
        // were pushed into them above.
        executeBindingsOn(this.titleItem);
        executeBindingsOn(this.dateItem);
        executeBindingsOn(this.lengthItem);
        executeBindingsOn(this.sizeItem);
        executeBindingsOn(this.pathItem);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit or any of the five included rows has its own
        // work.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleItem.hasPendingBindings()) {
            return true;
        }
        if (this.dateItem.hasPendingBindings()) {
            return true;
        }
        if (this.lengthItem.hasPendingBindings()) {
            return true;
        }
        if (this.sizeItem.hasPendingBindings()) {
            return true;
        }
        if (this.pathItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A full rebind sets only bit 2048, which every mask in executeBindings includes.
            this.dirtyFlags = 2048;
        }
        // The included rows are invalidated as well, and requestRebind then schedules one pass for
        // the whole tree.
        this.titleItem.invalidateAll();
        this.dateItem.invalidateAll();
        this.lengthItem.invalidateAll();
        this.sizeItem.invalidateAll();
        this.pathItem.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object itemModel) {
        // No variable can be set by id here; callers must use setDisplayOptions and setViewModel.
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to the included rows so all bindings share one owner; the LiveData labels in
        // slots 4 and 5 are observed against it.
        super.setLifecycleOwner(lifecycleOwner);
        this.titleItem.setLifecycleOwner(lifecycleOwner);
        this.dateItem.setLifecycleOwner(lifecycleOwner);
        this.lengthItem.setLifecycleOwner(lifecycleOwner);
        this.sizeItem.setLifecycleOwner(lifecycleOwner);
        this.pathItem.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slots 1, 2, 6 and 8 set bits 2, 4, 64 and 256, which no mask in executeBindings includes.
     */
    public final boolean onChangeSortItemOne(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeSortItemTwo(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 8 feeds mask 2568, so only the media-only switch is refreshed.
     */
    public final boolean onChangeOnlyMediaLive(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 16 feeds mask 2576, refreshing only the descending toggle's label.
     */
    public final boolean onChangeSortDescText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 32 feeds mask 2592, refreshing only the ascending toggle's label.
     */
    public final boolean onChangeSortAscText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeSortItemThree(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 128 feeds mask 2688, which rechecks both toggles together.
     */
    public final boolean onChangeSortAscLive(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeSortItemFour(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 256;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(FilterDialog viewModel) {
        // Bit 1024 matches only mask 3072, so a new view model rebinds the click listeners without
        // re-reading DisplayOptions.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void setDisplayOptions(DisplayOptions displayOptions) {
        // Bit 512 is in every DisplayOptions mask, so all four observables are re-read and moved
        // onto the new object's instances.
        this.displayOptions = displayOptions;
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    /**
     * Shared by the folder and file rows; it sets whether folders are shown based on which view
     * was tapped.
     */
    public static final class DisplayFoldersListener implements View.OnClickListener {
        public FilterDialog value;

        @Override
        public final void onClick(View view) {
            // getClass() throws NullPointerException if no view model has been set, before
            // anything is changed.
            this.value.getClass();
            Intrinsics.checkNotNullParameter(view, "view");
            boolean displayFolders;
            // Only the id view_model_folders gives true; any other id gives false.
            if (view.getId() == R.id.view_model_folders) {
                displayFolders = true;
            } else {
                displayFolders = false;
            }
            this.value.displayOptions.setDisplayFolders(displayFolders);
        }
    }

    /**
     * Shared by the five sort rows; it maps the tapped view's id to a DisplayOptions sort
     * constant.
     */
    public static final class SortClickListener implements View.OnClickListener {
        public FilterDialog value;

        @Override
        public final void onClick(View view) {
            this.value.getClass();
            Intrinsics.checkNotNullParameter(view, "view");
            // This default applies to any id not listed below, so a tap on a view with another id
            // sorts by title.
            int sort = DisplayOptions.SORT_TITLE;
            switch (view.getId()) {
                case R.id.sort_date:
                    sort = DisplayOptions.SORT_DATE;
                    break;
                case R.id.sort_length:
                    sort = DisplayOptions.SORT_LENGTH;
                    break;
                case R.id.sort_path:
                    sort = DisplayOptions.SORT_PATH;
                    break;
                case R.id.sort_size:
                    sort = DisplayOptions.SORT_SIZE;
                    break;
            }
            // Writes into the view model's DisplayOptions; this listener changes no view itself.
            this.value.displayOptions.setSort(sort);
        }
    }
}
