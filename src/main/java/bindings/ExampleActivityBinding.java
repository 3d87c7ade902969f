package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.calmenex.stu.R;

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

    public static ExampleActivityBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_example, null, false);
        return new ExampleActivityBinding((LinearLayout) root, root.findViewById(R.id.etExampleActivity),
                root.findViewById(R.id.testNext), root.findViewById(R.id.tvError), 0);
    }
}
