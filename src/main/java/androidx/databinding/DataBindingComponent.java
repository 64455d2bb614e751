package androidx.databinding;

/**
 * The component type the bindings take. No layout declares binding adapters on an instance, so it
 * has no methods.
 */
public interface DataBindingComponent {
}
