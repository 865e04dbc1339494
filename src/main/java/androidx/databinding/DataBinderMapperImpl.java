/*
 * Adds the app package's binding mapper to the merged mapper at construction.
 */
package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.alrolin.freedictionarykeyboard.downloadofflineandroid.DataBinderMapperImpl());
  }
}
