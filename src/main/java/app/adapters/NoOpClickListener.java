/*
 * A click listener whose onClick does nothing, so a tap on its view is consumed without effect.
 */
package app.adapters;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
