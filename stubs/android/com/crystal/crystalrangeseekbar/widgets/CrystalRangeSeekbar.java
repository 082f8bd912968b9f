// A small stand-in for the crystalrangeseekbar library (com.crystal.crystalrangeseekbar), which the
// registry doesn't serve. Written from this app's calls only: a bar with a range (min to max) and
// two selected values, each shown as a thumb that can be dragged. The change listener hears the
// selected values when it is set, when start values are applied and on every step of a drag; the
// final-value listener hears them when a drag ends. Values are whole numbers (Long).
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;

public class CrystalRangeSeekbar extends View {

    private static final int NO_THUMB = 0;
    private static final int MIN_THUMB = 1;
    private static final int MAX_THUMB = 2;

    // The callers set no bounds: they show the values in millions of toman and treat 3000 as the
    // top of the bar.
    private final float minValue = 0f;
    private final float maxValue = 3000f;
    private float minStartValue = minValue;
    private float maxStartValue = maxValue;
    private float selectedMin = minValue;
    private float selectedMax = maxValue;
    private int pressedThumb = NO_THUMB;

    private OnRangeSeekbarChangeListener changeListener;
    private OnRangeSeekbarFinalValueListener finalValueListener;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CrystalRangeSeekbar(Context context) {
        this(context, null);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        barPaint.setColor(Color.parseColor("#BDBDBD"));
        barPaint.setStrokeWidth(4 * density);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        rangePaint.setColor(Color.parseColor("#745374"));
        rangePaint.setStrokeWidth(4 * density);
        rangePaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setColor(Color.parseColor("#745374"));
    }

    public CrystalRangeSeekbar setMinStartValue(float value) {
        minStartValue = value;
        return this;
    }

    public CrystalRangeSeekbar setMaxStartValue(float value) {
        maxStartValue = value;
        return this;
    }

    /** Moves the thumbs to the start values, kept inside the range, and tells the change listener. */
    public void apply() {
        selectedMax = clamp(maxStartValue, minValue, maxValue);
        selectedMin = clamp(minStartValue, minValue, selectedMax);
        invalidate();
        notifyChange();
    }

    /** Keeps the listener and tells it the selected values at once. */
    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        changeListener = listener;
        notifyChange();
    }

    public void setOnRangeSeekbarFinalValueListener(OnRangeSeekbarFinalValueListener listener) {
        finalValueListener = listener;
    }

    private void notifyChange() {
        if (changeListener != null) {
            changeListener.valueChanged(Math.round((double) selectedMin), Math.round((double) selectedMax));
        }
    }

    private void notifyFinal() {
        if (finalValueListener != null) {
            finalValueListener.finalValue(Math.round((double) selectedMin), Math.round((double) selectedMax));
        }
    }

    private static float clamp(float value, float low, float high) {
        return Math.max(low, Math.min(high, value));
    }

    private float thumbRadius() {
        return 10 * getResources().getDisplayMetrics().density;
    }

    private float barLeft() {
        return getPaddingLeft() + thumbRadius();
    }

    private float barRight() {
        return getWidth() - getPaddingRight() - thumbRadius();
    }

    private float toX(float value) {
        return barLeft() + (value - minValue) / (maxValue - minValue) * (barRight() - barLeft());
    }

    private float toValue(float x) {
        return minValue + (x - barLeft()) / (barRight() - barLeft()) * (maxValue - minValue);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(3 * thumbRadius()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float minX = toX(selectedMin);
        float maxX = toX(selectedMax);
        canvas.drawLine(barLeft(), y, barRight(), y, barPaint);
        canvas.drawLine(minX, y, maxX, y, rangePaint);
        canvas.drawCircle(minX, y, thumbRadius(), thumbPaint);
        canvas.drawCircle(maxX, y, thumbRadius(), thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken; when both sit together, the side of the touch decides.
                float toMin = Math.abs(x - toX(selectedMin));
                float toMax = Math.abs(x - toX(selectedMax));
                if (toMin < toMax || (toMin == toMax && x < toX(selectedMin))) {
                    pressedThumb = MIN_THUMB;
                } else {
                    pressedThumb = MAX_THUMB;
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                drag(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                drag(x);
                return true;
            case MotionEvent.ACTION_UP:
                drag(x);
                // fall through: the drag ends either way
            case MotionEvent.ACTION_CANCEL:
                pressedThumb = NO_THUMB;
                getParent().requestDisallowInterceptTouchEvent(false);
                notifyFinal();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void drag(float x) {
        float value = toValue(x);
        if (pressedThumb == MIN_THUMB) {
            selectedMin = clamp(value, minValue, selectedMax);
        } else if (pressedThumb == MAX_THUMB) {
            selectedMax = clamp(value, selectedMin, maxValue);
        } else {
            return;
        }
        invalidate();
        notifyChange();
    }
}
