package views;

import android.view.View;

import app.util.AppUtils;

/**
 * Finds a view by id among the children of an inflated layout (AppUtils.findChildViewById).
 */
public final class ViewLookup {

    private ViewLookup() {
    }

    public static View findChildViewById(View rootView, int id) {
        return AppUtils.findChildViewById(rootView, id);
    }
}
