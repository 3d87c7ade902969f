/*
 * Shows uploaded documents as thumbnails. Image files are loaded by Picasso, while PDFs are
 * downloaded by PdfLoadTask into a cache file and their first page is drawn into the row. Each
 * row's itemView is tagged with its file URL at bind time, and the task checks that tag when it
 * finishes, so a recycled row never shows another file's preview. ImageLoadCallback hides the
 * spinner for images, and PdfLoadTask hides it after drawing. A tap goes to DocumentClickListener
 * along with the file's extension.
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

import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.R;
import com.calmenex.stu.model.ModelUploadedDocumentsFiles;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import app.base.UriPathUtils;
import com.squareup.picasso.Picasso;
import app.util.ViewInflater;

public final class DocumentAdapter extends RecyclerView.Adapter {

    public final Activity activity;
    public final List<ModelUploadedDocumentsFiles> files;

    public DocumentAdapter(Activity activity, List<ModelUploadedDocumentsFiles> files) {
        this.activity = activity;
        this.files = files;
    }

    @Override
    public int getItemCount() {
        return this.files != null ? this.files.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ModelUploadedDocumentsFiles file = files.get(position);
        String extension = UriPathUtils.getExtensionFromName(file.getUrl());

        DocumentViewHolder viewHolder = (DocumentViewHolder) holder;
        ImageView image = viewHolder.image;
        // The tag is overwritten on every bind. PdfLoadTask compares it with its own URL to drop
        // results for rows that were reused.
        viewHolder.itemView.setTag(file.getUrl());

        // With no extension nothing is loaded, the spinner stays, and the click listener set below
        // does nothing.
        if (extension != null) {
            // A new task starts on each bind, so scrolling back to a PDF downloads it again.
            if (extension.equals("pdf"))
                new PdfLoadTask(viewHolder, file.getUrl(), activity).execute();
            else {
                // Image rows hide the PDF marker, which an earlier PDF in the same recycled row
                // may have shown.
                viewHolder.pdfIcon.setVisibility(View.INVISIBLE);
                Picasso.get()
                        .load(file.getUrl())
                        .into(viewHolder.image, new ImageLoadCallback(viewHolder));
            }
        }

        image.setOnClickListener(new DocumentClickListener(this, extension, file));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DocumentViewHolder(ViewInflater.inflate(parent, R.layout.item_view_documents, parent, false));
    }

    public final class PdfLoadTask extends AsyncTask<Void, Void, File> {

        public final DocumentViewHolder holder;
        public final String url;
        public final Activity activity;

        public PdfLoadTask(DocumentViewHolder holder, String url, Activity activity) {
            this.holder = holder;
            this.url = url;
            this.activity = activity;
        }

        @Override
        public File doInBackground(Void... voids) {
            // Stays null until the connection opens, so a failure before that point returns null
            // without touching the cache.
            File tempFile = null;
            HttpURLConnection connection = null;

            try {
                URL url = new URL(this.url);
                connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();

                // Each download gets its own cache file, which is removed once the preview is drawn.
                tempFile = File.createTempFile("temp", ".pdf", activity.getCacheDir());
                // Both streams are closed before the method returns, so the file is fully written
                // when the main thread opens it.
                try (InputStream input = connection.getInputStream();
                     FileOutputStream output = new FileOutputStream(tempFile)) {
                    byte[] buffer = new byte[4096];
                    int bytesRead;

                    while ((bytesRead = input.read(buffer)) != -1)
                        output.write(buffer, 0, bytesRead);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // A partly written file is removed and null is returned, which onPostExecute
                // treats as nothing to show.
                if (tempFile != null) tempFile.delete();
                tempFile = null;
            } finally {
                if (connection != null) connection.disconnect();
            }

            return tempFile;
        }

        @Override
        public void onPostExecute(File result) {
            // Runs on the main thread. Example: the task for a.pdf finishes after its row was
            // rebound to b.png, so the tag holds the b.png URL and the preview is skipped. The
            // file is still deleted below.
            if (result != null && holder != null && url.equals(holder.itemView.getTag())) {
                holder.pdfIcon.setVisibility(View.VISIBLE);

                // Show the first page of the downloaded PDF as the preview
                ParcelFileDescriptor descriptor = null;
                PdfRenderer pdfRenderer = null;
                PdfRenderer.Page page = null;
                try {
                    descriptor = ParcelFileDescriptor.open(result, ParcelFileDescriptor.MODE_READ_ONLY);
                    pdfRenderer = new PdfRenderer(descriptor);
                    page = pdfRenderer.openPage(0);
                    // The bitmap takes the page's own size. A 612 by 792 page gives 484,704
                    // pixels, about 1.9 MB at four bytes each.
                    Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);

                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

                    holder.image.setImageBitmap(bitmap);
                    holder.progress.setVisibility(View.GONE);
                } catch (IOException | SecurityException e) {
                    e.printStackTrace();
                } finally {
                    if (page != null) page.close();
                    // PdfRenderer closes the descriptor it was given, so the descriptor is closed
                    // directly only when the renderer was never created.
                    if (pdfRenderer != null) pdfRenderer.close();
                    else if (descriptor != null) {
                        try {
                            descriptor.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
            // The cache file is deleted whether or not the row still matched and the preview was
            // drawn.
            if (result != null) result.delete();
        }
    }

    public final static class DocumentViewHolder extends RecyclerView.ViewHolder {

        public final ImageView image, pdfIcon;
        public final ProgressBar progress;

        public DocumentViewHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.ivItemViewDocuments);
            pdfIcon = itemView.findViewById(R.id.ivItemViewDocumentsPdf);
            progress = itemView.findViewById(R.id.pbItemViewDocuments);
        }
    }
}
