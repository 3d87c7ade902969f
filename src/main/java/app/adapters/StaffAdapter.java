/*
 * Shows a list of staff records as RecyclerView rows, each inflated from
 * item_application_detail_assigned_staff with photo, name, role, phone and a call button. Photos
 * load through Picasso into the holder's CircleImageView, with an ImageErrorCallback built from
 * the holder passed as the callback. The call button's DialClickListener reads the number back
 * from the row's text, so the dash format written here has to be one it can undo.
 */
package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.R;
import com.calmenex.stu.model.ModelApplicationStaffRecordInfo;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import com.squareup.picasso.Picasso;

public final class StaffAdapter extends RecyclerView.Adapter<StaffAdapter.StaffViewHolder> {

    /**
     * Kept for DialClickListener, which passes it to AppEngine.dialPhone.
     */
    public final Activity activity;
    public final List<ModelApplicationStaffRecordInfo> staff;

    public StaffAdapter(FragmentActivity activity, List staffInfo) {
        this.activity  = activity;
        this.staff     = staffInfo;
    }

    @Override
    public int getItemCount() {
        List<ModelApplicationStaffRecordInfo> list = staff;
        // A null list is shown as zero rows instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(StaffViewHolder holder, final int position) {
        ModelApplicationStaffRecordInfo staffMember = staff.get(position);
        Picasso.get().load(staffMember.getProfilePic()).into(holder.photo, new ImageErrorCallback(holder));
        holder.name.setText(staffMember.getName());
        holder.role.setText(staffMember.getStaffRole());
        // Spaces become dashes, then one more dash goes five characters from the end. For example,
        // "98 1234567" becomes "98-1234567" (length 10, insert at 5) and is shown as
        // "98-12-34567". Dialling later removes every dash, giving "981234567".
        String mobile         = staffMember.getMobile().replace(" ", "-");
        int insertPosition    = mobile.length() - 5;
        // Numbers shorter than five characters are shown unchanged
        holder.phone.setText(insertPosition < 0 ? mobile : new StringBuilder(mobile).insert(insertPosition, "-").toString());
        // A new listener is made on each bind so it holds this holder; it reads the phone text at
        // tap time, not at bind time.
        DialClickListener dialClickListener = new DialClickListener(this, holder);
        holder.call.setOnClickListener(dialClickListener);
    }

    public static final class StaffViewHolder extends RecyclerView.ViewHolder {
        public final CircleImageView photo;
        public final TextView name;
        public final TextView role;
        public final TextView phone;
        public final FloatingActionButton call;

        public StaffViewHolder(View itemView) {
            super(itemView);
            this.photo = itemView.findViewById(R.id.civItemAdAs);
            this.name  = itemView.findViewById(R.id.tvItemAdAs_title);
            this.role  = itemView.findViewById(R.id.tvItemAdAs_des);
            this.phone = itemView.findViewById(R.id.tvItemAdAs_phone);
            this.call  = itemView.findViewById(R.id.tvItemAdAs_call);
        }
    }

    @Override
    public StaffViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_application_detail_assigned_staff, parent, false);
        return new StaffViewHolder(itemView);
    }
}
