package android.databinding;

/**
 * The app declares no instance binding adapters (Converters has only static ones), so the
 * component the bindings pass around carries no members.
 */
public interface DataBindingComponent {
}
