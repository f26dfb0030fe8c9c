/*
 * Stand-in for the data binding runtime (com.android.databinding:library is not served): the
 * component that generated bindings hand on. The app declares no binding adapters, so it is empty.
 */
package android.databinding;

public interface DataBindingComponent {
}
