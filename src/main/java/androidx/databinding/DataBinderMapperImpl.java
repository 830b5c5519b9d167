package androidx.databinding;

/** The app-level mapper that data binding generates: it joins the app's own mapper (and through it the libraries'). */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.app.ahlan.DataBinderMapperImpl());
  }
}
