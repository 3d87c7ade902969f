/*
 * Maps a view to its parent if that parent is a View, otherwise null.
 */
package androidx.activity

import android.view.View

val r = { v: View -> (v.parent as? View) }
