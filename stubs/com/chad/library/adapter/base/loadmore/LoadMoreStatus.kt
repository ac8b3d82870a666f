// Stands in for BRVAH 3.x LoadMoreStatus: the states of the load-more footer.
package com.chad.library.adapter.base.loadmore

enum class LoadMoreStatus { Complete, Loading, Fail, End }
