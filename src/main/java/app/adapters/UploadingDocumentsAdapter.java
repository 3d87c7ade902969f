package app.adapters;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.base.UriPathUtils;
import app.util.ViewInflater;
import com.calmenex.stu.R;
import com.calmenex.stu.activities.ViewUploadingDocuments;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows one thumbnail per file. A PDF gets its first page rendered and a visible badge. Any other
 * file is decoded as a reduced-size image, with the badge hidden.
 */
public final class UploadingDocumentsAdapter extends RecyclerView.Adapter<UploadingDocumentsAdapter.UploadingDocumentViewHolder> {

    public final Activity activity;

    public final List<File> files;

    /** The progress updater of the row being uploaded. */
    private UploadProgressRunnable progressUpdater;

    /**
     * Instantiates a new Uploading documents adapter.
     *
     * @param activity the activity
     * @param files    the files
     */
    public UploadingDocumentsAdapter(
            final Activity          activity,
            final ArrayList<File>   files
    ) {

        this.activity = activity;
        this.files = files;

    }

    @NonNull
    @Override
    public UploadingDocumentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new UploadingDocumentViewHolder(
                ViewInflater.inflate(parent, R.layout.item_view_uploading_documents, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull final UploadingDocumentViewHolder content, final int position) {

        final File file = this.files.get(position);
        final String mime = UriPathUtils.getFileExtension(Uri.fromFile(file));
        // Accepts the extension with or without a leading dot, so either form from
        // getFileExtension marks the file as a PDF.
        final boolean isPDF = mime.equals(".pdf") || mime.equals("pdf");
        if (isPDF) {
            content.pdfBadge.setVisibility(View.VISIBLE);
            try (final ParcelFileDescriptor readable = ParcelFileDescriptor
                        .open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                 final PdfRenderer renderer = new PdfRenderer(readable);
                 final PdfRenderer.Page page = renderer.openPage(0)) {
                // The bitmap matches the page size, at 4 bytes per pixel. For example, a 612x792
                // page needs about 1.9 MB (612 * 792 * 4 = 1,938,816 bytes).
                final Bitmap bmp = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                page.render(bmp, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                content.thumbnail.setImageBitmap(bmp);
                // Resources close in reverse order, so the page is closed before the renderer
                // because the renderer will not close while a page is still open.
            } catch (final IOException | SecurityException exception) {
                // If the PDF cannot be opened or rendered, the badge stays visible and no new
                // bitmap is set.
                exception.printStackTrace();
            }
        } else {
            content.pdfBadge.setVisibility(View.INVISIBLE);
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes at 1/8 of the width and height, so 1/64 of the pixels. For example, a
            // 4000x3000 image decodes as 500x375.
            options.inSampleSize = 8;
            final String filepath = file.getAbsolutePath();
            // decodeFile returns null for a file it cannot decode, which clears the thumbnail.
            final Bitmap bitmap = BitmapFactory.decodeFile(filepath, options);
            content.thumbnail.setImageBitmap(bitmap);
        }
        /*
          Posts the progress updater for the item at the activity's current position
         */
        if (((ViewUploadingDocuments) activity).pendingCount == position) {
            // Only the row whose index equals pendingCount gets a progress updater. Posting delays
            // it until binding has finished. A row bound again while its upload runs keeps its
            // updater, which moves to the new holder.
            if (progressUpdater != null && progressUpdater.file == file) progressUpdater.holder = content;
            else new Handler().post(progressUpdater = new UploadProgressRunnable(this, content, file));
        }

    }

    @Override
    public int getItemCount() {

        // A null list counts as empty.
        return files != null ? files.size() : 0;

    }

    /**
     * Animates the bar from its current value over 1.5 seconds. The "progress" property is
     * resolved by name to the bar's setProgress setter.
     */
    public static void animateProgress(UploadingDocumentsAdapter adapter, UploadingDocumentViewHolder content, final int progress) {

        final ObjectAnimator animator;

        /*
         * A value below the current progress fills the bar completely
         */
        if (progress < content.progressBar.getProgress())
            animator = ObjectAnimator.ofInt(content.progressBar, "progress", 100);
        else
            animator = ObjectAnimator.ofInt(content.progressBar
                    , "progress", progress);

        animator.setDuration(1500);
        animator.start();

    }

    /**
     * The type Uploading document view holder.
     */
    public static final class UploadingDocumentViewHolder extends RecyclerView.ViewHolder {


        /**
         * The Image view thumbnail.
         */
        public final ImageView thumbnail;
        /**
         * The Image view pdf badge.
         */
        public final ImageView pdfBadge;
        /**
         * The Relative layout filter layer.
         */
        public final RelativeLayout filterLayer;
        /**
         * The Progress bar uploading documents.
         */
        public final ProgressBar progressBar;

        /**
         * Instantiates a new Uploading view.
         *
         * @param itemView the item view
         */
        public UploadingDocumentViewHolder(final View itemView) {

            super(itemView);

            thumbnail = itemView.findViewById(R.id.ivItemViewingDocuments);

            pdfBadge = itemView.findViewById(R.id.ivItemViewingDocumentsPdf);

            filterLayer = itemView.findViewById(R.id
                    .rlItemViewingDocuments_filterLayer);

            progressBar = itemView.findViewById(R.id.pbItemViewingDocuments);

        }
    }

}
