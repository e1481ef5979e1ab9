/*
 * Constructing it registers the app mapper, so the merged mapper tries it for every layout lookup.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name. It holds the app's own mapper, which knows the
 * app's data-binding layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.company.project.DataBinderMapperImpl());
  }
}
