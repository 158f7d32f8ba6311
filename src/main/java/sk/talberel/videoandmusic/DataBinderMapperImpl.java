/*
 * Maps layout resource ids to their generated binding classes for Android data binding.
 * getDataBinder looks a layout up in layoutIds to get an internal number from 1 to 17, then checks
 * that the root view's tag is the matching "layout/<name>_0" string and builds the binding for
 * that case. getLayoutId goes the other way, from such a tag string to the resource id, through
 * InnerLayoutIdLookup. Both tables and the switch list the same seventeen layouts, so adding a
 * layout means changing all three.
 */
package sk.talberel.videoandmusic;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.CardItemBinding;
import app.databinding.DigitButtonBinding;
import app.databinding.FilterOptionsBinding;
import app.databinding.IconLabelItemBinding;
import app.databinding.ItemCardBinding;
import app.databinding.ItemThemeBinding;
import app.databinding.ItemThemeColorBinding;
import app.databinding.ItemTransferHistoryBinding;
import app.databinding.ItemVideoBinding;
import app.databinding.ItemVideoGridBinding;
import app.databinding.NativeAdContentBinding;
import app.databinding.NativeAdFullWidthBinding;
import app.databinding.NativeAdGridBinding;
import app.databinding.PasswordScreenBinding;
import app.databinding.SongItemBinding;
import app.databinding.TrackInfoBinding;
import app.databinding.VideoPlayerBinding;

import java.util.ArrayList;
import java.util.List;


public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for absent keys, which is why numbering starts at 1 and 0 means
     * this module does not handle the layout.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(17);

    static {
        layoutIds.put(R.layout.activity_security, 1);
        layoutIds.put(R.layout.activity_video, 2);
        layoutIds.put(R.layout.dialog_filter, 3);
        layoutIds.put(R.layout.digit_button, 4);
        layoutIds.put(R.layout.item_filter_sort, 5);
        layoutIds.put(R.layout.item_native_ad, 6);
        layoutIds.put(R.layout.item_native_ad_full_width, 7);
        layoutIds.put(R.layout.item_native_ad_grid, 8);
        layoutIds.put(R.layout.item_theme, 9);
        layoutIds.put(R.layout.item_theme_color, 10);
        layoutIds.put(R.layout.item_transfer_history, 11);
        layoutIds.put(R.layout.item_video, 12);
        layoutIds.put(R.layout.item_video_grid, 13);
        layoutIds.put(R.layout.native_ad_content, 14);
        layoutIds.put(R.layout.native_ad_content_full_width, 15);
        layoutIds.put(R.layout.native_ad_content_grid, 16);
        layoutIds.put(R.layout.video_properties, 17);
    }

    /**
     * For R.layout.item_theme the lookup gives 9, the tag must equal "layout/item_theme_0", and an
     * ItemThemeBinding is built. A different tag throws IllegalArgumentException naming what was
     * received, and a null tag throws RuntimeException before the switch.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int internalId = layoutIds.get(layoutId);
        // Returning null for unknown layouts leaves them to other mappers, such as those from
        // collectDependencies.
        if (internalId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Several binding classes are named differently from their layouts
            // (native_ad_content_full_width builds a SongItemBinding), so the switch, not the
            // class names, decides which class a layout gets.
            switch (internalId) {
                case 1:
                    if (!"layout/activity_security_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_security is invalid. Received: " + tag);
                    }
                    return new PasswordScreenBinding(component, view);
                case 2:
                    if (!"layout/activity_video_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
                    }
                    return new VideoPlayerBinding(component, view);
                case 3:
                    if (!"layout/dialog_filter_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for dialog_filter is invalid. Received: " + tag);
                    }
                    return new FilterOptionsBinding(component, view);
                case 4:
                    if (!"layout/digit_button_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for digit_button is invalid. Received: " + tag);
                    }
                    return new DigitButtonBinding(component, view);
                case 5:
                    if (!"layout/item_filter_sort_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_filter_sort is invalid. Received: " + tag);
                    }
                    return new IconLabelItemBinding(component, view);
                case 6:
                    if (!"layout/item_native_ad_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_native_ad is invalid. Received: " + tag);
                    }
                    return new NativeAdContentBinding(component, view);
                case 7:
                    if (!"layout/item_native_ad_full_width_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_native_ad_full_width is invalid. Received: " + tag);
                    }
                    return new NativeAdFullWidthBinding(component, view);
                case 8:
                    if (!"layout/item_native_ad_grid_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_native_ad_grid is invalid. Received: " + tag);
                    }
                    return new NativeAdGridBinding(component, view);
                case 9:
                    if (!"layout/item_theme_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_theme is invalid. Received: " + tag);
                    }
                    return new ItemThemeBinding(component, view);
                case 10:
                    if (!"layout/item_theme_color_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_theme_color is invalid. Received: " + tag);
                    }
                    return new ItemThemeColorBinding(component, view);
                case 11:
                    if (!"layout/item_transfer_history_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_transfer_history is invalid. Received: " + tag);
                    }
                    return new ItemTransferHistoryBinding(component, view);
                case 12:
                    if (!"layout/item_video_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
                    }
                    return new ItemVideoBinding(component, view);
                case 13:
                    if (!"layout/item_video_grid_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_video_grid is invalid. Received: " + tag);
                    }
                    return new ItemVideoGridBinding(component, view);
                case 14:
                    if (!"layout/native_ad_content_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for native_ad_content is invalid. Received: " + tag);
                    }
                    return new ItemCardBinding(component, view);
                case 15:
                    if (!"layout/native_ad_content_full_width_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for native_ad_content_full_width is invalid. Received: " + tag);
                    }
                    return new SongItemBinding(component, view);
                case 16:
                    if (!"layout/native_ad_content_grid_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for native_ad_content_grid is invalid. Received: " + tag);
                    }
                    return new CardItemBinding(component, view);
                case 17:
                    if (!"layout/video_properties_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for video_properties is invalid. Received: " + tag);
                    }
                    return new TrackInfoBinding(component, view);
                // Reachable only if layoutIds gains a number that has no case here.
                default:
                    return null;
            }
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList dependencies = new ArrayList(1);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return dependencies;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer id = InnerLayoutIdLookup.sKeys.get(tag);
        return id == null ? 0 : id;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final String convertBrIdToString(int localId) {
        // The bindings here notify literal variable ids and keep no BR table.
        return null;
    }

    /**
     * Kept in a nested class so the map is built on the first getLayoutId call rather than when
     * the mapper loads. Its keys are exactly the tag strings getDataBinder compares against.
     */
    private static class InnerLayoutIdLookup {
        static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<>(17);

        static {
            sKeys.put("layout/activity_security_0", R.layout.activity_security);
            sKeys.put("layout/activity_video_0", R.layout.activity_video);
            sKeys.put("layout/dialog_filter_0", R.layout.dialog_filter);
            sKeys.put("layout/digit_button_0", R.layout.digit_button);
            sKeys.put("layout/item_filter_sort_0", R.layout.item_filter_sort);
            sKeys.put("layout/item_native_ad_0", R.layout.item_native_ad);
            sKeys.put("layout/item_native_ad_full_width_0", R.layout.item_native_ad_full_width);
            sKeys.put("layout/item_native_ad_grid_0", R.layout.item_native_ad_grid);
            sKeys.put("layout/item_theme_0", R.layout.item_theme);
            sKeys.put("layout/item_theme_color_0", R.layout.item_theme_color);
            sKeys.put("layout/item_transfer_history_0", R.layout.item_transfer_history);
            sKeys.put("layout/item_video_0", R.layout.item_video);
            sKeys.put("layout/item_video_grid_0", R.layout.item_video_grid);
            sKeys.put("layout/native_ad_content_0", R.layout.native_ad_content);
            sKeys.put("layout/native_ad_content_full_width_0", R.layout.native_ad_content_full_width);
            sKeys.put("layout/native_ad_content_grid_0", R.layout.native_ad_content_grid);
            sKeys.put("layout/video_properties_0", R.layout.video_properties);
        }
    }
}
