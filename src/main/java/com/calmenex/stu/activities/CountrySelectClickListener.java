/*
 * Opens a searchable country drop-down just below the clicked view on the AddCommunityPost screen.
 * It reads post.countries and builds a PopupWindow from custom_popup2 as wide as
 * post.countrySelector. Its RecyclerView gets a CountryAdapter2, and PostCountrySearchWatcher
 * wires the search field to that adapter's filter. The popup and its search and empty-state views
 * are stored back on post. A selector arrow animates up on open and back down through
 * DismissArrowListener when the popup closes.
 */
package com.calmenex.stu.activities;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.R;
import com.calmenex.stu.model.ModelLoginCountriesDataRecordInfo;

import java.util.ArrayList;

import app.adapters.CountryAdapter2;

public final class CountrySelectClickListener implements View.OnClickListener {

    public final AddCommunityPost post;

    public CountrySelectClickListener(AddCommunityPost post) {
        this.post = post;
    }

    @Override
    public final void onClick(View view) {

        ArrayList<ModelLoginCountriesDataRecordInfo> countries = this.post.countries;

        // With no countries loaded the click does nothing, so an empty popup never opens.
        if (countries == null || countries.isEmpty()) return;

        post.countrySelector.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login);

        post.categoryPopup = new PopupWindow(post);
        LayoutInflater inflater = post.getLayoutInflater();
        View customView = inflater.inflate(R.layout.custom_popup2, null);
        post.categoryPopup.setContentView(customView);
        // The colour int -1 is opaque white, which gives the popup a solid background.
        post.categoryPopup.setBackgroundDrawable(new ColorDrawable(-1));
        post.categoryPopup.setOutsideTouchable(true);
        // Together with outside-touchable, focusable lets the search field take typing and lets a
        // touch outside close the popup.
        post.categoryPopup.setFocusable(true);
        post.categoryPopup.setElevation(5);
        post.categoryPopup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        post.categoryPopup.setWidth(post.countrySelector.getWidth());

        int[] location = new int[2];
        // showAtLocation with NO_GRAVITY takes absolute screen coordinates. A view at (40, 300)
        // that is 56 high puts the popup at (40, 356).
        view.getLocationOnScreen(location);
        final int x = location[0];
        final int y = location[1] + view.getHeight(); // just below the clicked view

        post.postInput = customView.findViewById(R.id.etSelect);
        post.statusText = customView.findViewById(R.id.tvSelect_noData);

        post.postInput.setHint("Search Country");

        post.postInput.requestFocus();

        RecyclerView recyclerView = customView.findViewById(R.id.rvSelect);

        // Orientation 1 is vertical, and the list is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));

        CountryAdapter2 adapter = new CountryAdapter2(post, countries);

        post.categoryPopup.showAtLocation(view, Gravity.NO_GRAVITY, x, y);

        recyclerView.setAdapter(adapter);

        // The keyboard is hidden right after the search field asked for focus, so the list is not
        // covered when the popup opens.
        AddCommunityPost.hideKeyboard(post);

        // Each edit of the search text refilters the same adapter that the list shows.
        post.postInput.addTextChangedListener(new PostCountrySearchWatcher(adapter));

        ImageView arrow = post.findViewById(R.id.ivAcp_countrySelector);

        arrow.setImageResource(R.drawable.avd_down_to_up);
        // The cast needs avd_down_to_up to inflate as an AnimatedVectorDrawable; start() then
        // plays the arrow turn.
        AnimatedVectorDrawable smvd = (AnimatedVectorDrawable) arrow.getDrawable();
        smvd.start();

        // The arrow is restored however the popup is closed, whether by a touch outside or in
        // code.
        post.categoryPopup.setOnDismissListener(new DismissArrowListener(arrow));
    }
}
