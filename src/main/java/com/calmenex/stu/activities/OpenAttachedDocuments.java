/*
 * Shows file attachments, passed in as JSON, in a two-column grid with a cancel button that goes
 * back. It fills the lifecycle hooks of ConnectivityActivity: one decodes the attachments, one
 * inflates the layout and builds the binding, one sets up the grid and adapter, and one wires the
 * cancel button. The grid hook needs both the binding and the decoded list. The cancel hook looks
 * the button up in the content view, so both rely on the earlier hooks having run.
 */
package com.calmenex.stu.activities;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.AttachmentsAdapter;
import app.base.ConnectivityActivity;
import bindings.ExampleActivityBinding;
import app.util.AppUtils;
import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.mod.conversation.AttachedFilesItem;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class OpenAttachedDocuments extends ConnectivityActivity {

    public ExampleActivityBinding binding;
    public List<AttachedFilesItem> attachments;

    @Override
    public final void setListeners() {
        super.setListeners();
        // findViewById needs the content view that initializeViewBinding sets; before that the
        // button is not found.
        findViewById(R.id.fabOad_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public final void setVariableValue() {
        super.setVariableValue();

        String jsonList = getIntent().getStringExtra("list");

        Gson gson = new Gson();
        // The TypeToken keeps the generic element type, so Gson builds AttachedFilesItem objects
        // rather than untyped maps.
        attachments = gson.fromJson(jsonList, new TypeToken<List<AttachedFilesItem>>() {
        }.getType());
    }

    @Override
    public final void makeAPICalls() {
        super.makeAPICalls();

    }

    @Override
    public final void initializeViewBinding() {
        super.initializeViewBinding();
        View view = getLayoutInflater().inflate(R.layout.activity_open_attached_documents, null, false);

        // Bind the views; the id of the first missing one is reported
        int missingId = R.id.ablOad;
        AppBarLayout appBarLayout = (AppBarLayout) AppUtils.findViewInChildren(view, R.id.ablOad);
        if (appBarLayout != null) {
            // missingId moves ahead before each lookup. If, for example, the cancel button is
            // absent, the exception names fabOad_cancel.
            missingId = R.id.fabOad_cancel;
            FloatingActionButton cancelButton =
                    (FloatingActionButton) AppUtils.findViewInChildren(view, R.id.fabOad_cancel);
            if (cancelButton != null) {
                missingId = R.id.rvOad;
                RecyclerView recyclerView = (RecyclerView) AppUtils.findViewInChildren(view, R.id.rvOad);
                if (recyclerView != null) {
                    // The layout's root must be a RelativeLayout, which becomes the content view.
                    RelativeLayout root = (RelativeLayout) view;
                    binding = new ExampleActivityBinding(root, appBarLayout, cancelButton, recyclerView, 1);
                    setContentView(root);

                    AppEngine.setLightStatusBar(this, true);
                    return;
                }
            }
        }
        // Reached only when one of the three views is missing; the message gives its resource
        // name.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void bindDataToUi() {
        super.bindDataToUi();
        ((RecyclerView) binding.recyclerView).setLayoutManager(new GridLayoutManager(binding.recyclerView.getContext(), 2));

        // The adapter gets this activity and the decoded list, and the two-column grid lays items
        // out two per row.
        AttachmentsAdapter adapter = new AttachmentsAdapter(this, attachments);

        ((RecyclerView) binding.recyclerView).setAdapter(adapter);
    }

    @Override
    public final void testCode() {
        super.testCode();
    }

}
