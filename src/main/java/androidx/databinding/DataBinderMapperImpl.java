package androidx.databinding;

/**
 * What the data-binding compiler generates into the app: DataBindingUtil loads this class by name
 * and asks it for bindings; it hands the app's layouts to com.solmedor.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.solmedor.DataBinderMapperImpl());
    }
}
