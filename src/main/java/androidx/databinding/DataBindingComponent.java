package androidx.databinding;

/**
 * The component the data-binding compiler generates to hold binding adapter instances. This app
 * has no instance binding adapters, so it declares none.
 */
public interface DataBindingComponent {
}
