/*
 * Goes through every page index and loads the pages whose size pageSizes does not yet hold.
 */
package app.pagerender

class PagePreloadJob(private val doc: PdfDocumentHolder) {
  suspend fun run() {
    val pages = doc.pageCount()
    for (i in 0 until pages) {
      if (!doc.pageSizes.containsKey(i)) PdfDocumentHolder.withPage(doc, i, PageLoadLambda(doc, i, 1))
    }
  }
}
