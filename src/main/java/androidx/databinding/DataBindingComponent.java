package androidx.databinding;

/**
 * The Android build generates this interface into each app that uses data binding; this app has no
 * binding adapters, so it holds nothing.
 */
public interface DataBindingComponent {
}
