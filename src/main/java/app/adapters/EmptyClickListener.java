/*
 * Click listener with an empty onClick, so taps cause no action.
 */
package app.adapters;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {

    }
}
