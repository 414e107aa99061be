package app.pagerender;

/**
 * Lets a PDF view report errors, finished loading, messages and page changes to its host.
 */
public interface PdfRendererListener {
    void onError(Throwable error);

    void onLoaded();

    void onMessage(String message);

    void onPageChanged(int page);
}
