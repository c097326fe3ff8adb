/*
 * Draws up to five rows of text around the chosen index and turns touches into one-entry steps.
 * Only refreshByNewDisplayedValues sets the data. It resets the range to 0 through the last index
 * and selects entry 0 without calling the value listener. A drag first has to pass touchSlop, then
 * reports the scroll state and steps the value once for each row height the finger travels. Every
 * change, from a drag or a tap, goes through moveTo. moveTo clamps to the range and calls the
 * value listener only when the value really changes.
 */
package cn.mitanor.merchantJS.view.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Wheel picker over a list of texts. Five rows show, the chosen one in the middle between two
 * lines. Dragging up or down moves one entry per row height passed; a tap above or below the
 * middle row moves one entry that way. Values run from 0 (minValue) to the last index, so
 * getDisplayedValues()[getValue() - getMinValue()] is the chosen text.
 */
public class NumberPickerView extends View {

    private static final int SHOWN_ROWS = 5;
    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_TOUCH_SCROLL = 1;

    public interface OnScrollListener {
        void onScrollStateChange(NumberPickerView view, int scrollState);
    }

    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }

    private String[] displayedValues;
    private int minValue = 0;
    /**
     * maxValue below minValue means no entries: onDraw draws only the two lines, and touches are
     * ignored.
     */
    private int maxValue = -1;
    private int value = 0;
    private OnScrollListener onScrollListener;
    private OnValueChangeListener onValueChangeListener;

    /**
     * 40 dp per row, 80 px at density 2.0; this sets both the drag step and the spacing of the
     * drawn rows.
     */
    private final int rowHeight;
    /**
     * 8 dp of movement before a touch counts as a drag, so small wobbles during a tap do not step
     * the value.
     */
    private final int touchSlop;
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint otherPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private float downY;
    private float lastStepY;
    private boolean dragging;

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        rowHeight = (int) (40 * density);
        touchSlop = (int) (8 * density);
        selectedPaint.setColor(Color.parseColor("#333333"));
        selectedPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        otherPaint.setColor(Color.parseColor("#AAAAAA"));
        otherPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
        otherPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(Math.max(1, density));
    }

    /**
     * Shows new texts and selects the first one.
     */
    public void refreshByNewDisplayedValues(String[] values) {
        displayedValues = values;
        minValue = 0;
        // A null or empty array both give -1, which marks the picker as having no entries.
        maxValue = values == null ? -1 : values.length - 1;
        value = minValue;
        // No value listener call here, even though the value is reset to 0.
        requestLayout();
        invalidate();
    }

    public String[] getDisplayedValues() {
        return displayedValues;
    }

    public int getValue() {
        return value;
    }

    public int getMinValue() {
        return minValue;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        onValueChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Requests five rows, 200 dp, as the height, while resolveSize still respects an exact or
        // at-most height from the parent.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(rowHeight * SHOWN_ROWS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        // The two lines frame the middle row, one half row above and below the center.
        canvas.drawLine(0, centerY - rowHeight / 2f, getWidth(), centerY - rowHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + rowHeight / 2f, getWidth(), centerY + rowHeight / 2f, linePaint);
        if (displayedValues == null) {
            return;
        }
        int half = SHOWN_ROWS / 2;
        // SHOWN_ROWS / 2 = 2, so rows value-2 to value+2 are drawn; rows past either end are
        // skipped.
        for (int i = value - half; i <= value + half; i++) {
            if (i < minValue || i > maxValue) {
                continue;
            }
            Paint paint = i == value ? selectedPaint : otherPaint;
            float rowCenter = centerY + (i - value) * rowHeight;
            // ascent is negative, so this shifts the baseline so the text's vertical middle sits
            // on rowCenter.
            float baseline = rowCenter - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(displayedValues[i - minValue], x, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (maxValue < minValue) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                lastStepY = downY;
                dragging = false;
                // Keeps a scrolling parent from taking the gesture, so a vertical drag moves the
                // wheel instead of the page.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                    scrollState(SCROLL_STATE_TOUCH_SCROLL);
                }
                if (dragging) {
                    // Finger moving up brings later entries into the middle.
                    while (lastStepY - event.getY() >= rowHeight) {
                        lastStepY -= rowHeight;
                        moveTo(value + 1);
                    }
                    while (event.getY() - lastStepY >= rowHeight) {
                        lastStepY += rowHeight;
                        moveTo(value - 1);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    scrollState(SCROLL_STATE_IDLE);
                } else {
                    float centerY = getHeight() / 2f;
                    // A tap only steps when it falls outside the middle row; a tap on the middle
                    // row changes nothing.
                    if (event.getY() < centerY - rowHeight / 2f) {
                        moveTo(value - 1);
                    } else if (event.getY() > centerY + rowHeight / 2f) {
                        moveTo(value + 1);
                    }
                    // performClick runs for every tap, even one that did not change the value.
                    performClick();
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // A cancelled drag still reports idle, so a scroll listener never stays in the
                    // touch-scroll state.
                    scrollState(SCROLL_STATE_IDLE);
                }
                dragging = false;
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveTo(int newValue) {
        // Clamping at either end means a drag past the first or last entry stops without calling
        // the listener.
        newValue = Math.max(minValue, Math.min(maxValue, newValue));
        if (newValue == value) {
            return;
        }
        int oldValue = value;
        // The value is updated before the listener runs, so getValue inside onValueChange already
        // returns newVal.
        value = newValue;
        invalidate();
        if (onValueChangeListener != null) {
            onValueChangeListener.onValueChange(this, oldValue, newValue);
        }
    }

    private void scrollState(int state) {
        if (onScrollListener != null) {
            onScrollListener.onScrollStateChange(this, state);
        }
    }
}
