/*
 * Reads a view's dispatcher owner tag, giving null if absent or not a p_2.
 */
package androidx.activity

import android.view.View
import com.calmenex.stu.R

val s_2 = { v: View -> (v.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner) as? p_2) }
