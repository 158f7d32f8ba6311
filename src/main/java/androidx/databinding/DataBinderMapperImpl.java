package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: it merges the app's mapper, which brings in its own
 * dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private: only androidx.databinding creates it.
     */
    DataBinderMapperImpl() {
        addMapper(new sk.talberel.videoandmusic.DataBinderMapperImpl());
    }
}
