/*
 * Full-screen viewer that shows either a PDF or an image named by the launching intent's "pdfUrl"
 * and "imageUrl" extras. When pdfUrl is present it wins: DownloadTask fetches it off the main
 * thread and onPostExecute feeds the stream to the PDFView. Otherwise the PDF view is hidden and
 * Picasso loads the image into a zoomable TouchImageView, which the ibFullScreen button turns a
 * quarter turn per press. An InternetReceiver registered in onCreate and released in onDestroy
 * toggles the ConnectivityMonitor through the shared connectionLost flag.
 */
package com.calmenex.stu.activities;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.receivers.InternetReceiver;
import com.github.barteksc.pdfviewer.PDFView;
import com.ortiz.touchview.TouchImageView;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.base.FullscreenActivity;
import androidx.core.content.ContextCompat;
import connectivity.ConnectivityMonitor;
import gesture.PdfGestureHandler;
import com.squareup.picasso.Picasso;
import pdf.PdfSource;

public class FullImageActivity extends FullscreenActivity implements InternetReceiver.ConnectivityListener2 {
    public ConnectivityMonitor connectivityMonitor;
    public InternetReceiver receiver;
    public boolean connectionLost = false;

    @Override
    public final void onInternetConnected() {
        if (connectionLost) {
            connectionLost = false;
            connectivityMonitor.dismiss();
        }
    }

    @Override
    public final void onInternetDisconnected() {
        connectionLost = true;
        connectivityMonitor.show(this);
    }
/**
 * Set in onCreate and read later by DownloadTask.onPostExecute, which runs on the main thread once
 * the download finishes.
 */
public PDFView pdfView;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image);

        // connectivity code
        connectivityMonitor = new ConnectivityMonitor(3, 0);
        receiver = new InternetReceiver();
        receiver.listener = this;
        registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // connectivity code
         pdfView =findViewById(R.id.pdfView);

        TouchImageView imageView = findViewById(R.id.ivFullScreen);
        ImageButton backButton = findViewById(R.id.ibFullScreen);

        String pdfUrl = getIntent().getStringExtra("pdfUrl");
        String imageUrl = getIntent().getStringExtra("imageUrl");

        // LatestStudyViewAll2 passes only imageUrl, so its launches take the image branch, and the
        // rotate button is made visible only in that branch.
        if (pdfUrl != null) {
            new DownloadTask().execute(pdfUrl);
        } else {
            pdfView.setVisibility(View.GONE);
            Picasso.get().load(imageUrl).into(imageView, null);
            backButton.setVisibility(View.VISIBLE);
        }
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press subtracts 90 degrees from the current rotation, e.g. 0 to -90 to
                // -180, so the value keeps decreasing and is never brought back within 0 to 360.
                imageView.setRotation(imageView.getRotation()-90);
                imageView.setBackgroundColor(ContextCompat.getColor(FullImageActivity.this,R.color.black));
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    public final class DownloadTask extends AsyncTask<String, Void, InputStream> {

        @Override
        public final InputStream doInBackground(String... urls) {
            HttpURLConnection connection = null;
            try {
                // Only the first URL is used; a malformed one throws MalformedURLException, which
                // is an IOException, and so ends as null.
                URL url = new URL(urls[0]);
                connection = (HttpURLConnection) url.openConnection();
                int responseCode = connection.getResponseCode();
                // Only HTTP 200 yields a stream; any other status or an IOException returns null,
                // which onPostExecute reports instead of opening the viewer.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    // The connection is left open here because the returned stream still reads
                    // from it.
                    return new BufferedInputStream(connection.getInputStream());
                }
                connection.disconnect();
            } catch (IOException e) {
                if (connection != null) {
                    connection.disconnect();
                }
                return null;
            }
            return null;
        }

        @Override
        public final void onPostExecute(InputStream inputStream) {
            // Runs on the main thread; a null stream, from a non-200 status or an I/O failure,
            // shows an error toast and leaves the viewer unconfigured.
            if (inputStream == null) {
                AppEngine.showToast(FullImageActivity.this, "error", "Response Failed");
                return;
            }
            // Configure the viewer for the downloaded stream and start loading it
            PDFView view = pdfView;
            PDFView.Configurator configurator = view.new Configurator(new PdfSource(4, inputStream));
            configurator.b = 15;
            view.s();
            PDFView.a(view);
            PDFView.d(view);
            PDFView.e(view);
            PDFView.f(view);
            PDFView.g(view);
            PDFView.h(view);
            PDFView.i(view);
            // Double-tap is enabled on the viewer's gesture handler, which is also registered as
            // its own detector's double-tap listener.
            PdfGestureHandler gestureHandler = view.x;
            gestureHandler.doubleTapEnabled = true;
            gestureHandler.gestureDetector.setOnDoubleTapListener(gestureHandler);
            PDFView.j(view);
            view.setSwipeVertical(true);
            view.W = false;
            PDFView.k(view);
            view.a0 = true;
            PDFView.b(view, configurator.b);
            PDFView.c(view);
            view.post(new com.github.barteksc.pdfviewer.a_2(configurator));
        }
    }
}
