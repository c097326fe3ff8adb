// Stand-in for the GuideView library (com.blog.www.guideview): shows a guide built by GuideBuilder as a
// mask added over the activity's window; a tap on the mask (inside the hole, or anywhere unless
// outside touches pass through) removes it. The listener hears onShown and onDismiss.
package com.blog.www.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Guide {

    private final GuideBuilder config;
    private boolean shouldCheckLocInWindow = true;

    Guide(GuideBuilder config) {
        this.config = config;
    }

    /** True shows nothing while the target is not laid out in a window. */
    public void setShouldCheckLocInWindow(boolean check) {
        shouldCheckLocInWindow = check;
    }

    public void show(Activity activity) {
        View target = config.target;
        if (shouldCheckLocInWindow && (target.getWindowToken() == null || target.getWidth() == 0)) {
            return;
        }
        int[] loc = new int[2];
        target.getLocationInWindow(loc);
        RectF hole = new RectF(loc[0] - config.padding, loc[1] - config.padding,
                loc[0] + target.getWidth() + config.padding, loc[1] + target.getHeight() + config.padding);
        final ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        Mask mask = new Mask(activity, root, hole);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : config.components) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = Math.max(0, (int) hole.left);
            // Each component is placed just below the hole, at the hole's left edge. In the
            // GuideView library, a component also gives its anchor, fit position and x/y offsets,
            // and the library uses them to place it.
            lp.topMargin = (int) hole.bottom;
            mask.addView(component.getView(inflater), lp);
        }
        root.addView(mask, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (config.listener != null) {
            config.listener.onShown();
        }
    }

    private class Mask extends FrameLayout {

        private final ViewGroup root;
        private final RectF hole;
        private final Path shade = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Mask(Context context, ViewGroup root, RectF hole) {
            super(context);
            this.root = root;
            this.hole = hole;
            setWillNotDraw(false);
            paint.setColor(Color.argb(config.alpha, 0, 0, 0));
            if (!config.overlayTarget) {
                shade.addRoundRect(hole, config.corner, config.corner, Path.Direction.CW);
            }
            shade.setFillType(Path.FillType.INVERSE_WINDING);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(shade, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (config.outsideTouchable && !hole.contains(event.getX(), event.getY())) {
                return false;
            }
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                root.removeView(this);
                if (config.listener != null) {
                    config.listener.onDismiss();
                }
            }
            return true;
        }
    }
}
