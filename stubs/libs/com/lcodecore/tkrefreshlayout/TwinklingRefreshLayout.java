// Stand-in for the TwinklingRefreshLayout library (com.lcodecore.tkrefreshlayout): a FrameLayout around
// one content view. Dragging down while the content is at its top (or up while it is at its bottom)
// by at least the header height (60dp) and letting go calls the listener's onRefresh (or onLoadMore)
// and keeps the header (or footer) shown until the finish methods are called.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {

    private final int touchSlop;
    private final int pullHeight;
    private View headerView;
    private View bottomView;
    private RefreshListenerAdapter listener;
    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int pulling;
    private boolean refreshing;
    private boolean loading;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The pull threshold and the header and footer height are fixed at 60dp in this stub, with
        // no attributes read and no setter, whereas the library lets these heights be set.
        pullHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setHeaderView(View header) {
        headerView = replace(headerView, header, Gravity.TOP);
    }

    public void setBottomView(View bottom) {
        bottomView = replace(bottomView, bottom, Gravity.BOTTOM);
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void finishRefreshing() {
        refreshing = false;
        showOffset(0);
    }

    public void finishLoadmore() {
        loading = false;
        showOffset(0);
    }

    /** The answer to a pull has come: the header or the footer, whichever shows, goes away. */
    public void onFinishRefresh() {
        refreshing = false;
        finishLoadmore();
    }

    public void onFinishLoadMore() {
        finishLoadmore();
    }

    private View replace(View old, View view, int gravity) {
        if (old != null) {
            removeView(old);
        }
        if (view != null) {
            view.setVisibility(GONE);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, pullHeight, gravity));
        }
        return view;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != bottomView) {
                return child;
            }
        }
        return null;
    }

    /** Starts a pull when the drag is past the touch slop in a direction the content cannot scroll. */
    private boolean startPull(float dy) {
        if (refreshing || loading) {
            return false;
        }
        View content = content();
        if (dy > touchSlop && (content == null || !content.canScrollVertically(-1))) {
            pulling = 1;
        } else if (dy < -touchSlop && (content == null || !content.canScrollVertically(1))) {
            pulling = -1;
        }
        return pulling != 0;
    }

    private void showOffset(float offset) {
        View content = content();
        if (content != null) {
            content.setTranslationY(offset);
        }
        if (headerView != null) {
            headerView.setVisibility(offset > 0 ? VISIBLE : GONE);
            headerView.setTranslationY(Math.min(offset, pullHeight) - pullHeight);
        }
        if (bottomView != null) {
            bottomView.setVisibility(offset < 0 ? VISIBLE : GONE);
            bottomView.setTranslationY(pullHeight + Math.max(offset, -pullHeight));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                return pulling != 0 || startPull(ev.getY() - downY);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pulling != 0 || startPull(dy)) {
                    // Content here follows the finger one to one, and each return to zero (a short
                    // release, a cancel or a finish call) jumps at once; the library slows the
                    // drag and animates the way back.
                    showOffset(pulling > 0 ? Math.max(dy, 0) : Math.min(dy, 0));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (pulling > 0 && dy >= pullHeight) {
                    refreshing = true;
                    showOffset(pullHeight);
                    if (listener != null) {
                        listener.onRefresh(this);
                    }
                } else if (pulling < 0 && -dy >= pullHeight) {
                    loading = true;
                    showOffset(-pullHeight);
                    if (listener != null) {
                        listener.onLoadMore(this);
                    }
                } else if (pulling != 0) {
                    showOffset(0);
                }
                pulling = 0;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (pulling != 0) {
                    showOffset(0);
                }
                pulling = 0;
                return true;
            default:
                return true;
        }
    }
}
