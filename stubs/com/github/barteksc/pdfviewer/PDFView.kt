// Stand-in for the PDF view of the barteksc PDF viewer, which no registry serves. The invoice
// screen's layout only holds it and nothing loads a document into it, so it is a plain empty view
// that takes the layout's place.
package com.github.barteksc.pdfviewer

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class PDFView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
