/*
 * Declares an abstract page-adapter contract: page count, view-to-object matching, and creating
 * and destroying pages. It also holds a shared DataSetObservable and a single observer slot.
 */
package app.viewpager;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapterBase {
    public final DataSetObservable observable = new DataSetObservable();
    public DataSetObserver observer;

    abstract public int getCount();
    abstract public boolean isViewFromObject(View view, Object object);
    abstract public Object instantiateItem(ViewGroup container, int position);
    abstract public void destroyItem(ViewGroup container, int position, Object object);
    /**
     * Unless overridden, every object reports position -1 and every page has a null title.
     */
    public int getItemPosition(Object object) {
        return -1;
    }
    public CharSequence getPageTitle(int position) {
        return null;
    }
}
