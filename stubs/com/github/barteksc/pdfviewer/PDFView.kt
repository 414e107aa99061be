// Stand-in for the PDF view of the android-pdf-viewer library (com.github.barteksc), which no
// registry serves. The app only inflates it in the invoice layout and loads no document into it,
// so it is a plain layout that the layout inflater can build.
package com.github.barteksc.pdfviewer

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class PDFView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs)
