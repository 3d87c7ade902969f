/*
 * Handles the keyboard's next action on the marks field. It checks that a first qualification and
 * non-zero marks are set and, when the host is a SetPreferences, moves the pager forward one page.
 */
package app.preferences;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.module_set_preferences.SetPreferences;

public final class MarksEditorActionListener implements TextView.OnEditorActionListener {
    public final EducationAdapter adapter;

    public MarksEditorActionListener(EducationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final boolean onEditorAction(final TextView textView, int i, final KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_NEXT) {
            final EducationAdapter adapter = this.adapter;
            if (AppEngine.setPrefQualification1 == null) {
                AppEngine.showToast(adapter.activity, "info", "Select qualification");
            } else if (AppEngine.setPrefQualification1Marks == 0) {
                AppEngine.showToast(adapter.activity, "info", "Enter Marks");
            } else {
                // The activity's string form, by default its class name plus a hash, is tested
                // before the cast; in any other host the action ends without paging.
                if (adapter.activity.toString().contains("SetPreferences")) {
                    final SetPreferences preferences = (SetPreferences) adapter.activity;
                    final ViewPager2 pager = preferences.pager;
                    pager.setCurrentItem(pager.getCurrentItem() + 1);
                }
            }
            // Returning true consumes the next action even when a toast was shown; other actions
            // return false and keep their default handling.
            return true;
        }
        return false;
    }
}
