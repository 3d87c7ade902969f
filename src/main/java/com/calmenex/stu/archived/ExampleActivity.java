/*
 * Activity that inflates its layout by hand and checks that each required view exists before
 * building the binding. Its test hook shows any "error" intent extra, requests a token refresh,
 * fills the text field with the device-registration token and wires the next button to open
 * UploadDocuments. The other lifecycle hooks only defer to ConnectivityActivity.
 */
package com.calmenex.stu.archived;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.ConnectivityActivity;
import bindings.ExampleActivityBinding;
import app.util.AppUtils;
import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.activities.UploadDocuments;
import com.calmenex.stu.zebra_sync.ApiResponses;

public class ExampleActivity extends ConnectivityActivity {
    public ExampleActivityBinding binding;

    @Override
    public final void bindDataToUi() {
        super.bindDataToUi();
    }

    @Override
    public final void initializeViewBinding() {
        super.initializeViewBinding();
        View view = getLayoutInflater().inflate(R.layout.activity_example, null, false);
        // i holds the ID being looked up so the exception names the first missing view; for
        // example, if testNext is absent, i is R.id.testNext when the throw is reached.
        int i = R.id.etExampleActivity;
        EditText etExampleActivity2 = (EditText) AppUtils.findViewInChildren(view, R.id.etExampleActivity);
        if (etExampleActivity2 != null) {
            i = R.id.testNext;
            TextView testNext = (TextView) AppUtils.findViewInChildren(view, R.id.testNext);
            if (testNext != null) {
                i = R.id.tvError;
                TextView tvError = (TextView) AppUtils.findViewInChildren(view, R.id.tvError);
                if (tvError != null) {
                    // The binding is built only once all three views are found, and then the
                    // inflated view becomes the content.
                    binding = new ExampleActivityBinding((LinearLayout) view, etExampleActivity2, testNext, tvError, 0);
                    setContentView(view);
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void makeAPICalls() {
        super.makeAPICalls();
    }

    @Override
    public final void setListeners() {
        super.setListeners();
    }

    @Override
    public final void setVariableValue() {
        super.setVariableValue();
    }



    @Override
    public final void testCode() {
        super.testCode();
        TextView error = findViewById(R.id.tvError);
        // Only an error passed in the launching intent shows the message and triggers a refresh
        // with the stored refresh token.
        if (getIntent().getStringExtra("error") != null) {
            error.setText(getIntent().getStringExtra("error"));
            ApiResponses.refreshAccessToken(this, AppEngine.refreshToken, null);
        }
        ((EditText) binding.etExampleActivity).setText(AppEngine.tokenToRegisterDevice);
        ((TextView) binding.testNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ExampleActivity.this, UploadDocuments.class));
            }
        });

    }
}
