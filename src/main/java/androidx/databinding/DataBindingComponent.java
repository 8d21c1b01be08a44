package androidx.databinding;

/**
 * The data-binding compiler generates this interface for each app, with one getter per class that
 * holds binding adapters. This app declares no binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
