package androidx.databinding;

/**
 * The binding component type that databinding-runtime is compiled against and that the
 * DataBinding compiler would generate; this app declares no binding adapters of its own.
 */
public interface DataBindingComponent {
}
