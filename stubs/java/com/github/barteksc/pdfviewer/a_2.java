// Stand-in for the PDF viewer's (AndroidPdfViewer, not served) posted load step under its R8 name
// a_2: FullImageActivity posts it to the PDFView, and it loads the configurator's source.
package com.github.barteksc.pdfviewer;

public final class a_2 implements Runnable {

    public final PDFView.Configurator a;

    public a_2(PDFView.Configurator configurator) {
        this.a = configurator;
    }

    @Override
    public void run() {
        a.load();
    }
}
