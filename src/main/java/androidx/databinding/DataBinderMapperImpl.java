package androidx.databinding;

/**
 * The app's merged data-binding mapper. DataBindingUtil creates it by this exact name; it asks
 * the app's mapper, which adds the base adapters mapper through its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.ralvolio.translator.DataBinderMapperImpl());
    }
}
