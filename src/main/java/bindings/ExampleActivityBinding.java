package bindings;

import android.view.View;
import android.view.ViewGroup;

/**
 * View binding shared by two screens, as the shrinker left it: kind 0 binds
 * R.layout.activity_example (a LinearLayout with the token field, the next button and the error
 * text), kind 1 binds R.layout.activity_open_attached_documents (a RelativeLayout with the app bar,
 * the cancel button and the list). Readers cast the fields to the view types they need.
 */
public final class ExampleActivityBinding {

    public final ViewGroup rootView;
    public final View etExampleActivity;
    public final View testNext;
    public final View recyclerView;

    public ExampleActivityBinding(ViewGroup rootView, View first, View second, View third, int kind) {
        // kind 0: the token field, the next button, the error text; kind 1: the app bar, the
        // cancel button, the list. Only the views the screens read are kept.
        this.rootView = rootView;
        this.etExampleActivity = kind == 0 ? first : null;
        this.testNext = kind == 0 ? second : null;
        this.recyclerView = kind == 1 ? third : null;
    }

    public ViewGroup getRoot() {
        return rootView;
    }
}
