// Stand-in for the PDF viewer's document source (AndroidPdfViewer, not served) under the name
// FullImageActivity uses, pdf.PdfSource: new PdfSource(4, stream) is a PDF read from an
// InputStream. PdfRenderer needs a seekable file, so the stream is copied to a temporary file.
package pdf;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class PdfSource {

    /** Kind of source; FullImageActivity uses 4, a stream. */
    public final int kind;
    public final InputStream stream;

    public PdfSource(int kind, InputStream stream) {
        this.kind = kind;
        this.stream = stream;
    }

    /**
     * Copies the stream to a temporary file in the cache and opens it for reading. A null stream
     * (the download failed) is an IOException.
     */
    public ParcelFileDescriptor openFileDescriptor(Context context) throws IOException {
        if (stream == null) {
            throw new IOException("No PDF stream");
        }
        File file = File.createTempFile("document", ".pdf", context.getCacheDir());
        file.deleteOnExit();
        try (InputStream in = stream; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }
}
