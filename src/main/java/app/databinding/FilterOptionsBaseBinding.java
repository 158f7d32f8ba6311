/*
 * Abstract base for the filter dialog binding. It holds the dialog's buttons, folder and file
 * rows, sort toggles, media-only switch and five included sort-row bindings. The subclass fills
 * these from its mapped view array and implements the two setters, which store displayOptions and
 * viewModel and schedule a rebind that reads both.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import app.dialogs.FilterDialog;
import sk.talberel.videoandmusic.models.DisplayOptions;

public abstract class FilterOptionsBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final MaterialButton cancelButton;
    public final MaterialButton doneButton;
    public final LinearLayout fileRow;
    public final TextView filesLabel;
    public final LinearLayout folderRow;
    public final TextView foldersLabel;
    public final AppCompatImageView iconFiles;
    public final AppCompatImageView iconFolders;
    /**
     * Read once per rebind; its observables drive the media-only switch and both sort toggles.
     */
    public DisplayOptions displayOptions;
    public final IconLabelBinding dateItem;
    public final IconLabelBinding lengthItem;
    public final LinearLayout mediaFilesLayout;
    public final SwitchMaterial mediaOnlySwitch;
    public final IconLabelBinding pathItem;
    public final IconLabelBinding sizeItem;
    public final ToggleButton sortAscToggle;
    public final ToggleButton sortDescToggle;
    public final IconLabelBinding titleItem;
    /**
     * Its displayOptions is what the click listeners change when a sort row or a folder or file
     * row is tapped.
     */
    public FilterDialog viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public abstract void setDisplayOptions(DisplayOptions displayOptions);

    public abstract void setViewModel(FilterDialog viewModel);

    /**
     * Arguments must come in this exact order because the subclass casts them from array indexes,
     * e.g. iconFiles from 14 and iconFolders from 12. Swapping two of the same type, such as two
     * IconLabelBinding rows, compiles but binds the wrong view.
     */
    public FilterOptionsBaseBinding(Object dataBindingComponent, View root, MaterialButton cancelButton, MaterialButton doneButton, AppCompatImageView iconFiles, AppCompatImageView iconFolders, LinearLayout mediaFilesLayout, SwitchMaterial mediaOnlySwitch, ToggleButton sortAscToggle, IconLabelBinding dateItem, ToggleButton sortDescToggle, IconLabelBinding lengthItem, IconLabelBinding pathItem, IconLabelBinding sizeItem, IconLabelBinding titleItem, TextView filesLabel, TextView foldersLabel, LinearLayout folderRow, LinearLayout fileRow) {
        // Nine observable slots, matching cases 0 to 8 of the subclass's onFieldChange.
        super(dataBindingComponent, root, 9);
        this.cancelButton = cancelButton;
        this.doneButton = doneButton;
        this.iconFiles = iconFiles;
        this.iconFolders = iconFolders;
        this.mediaFilesLayout = mediaFilesLayout;
        this.mediaOnlySwitch = mediaOnlySwitch;
        this.sortAscToggle = sortAscToggle;
        this.dateItem = dateItem;
        this.sortDescToggle = sortDescToggle;
        this.lengthItem = lengthItem;
        this.pathItem = pathItem;
        this.sizeItem = sizeItem;
        this.titleItem = titleItem;
        this.filesLabel = filesLabel;
        this.foldersLabel = foldersLabel;
        this.folderRow = folderRow;
        this.fileRow = fileRow;
    }
}
