/*
 * Merged mapper whose only registered mapper is the app package's own DataBinderMapperImpl.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.prilavia.excellentfootprotection.DataBinderMapperImpl());
  }
}
