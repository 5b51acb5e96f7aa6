/*
 * Stand-in for the androidx data-binding runtime (androidx.databinding:databinding-runtime), which
 * no reachable registry serves: only the members this project calls.
 */
package androidx.databinding;

/** Supplies binding adapters to a binding; the app's bindings use none. */
public interface DataBindingComponent {
}
