/*
 * Builds the popup anew on each show(). The caller's view becomes a white rounded card with a grey
 * border, stacked in a vertical LinearLayout with a thin Arrow strip above it (popup below the
 * anchor) or beneath it (popup above). The layout is measured before showing, so its size can
 * centre it horizontally on the anchor and, in the upper case, lift it above the anchor.
 * setBubbleView must be called before show().
 */
package cn.mitanor.merchantJS.view.utils.bubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * Speech-bubble popup: the given view on a white rounded card with a small arrow pointing at the
 * anchor. Gravity.BOTTOM shows it below the anchor, Gravity.TOP above it. A touch outside closes
 * it.
 */
public class BubblePopupWindow extends PopupWindow {

    private static final int FILL = Color.WHITE;
    private static final int STROKE = Color.parseColor("#CCCCCC");

    private Context context;
    private View bubbleView;

    public BubblePopupWindow(Context context) {
        super(context);
        this.context = context;
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setBubbleView(View view) {
        bubbleView = view;
    }

    /**
     * bubbleOffset moves the arrow sideways from the card's centre, in pixels.
     */
    public void show(View parent, int gravity, float bubbleOffset) {
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (10 * density);

        GradientDrawable card = new GradientDrawable();
        card.setColor(FILL);
        card.setStroke(Math.max(1, (int) density), STROKE);
        card.setCornerRadius(6 * density);
        // A view may have only one parent, so the view is removed from the previous show's layout;
        // this lets show() run again with the same view, where addView would otherwise throw.
        if (bubbleView.getParent() != null) {
            ((ViewGroup) bubbleView.getParent()).removeView(bubbleView);
        }
        bubbleView.setBackground(card);
        bubbleView.setPadding(pad, pad, pad, pad);

        // Any gravity other than Gravity.TOP, such as CENTER, places the bubble below.
        boolean below = gravity != Gravity.TOP;
        Arrow arrow = new Arrow(context, below, bubbleOffset);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The strip is 8 dp high and as wide as the layout, which takes its width from the card.
        LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (8 * density));
        LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (below) {
            layout.addView(arrow, arrowParams);
            layout.addView(bubbleView, cardParams);
        } else {
            layout.addView(bubbleView, cardParams);
            layout.addView(arrow, arrowParams);
        }
        setContentView(layout);

        layout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Centres the popup on the anchor: an anchor 200 px wide and a popup 120 px wide give xOff
        // 40, and a popup wider than its anchor gets a negative offset.
        int xOff = (parent.getWidth() - layout.getMeasuredWidth()) / 2;
        if (below) {
            showAsDropDown(parent, xOff, 0);
        } else {
            // showAsDropDown measures from the anchor's bottom, so lifting by the anchor height
            // plus the popup height puts the popup's bottom on the anchor's top: an anchor of 48
            // px and a popup of 100 px give -148.
            showAsDropDown(parent, xOff, -(parent.getHeight() + layout.getMeasuredHeight()));
        }
    }

    /**
     * The arrow strip: a triangle at the centre (plus the offset) pointing up or down.
     */
    private static class Arrow extends View {
        private final boolean up;
        private final float offset;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        Arrow(Context context, boolean up, float offset) {
            super(context);
            this.up = up;
            this.offset = offset;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The triangle's half-width equals the strip height, so an 8 dp strip draws an arrow
            // 16 dp wide and 8 dp tall. up puts the tip on the top edge, pointing at an anchor
            // above.
            float h = getHeight();
            float cx = getWidth() / 2f + offset;
            path.reset();
            if (up) {
                path.moveTo(cx - h, h);
                path.lineTo(cx, 0);
                path.lineTo(cx + h, h);
            } else {
                path.moveTo(cx - h, 0);
                path.lineTo(cx, h);
                path.lineTo(cx + h, 0);
            }
            path.close();
            // The arrow is filled first, then outlined in the card's border colour, so it matches
            // the card.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(FILL);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(STROKE);
            canvas.drawPath(path, paint);
        }
    }
}
