package androidx.databinding;

/**
 * The mapper DataBindingUtil creates. It chains the app's mapper, which in turn collects the
 * com.selvenor mapper and the base adapters mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ralmevia.diverse.goodwallpaper.DataBinderMapperImpl());
  }
}
