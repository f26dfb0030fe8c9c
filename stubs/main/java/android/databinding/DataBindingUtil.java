/*
 * Stand-in for the data binding runtime (com.android.databinding:library is not served). The
 * layout id -> binding class table that the build tools would generate is replaced by their naming
 * convention: layout activity_foo_bar -> com.peltero.cp.databinding.ActivityFooBarBinding.
 */
package android.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static final String BINDING_PACKAGE = "com.peltero.cp.databinding.";

    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        return bind(content.getChildAt(content.getChildCount() - 1), layoutId, getDefaultComponent());
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, getDefaultComponent());
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) {
            // Only the last child of parent is bound. The library binds every child the inflation
            // added when more than one was added, as a merge layout does.
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(view, layoutId, bindingComponent);
    }

    /** Null for a layout that has no binding class, as the real table gives. */
    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(View root, int layoutId,
            DataBindingComponent bindingComponent) {
        String name = root.getResources().getResourceEntryName(layoutId);
        StringBuilder className = new StringBuilder(BINDING_PACKAGE);
        for (String part : name.split("_")) {
            if (!part.isEmpty()) {
                className.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        className.append("Binding");
        Class<?> type;
        try {
            type = Class.forName(className.toString());
        } catch (ClassNotFoundException e) {
            return null;
        }
        try {
            return (T) type.getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(bindingComponent, root);
        } catch (ReflectiveOperationException e) {
            // The stub throws when a binding class lacks the (DataBindingComponent, View)
            // constructor. The library uses no reflection here.
            throw new RuntimeException("cannot bind layout " + name, e);
        }
    }
}
