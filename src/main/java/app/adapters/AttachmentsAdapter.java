/*
 * Binds conversation attachments to RecyclerView rows and picks the preview path from the URL
 * extension. onBindViewHolder tags each row view with its URL, then either starts a PdfPreviewTask
 * or hands the URL to Picasso, and always attaches an AttachmentClickListener. The PDF task
 * downloads on a background thread. Back on the main thread, it renders only if the row's tag
 * still equals the URL it was started for, so a row reused by scrolling never receives another
 * attachment's page.
 */
package app.adapters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.AsyncTask;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.base.UriPathUtils;
import com.squareup.picasso.Picasso;
import app.util.ViewInflater;

import com.calmenex.stu.R;
import com.calmenex.stu.mod.conversation.AttachedFilesItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * Shows thumbnails for conversation attachments. A PDF is downloaded to the cache directory and
 * its page 0 is rendered; any other extension is loaded through Picasso.
 */
public final class AttachmentsAdapter extends RecyclerView.Adapter {
    /**
     * Read by AttachmentClickListener to start the viewer, and passed to each PdfPreviewTask for
     * its cache directory.
     */
    public final Activity activity;
    public final List<AttachedFilesItem> attachments;

    public AttachmentsAdapter(Activity activity, List<AttachedFilesItem> attachmentList) {
        this.activity = activity;
        this.attachments = attachmentList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked for an item.
        List<AttachedFilesItem> list = this.attachments;
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AttachmentViewHolder holder = (AttachmentViewHolder) viewHolder;
        AttachedFilesItem item = attachments.get(i);
        String url = item.getFileUrl();
        // The extension drives every later choice; a null result skips loading and leaves the
        // thumbnail untouched.
        String fileType = UriPathUtils.getExtensionFromName(url);
        ImageView thumbnailView = holder.thumbnail;
        // onPostExecute compares against this tag, so it must be set before the task starts. A
        // later rebind replaces it and makes any older task for this view skip its result.
        holder.itemView.setTag(url);
        if (fileType != null) {
            if (fileType.equals("pdf")) {
                // Each bind of a pdf starts a new download, including rebinds of the same row
                // after scrolling.
                PdfPreviewTask pdfPreviewTask = new PdfPreviewTask(holder, item.getFileUrl(), activity);
                pdfPreviewTask.execute(new Void[0]);
            } else {
                ProgressHideCallback progressHideCallback = new ProgressHideCallback(holder);
                // Picasso cancels an earlier request into the same ImageView when it is reused, so
                // this path needs no tag check.
                Picasso.get().load(item.getFileUrl()).into(thumbnailView, progressHideCallback);
            }
        }
        // The listener is attached even when fileType is null, and its onClick returns early in
        // that case.
        AttachmentClickListener attachmentClickListener = new AttachmentClickListener(this, fileType, item);
        thumbnailView.setOnClickListener(attachmentClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ViewInflater.inflate(parent, R.layout.item_view_uploading_documents, parent, false);
        return new AttachmentViewHolder(itemView);
    }

    /**
     * doInBackground runs on AsyncTask's background executor and onPostExecute on the main thread,
     * so only onPostExecute touches views.
     */
    public final class PdfPreviewTask extends AsyncTask<Void, Void, File> {
        public final AttachmentViewHolder holder;
        public final String url;
        public final Activity activity;

        public PdfPreviewTask(AttachmentViewHolder holder, String url, Activity activity) {
            this.holder = holder;
            this.url = url;
            this.activity = activity;
        }

        @Override
        public File doInBackground(Void[] voidArr) {
            // Stays null when any step throws IOException, which onPostExecute treats as nothing
            // to show.
            File downloadedPdfFile = null;
            try {
                HttpURLConnection urlConnection = (HttpURLConnection) new URL(url).openConnection();
                urlConnection.setDoInput(true);
                urlConnection.connect();
                InputStream inputStream = urlConnection.getInputStream();
                // The file name depends on holder.getAdapterPosition(), so two downloads with the same value write
                // to the same file.
                File pdfFile = new File(activity.getCacheDir(), "temp" + holder.getAdapterPosition() + ".pdf");
                FileOutputStream outputStream = new FileOutputStream(pdfFile);
                // Copies the response body in 4096-byte chunks. read returns -1 at end of stream,
                // and a short read writes only bytesRead bytes; for example, 1000 bytes read
                // writes buffer[0..999].
                byte[] buffer = new byte[4096];
                while (true) {
                    int bytesRead = inputStream.read(buffer);
                    if (bytesRead == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, bytesRead);
                }
                // The file is returned only after both streams close, so the renderer opens a
                // fully written file.
                outputStream.close();
                inputStream.close();
                downloadedPdfFile = pdfFile;
            } catch (IOException e) {
                e.printStackTrace();
            }
            return downloadedPdfFile;
        }

        @Override
        public void onPostExecute(File file) {
            File file2 = file;
            if (file2 != null) {
                AttachmentViewHolder viewHolder = this.holder;
                // A holder recycled for another attachment meanwhile is left to that one.
                if (viewHolder != null && url.equals(viewHolder.itemView.getTag())) {
                    File pdfFile = file2;
                    // Ends up true only when the probe renderer throws SecurityException; an
                    // IOException from the probe still lets the main renderer try page 0.
                    boolean isEmpty = false;
                    PdfRenderer pdfRenderer = null;
                    try {
                        PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(pdfFile, 268435456));
                        pdfRenderer = renderer;
                        isEmpty = false;
                        try {
                            // A second renderer probes page 0; a SecurityException shows the placeholder
                            PdfRenderer testRenderer = new PdfRenderer(ParcelFileDescriptor.open(pdfFile, 268435456));
                            testRenderer.openPage(0).close();
                        } catch (SecurityException e) {
                            isEmpty = true;
                        } catch (IOException e) {
                            isEmpty = false;
                        }
                        ImageView thumbnailView = viewHolder.thumbnail;
                        if (isEmpty) {
                            thumbnailView.setImageResource(R.drawable.test_image);
                        } else {
                            // Page 0 is rendered at its own size in points, so a 612 by 792 page
                            // gives a 612 by 792 ARGB_8888 bitmap of about 1.9 MB.
                            PdfRenderer.Page page = pdfRenderer.openPage(0);
                            Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                            page.render(bitmap, null, null, 1);
                            thumbnailView.setImageBitmap(bitmap);
                            // Only a successful render hides the overlay and the progress bar; the
                            // placeholder branches leave them as bound.
                            viewHolder.filterLayer.setVisibility(View.GONE);
                            viewHolder.progressBar.setVisibility(View.GONE);
                            page.close();
                            // The page is closed before the renderer, because PdfRenderer requires
                            // an open page to be closed before the renderer closes.
                            pdfRenderer.close();
                        }
                    } catch (SecurityException e) {
                        // A password-protected file already fails on the first renderer.
                        viewHolder.thumbnail.setImageResource(R.drawable.test_image);
                    } catch (IOException e2) {
                        // A malformed or unreadable file is only logged, and the thumbnail keeps
                        // its previous content.
                        IOException e3 = e2;
                        e3.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Holds the three views that the adapter and the PDF task update, looked up once per inflated
     * row.
     */
    public static final class AttachmentViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final RelativeLayout filterLayer;
        public final ProgressBar progressBar;

        public AttachmentViewHolder(View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.ivItemViewingDocuments);
            this.filterLayer = view.findViewById(R.id.rlItemViewingDocuments_filterLayer);
            this.progressBar = view.findViewById(R.id.pbItemViewingDocuments);
        }
    }
}
