package app.pagerender

import android.view.LayoutInflater
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.u_2
import com.rajat.pdfviewer.PdfRendererView
import java.io.File
import kotlinx.coroutines.launch

/**
 * Installs [core] as the document of the [PdfRendererView]: drops a previously shown document, inflates the
 * layout, wires up the page list (adapter, animator, optional divider, zoom, page indicator), schedules a
 * requested start page, starts rendering all pages and reports the shown file to the status listener.
 */
internal suspend fun PdfRendererView.showDocument(core: PdfDocumentHolder, file: File) {
    if (f) {
        r.cancel(
            null,
        )
        removeAllViews()
        // Reading an uninitialized lateinit property throws, so the adapter is only detached if
        // the list was already set up.
        if (::recyclerView.isInitialized) {
            recyclerView.setAdapter(null)
        }
    }
    pdfRendererCore = core

    f = true

    // Inflated without attaching so that it is added exactly once by addView below.
    val initialised =
        LayoutInflater.from(context).inflate(2131558649, this, false)
    addView(initialised)

    // These lookups only find the inflated views because addView has already run.
    recyclerView =
        findViewById(2131363245)
    pageNo = findViewById(2131362993)
    pdfViewAdapter = PageHolderAdapter(
        context,
        pdfRendererCore,
        this,
        j,
        p,
    )
    with(recyclerView) {
        setAdapter(pdfViewAdapter)
        setItemAnimator(DefaultItemAnimator())
        if (this@showDocument.n) {
            val decor =
                u_2(context)
            this@showDocument.i?.let {
                decor.a = it
            }
            i(decor)
        }
        setZoomEnabled(this@showDocument.o)
        j(
            PageIndicatorScrollListener(
                pageNo,
                RendererViewFunction(this@showDocument, 1),
                RendererViewCallback(this@showDocument, 1),
                RendererViewCallback(this@showDocument, 2),
            ),
        )
        postDelayed(RendererViewTask(this@showDocument, 3), 500)
        setOnZoomChangeListener { running, _ ->
            if (running) {
                pageNo.isGone = true
            } else {
                // Posting delays showing the page number until the list has handled the zoom
                // change.
                recyclerView.post { pageNo.isVisible = true }
            }
        }
    }

    recyclerView.post(RendererViewTask(this, 0))

    // A valid requested start page is scrolled to once the page list exists; the request is cleared afterwards.
    m?.let { requested ->
        when {
            // Only indices from 0 to totalPageCount - 1 are accepted; with 10 pages, 0 to 9.
            requested >= 0 && requested < totalPageCount -> if (::recyclerView.isInitialized) {
                recyclerView.postDelayed(ScrollToPageTask(this, true, requested), 150)
            } else {
                m = requested
            }

            else -> Unit
        }
        // Cleared whether or not the request was valid, so it is never applied twice.
        m = null
    }

    // Rendering is launched without waiting, so this function returns before the pages are drawn.
    s.launch {
        renderPages()
    }

    statusListener?.onMessage(file.absolutePath)
}
