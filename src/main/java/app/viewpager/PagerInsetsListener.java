/*
 * Applies window insets to a ViewPager. The pager handles them first, then the same insets are
 * dispatched to each child. The listener returns, for each side, the smallest inset left
 * unconsumed by the pager or any child, so the pager's parent sees only what its pages did not
 * use.
 */
package app.viewpager;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

public final class PagerInsetsListener implements OnApplyWindowInsetsListener {
    public final ViewPager pager;
    public final Rect tempRect;

    public PagerInsetsListener(ViewPager pager) {
        this.pager = pager;
        this.tempRect = new Rect();
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat originalInsets) {
        WindowInsetsCompat newInset = ViewCompat.onApplyWindowInsets(v, originalInsets);
        // Once the pager itself has consumed the insets, the children are not visited.
        if (newInset.isConsumed()) {
            return newInset;
        }

        // The one Rect is reused across calls to avoid an allocation on every inset pass.
        Rect tempRect = this.tempRect;
        tempRect.left = newInset.getSystemWindowInsetLeft();
        tempRect.top = newInset.getSystemWindowInsetTop();
        tempRect.right = newInset.getSystemWindowInsetRight();
        tempRect.bottom = newInset.getSystemWindowInsetBottom();

        ViewPager pager = this.pager;
        for (int i = 0, count = pager.getChildCount(); i < count; i++) {
            WindowInsetsCompat childInset = ViewCompat.dispatchApplyWindowInsets(pager.getChildAt(i), newInset);
            // For example, starting from a top of 48, a child that returns 0 and another that
            // returns 48 leave the top at 0.
            tempRect.left = Math.min(childInset.getSystemWindowInsetLeft(), tempRect.left);
            tempRect.top = Math.min(childInset.getSystemWindowInsetTop(), tempRect.top);
            tempRect.right = Math.min(childInset.getSystemWindowInsetRight(), tempRect.right);
            tempRect.bottom = Math.min(childInset.getSystemWindowInsetBottom(), tempRect.bottom);
        }

        return newInset.replaceSystemWindowInsets(
                tempRect.left,
                tempRect.top,
                tempRect.right,
                tempRect.bottom
        );
    }
}
