/*
 * Dials the staff number shown in a row: it reads the row's phone text, strips the dashes
 * StaffAdapter inserted, and passes the digits to AppEngine.dialPhone with the adapter's activity.
 */
package app.adapters;

import android.view.View;

import com.calmenex.stu.AppEngine;

public final class DialClickListener implements View.OnClickListener {
    public final StaffAdapter owner;
    public final StaffAdapter.StaffViewHolder holder;

    public DialClickListener(StaffAdapter owner, StaffAdapter.StaffViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        String maskedPhoneNumber = this.holder.phone.getText().toString().replace("-", "");
        AppEngine.dialPhone(owner.activity, maskedPhoneNumber);
    }
}
