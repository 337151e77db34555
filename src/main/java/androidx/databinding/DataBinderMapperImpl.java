package androidx.databinding;

/**
 * The mapper that DataBindingUtil looks up by name; the data-binding compiler generates it. It
 * hands every layout of this app to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new edu.dalvotix.oa.plus.ticket.DataBinderMapperImpl());
  }
}
