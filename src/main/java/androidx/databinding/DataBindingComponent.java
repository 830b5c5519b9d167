package androidx.databinding;

/** The binding component interface that data binding generates; the app declares no binding adapters, so it is empty. */
public interface DataBindingComponent {
}
