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

/**
 * Base for the filter dialog binding: it holds views, the options model and the dialog that
 * receives clicks.
 */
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
    public DisplayOptions displayOptions;
    /**
     * These five included rows are the sort choices; each is its own child binding.
     */
    public final IconLabelBinding dateItem;
    public final IconLabelBinding lengthItem;
    public final LinearLayout mediaFilesLayout;
    public final SwitchMaterial mediaOnlySwitch;
    public final IconLabelBinding pathItem;
    public final IconLabelBinding sizeItem;
    public final ToggleButton sortAscToggle;
    public final ToggleButton sortDescToggle;
    public final IconLabelBinding titleItem;
    public FilterDialog viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Sets the options model whose observable values drive the switch and the toggles.
     */
    public abstract void setDisplayOptions(DisplayOptions displayOptions);

    /**
     * Sets the dialog that the row click listeners call back into.
     */
    public abstract void setViewModel(FilterDialog viewModel);

    public FilterOptionsBaseBinding(Object dataBindingComponent, View root, MaterialButton cancelButton2, MaterialButton doneButton2, AppCompatImageView iconFiles2, AppCompatImageView iconFolders2, LinearLayout mediaFilesLayout2, SwitchMaterial mediaOnlySwitch2, ToggleButton sortAscToggle2, IconLabelBinding dateItem2, ToggleButton sortDescToggle2, IconLabelBinding lengthItem2, IconLabelBinding pathItem2, IconLabelBinding sizeItem2, IconLabelBinding titleItem2, TextView filesLabel2, TextView foldersLabel2, LinearLayout folderRow2, LinearLayout fileRow2) {
        // Nine observed-field slots, ids 0 to 8, matching the cases in the concrete binding's
        // change handler.
        super(dataBindingComponent, root, 9);
        this.cancelButton = cancelButton2;
        this.doneButton = doneButton2;
        this.iconFiles = iconFiles2;
        this.iconFolders = iconFolders2;
        this.mediaFilesLayout = mediaFilesLayout2;
        this.mediaOnlySwitch = mediaOnlySwitch2;
        this.sortAscToggle = sortAscToggle2;
        this.dateItem = dateItem2;
        this.sortDescToggle = sortDescToggle2;
        this.lengthItem = lengthItem2;
        this.pathItem = pathItem2;
        this.sizeItem = sizeItem2;
        this.titleItem = titleItem2;
        this.filesLabel = filesLabel2;
        this.foldersLabel = foldersLabel2;
        this.folderRow = folderRow2;
        this.fileRow = fileRow2;
    }
}
