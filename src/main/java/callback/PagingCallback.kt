package callback

/** The paged list callbacks of package listener. */
typealias PagingCallback = listener.PagingCallback
