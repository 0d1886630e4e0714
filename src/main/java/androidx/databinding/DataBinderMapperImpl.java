package androidx.databinding;

/**
 * Created by DataBindingUtil at start: hands the app's layouts to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new it.renvalor.qauthenticator.DataBinderMapperImpl());
    }
}
