/*
 * Detail screen for one study update, filled from the launching intent. setVariableValue copies
 * the imageUrl, title, content and uiDate extras into fields, and initializeViewBinding inflates
 * the layout and binds its image, text and back-button views. bindDataToUi then renders the fields
 * into those views. bindDataToUi and setListeners both read binding, so they depend on
 * initializeViewBinding having run, and bindDataToUi also depends on setVariableValue. Tapping the
 * image opens FullImageActivity on the same image URL.
 */
package com.calmenex.stu.activities;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.ConnectivityActivity;
import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import databinding.ActivityLatestStudyViewAll2Binding;
import com.squareup.picasso.Picasso;
import app.util.AppUtils;

public class LatestStudyViewAll2 extends ConnectivityActivity {

    public ActivityLatestStudyViewAll2Binding binding;
    public String imageUrl,title,content,uiDate;
    @Override
    public final void bindDataToUi() {
        super.bindDataToUi();
        Picasso.get().load(imageUrl).into(binding.imageView, null);
        // Title and content are parsed as HTML in compact mode, which separates block elements
        // with single line breaks; uiDate is shown as plain text.
        binding.titleText.setText(Html.fromHtml(title,Html.FROM_HTML_MODE_COMPACT));
        binding.messageText.setText(Html.fromHtml(content,Html.FROM_HTML_MODE_COMPACT));
        binding.timeStampText.setText(uiDate);
    }

    @Override
    public final void initializeViewBinding() {
        super.initializeViewBinding();

        View view = getLayoutInflater().inflate(R.layout.activity_latest_study_view_all2, null, false);
        // Each required child is checked in turn; the id of the first missing one is reported
        int missingId = R.id.ablAu;
        if ((AppBarLayout) AppUtils.findViewInChildren(view, R.id.ablAu) != null) {
            missingId = R.id.fabAu_back;
            FloatingActionButton backButton = (FloatingActionButton) AppUtils.findViewInChildren(view, R.id.fabAu_back);
            if (backButton != null) {
                missingId = R.id.iv;
                ImageView imageView = (ImageView) AppUtils.findViewInChildren(view, R.id.iv);
                if (imageView != null) {
                    missingId = R.id.rl;
                    if ((RelativeLayout) AppUtils.findViewInChildren(view, R.id.rl) != null) {
                        missingId = R.id.tvMsg;
                        TextView messageText = (TextView) AppUtils.findViewInChildren(view, R.id.tvMsg);
                        if (messageText != null) {
                            missingId = R.id.tvTimeStamp;
                            TextView timeStampText = (TextView) AppUtils.findViewInChildren(view, R.id.tvTimeStamp);
                            if (timeStampText != null) {
                                missingId = R.id.tvTitle;
                                TextView titleText = (TextView) AppUtils.findViewInChildren(view, R.id.tvTitle);
                                if (titleText != null) {
                                    // The root must be a RelativeLayout, or this cast throws
                                    // ClassCastException instead of the missing-view error.
                                    RelativeLayout root = (RelativeLayout) view;
                                    binding = new ActivityLatestStudyViewAll2Binding(root, backButton, imageView, messageText, timeStampText, titleText);
                                    setContentView(root);
                                    AppEngine.setLightStatusBar(this, false);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // A missing child fails fast with its full resource name, e.g. "com.calmenex.stu:id/tvMsg".
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void makeAPICalls() {
        // No request is made here; all content comes from the intent extras.
        super.makeAPICalls();
    }

    @Override
    public final void setListeners() {
        super.setListeners();

        // binding.backButton is the fabAu_back view stored by initializeViewBinding.
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only imageUrl is passed, so FullImageActivity skips the PDF download and shows
                // the image.
                Intent intent = new Intent(LatestStudyViewAll2.this, FullImageActivity.class);
                intent.putExtra("imageUrl", imageUrl);
                startActivity(intent);
            }
        });
    }

    @Override
    public final void setVariableValue() {
        super.setVariableValue();

        // The keys must match those put by the launching screen; an absent key leaves its field
        // null, and that null then reaches Picasso, Html.fromHtml or setText in bindDataToUi.
        imageUrl = getIntent().getStringExtra("imageUrl");
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        uiDate = getIntent().getStringExtra("uiDate");
    }
}
