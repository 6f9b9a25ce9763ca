package androidx.databinding;

/**
 * The app-wide mapper that the data-binding compiler generates and DataBindingUtil instantiates:
 * it hands each layout to the app's own mapper, which adds the mappers of the library modules, and to
 * DataBinderMapperExtra for the layouts that the app's mapper has no case for.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dravovel.mobileirdc.DataBinderMapperImpl());
        addMapper(new com.dravovel.mobileirdc.DataBinderMapperExtra());
    }
}
