package app.adapters;

import com.calmenex.stu.R;

import images.ImageLoadCallback;

public final class ImageErrorCallback implements ImageLoadCallback {
    public final StaffAdapter.StaffViewHolder holder;

    public ImageErrorCallback(StaffAdapter.StaffViewHolder staffViewHolder) {
        this.holder = staffViewHolder;
    }

    @Override
    public final void onError() {
        this.holder.photo.setImageResource(R.drawable.test_image);
    }

    @Override
    public final void onSuccess() {
    }
}
