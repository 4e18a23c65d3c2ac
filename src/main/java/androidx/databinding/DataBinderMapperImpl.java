package androidx.databinding;

/**
 * Loaded by name from DataBindingUtil; merges the app's own mapper with its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.obledor.com.bt.DataBinderMapperImpl());
    }
}
