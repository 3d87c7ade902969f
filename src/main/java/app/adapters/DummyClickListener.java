/*
 * Click listener that does nothing, so its view's taps have no effect.
 */
package app.adapters;

import android.view.View;

public class DummyClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {

    }
}
