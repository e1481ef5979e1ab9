package androidx.databinding;

/**
 * The component type the data-binding runtime names. The data-binding compiler would generate it
 * with one getter per instance binding adapter; this app's adapters are all static, so it is empty.
 */
public interface DataBindingComponent {
}
