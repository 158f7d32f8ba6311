package app.ui.callbacks;

/**
 * The folder list screen: the folders of the folder the user has opened (the storage root at
 * first) with that folder's videos, or every video when the options show files. It is the
 * FoldersFragment screen.
 */
public final class FolderListFragment extends FoldersFragment {
    /**
     * This is a compile-time constant, so other classes inline the value 1 and must be rebuilt if
     * it changes.
     */
    public static final int SOURCE_ID = 1;
}
