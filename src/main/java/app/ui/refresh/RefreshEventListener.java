/*
 * Merges RefreshListener and RefreshStateListener into one type and adds eight callbacks, four for
 * the header and four for the footer, covering move, release, start and finish.
 */
package app.ui.refresh;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

/**
 * 刷新布局监听事件
 */
public interface RefreshEventListener extends RefreshListener, RefreshStateListener {

    /**
     * Header move and start differ from their footer twins only in their last parameter:
     * extendHeight and totalSpinner against maxDragHeight and footerHeight.
     */
    void onHeaderMoved(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight);

    void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight);

    void onFooterStart(RefreshFooter footer, int offset, int footerHeight);

    void onHeaderFinish(RefreshHeader header, boolean success);

    void onHeaderStart(RefreshHeader header, int offset, int totalSpinner);

    void onFooterMoved(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight);

    void onFooterFinish(RefreshFooter footer, boolean success);

    void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight);
}
