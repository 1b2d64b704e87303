/*
 * Stand-in for com.baoyachi.stepview.VerticalStepView (the StepView library, which no reachable
 * registry serves). A small working vertical view: one row per step text, each with its icon
 * (the complete icon for steps up to the completing position, the default icon otherwise) and the
 * line segments between the icons, in the colours it is given. Only the setters the app calls.
 */
package com.baoyachi.stepview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class VerticalStepView extends LinearLayout {

    private final List<String> texts = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int completingPosition;
    private boolean reverse;
    private float linePaddingProportion = 1f;
    private int completedLineColor = Color.GREEN;
    private int unCompletedLineColor = Color.GRAY;
    private int completedTextColor = Color.BLACK;
    private int unCompletedTextColor = Color.GRAY;
    private Drawable completeIcon;
    private Drawable defaultIcon;
    private int iconSize;

    public VerticalStepView(Context context) {
        this(context, null);
    }

    public VerticalStepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
        iconSize = dp(24);
        linePaint.setStrokeWidth(dp(2));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public VerticalStepView setStepsViewIndicatorComplectingPosition(int complectingPosition) {
        completingPosition = complectingPosition;
        rebuild();
        return this;
    }

    public VerticalStepView reverseDraw(boolean isReverSe) {
        reverse = isReverSe;
        rebuild();
        return this;
    }

    public VerticalStepView setStepViewTexts(List<String> texts) {
        this.texts.clear();
        if (texts != null) {
            this.texts.addAll(texts);
        }
        rebuild();
        return this;
    }

    public VerticalStepView setLinePaddingProportion(float linePaddingProportion) {
        this.linePaddingProportion = linePaddingProportion;
        rebuild();
        return this;
    }

    public VerticalStepView setStepsViewIndicatorCompletedLineColor(int completedLineColor) {
        this.completedLineColor = completedLineColor;
        invalidate();
        return this;
    }

    public VerticalStepView setStepsViewIndicatorUnCompletedLineColor(int unCompletedLineColor) {
        this.unCompletedLineColor = unCompletedLineColor;
        invalidate();
        return this;
    }

    public VerticalStepView setStepViewComplectedTextColor(int complectedTextColor) {
        completedTextColor = complectedTextColor;
        rebuild();
        return this;
    }

    public VerticalStepView setStepViewUnComplectedTextColor(int unComplectedTextColor) {
        unCompletedTextColor = unComplectedTextColor;
        rebuild();
        return this;
    }

    public VerticalStepView setStepsViewIndicatorCompleteIcon(Drawable completeIcon) {
        this.completeIcon = completeIcon;
        invalidate();
        return this;
    }

    public VerticalStepView setStepsViewIndicatorDefaultIcon(Drawable defaultIcon) {
        this.defaultIcon = defaultIcon;
        invalidate();
        return this;
    }

    /** Step index shown in the given row: reversed when drawing bottom-up. */
    private int stepAt(int row) {
        return reverse ? texts.size() - 1 - row : row;
    }

    /**
     * Here a step at completingPosition counts as complete and is drawn with the complete icon,
     * and the stub has no attention icon. In the StepView library, the step at that position
     * normally shows the attention icon instead.
     */
    private boolean isComplete(int step) {
        return step <= completingPosition;
    }

    /** One TextView row per step, leaving room on the left for the icons and lines. */
    private void rebuild() {
        removeAllViews();
        int rowHeight = (int) (iconSize * (1 + Math.max(0f, linePaddingProportion)));
        for (int row = 0; row < texts.size(); row++) {
            int step = stepAt(row);
            TextView textView = new TextView(getContext());
            textView.setText(texts.get(step));
            textView.setTextColor(isComplete(step) ? completedTextColor : unCompletedTextColor);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setMinHeight(rowHeight);
            textView.setPadding(iconSize * 2, 0, 0, 0);
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getChildCount();
        int centerX = getPaddingLeft() + iconSize;
        int half = iconSize / 2;
        for (int row = 0; row + 1 < count; row++) {
            View top = getChildAt(row);
            View bottom = getChildAt(row + 1);
            int y1 = (top.getTop() + top.getBottom()) / 2 + half;
            int y2 = (bottom.getTop() + bottom.getBottom()) / 2 - half;
            boolean complete = isComplete(Math.max(stepAt(row), stepAt(row + 1)));
            linePaint.setColor(complete ? completedLineColor : unCompletedLineColor);
            canvas.drawLine(centerX, y1, centerX, y2, linePaint);
        }
        for (int row = 0; row < count; row++) {
            Drawable icon = isComplete(stepAt(row)) ? completeIcon : defaultIcon;
            if (icon == null) {
                continue;
            }
            View child = getChildAt(row);
            int centerY = (child.getTop() + child.getBottom()) / 2;
            icon.setBounds(centerX - half, centerY - half, centerX + half, centerY + half);
            icon.draw(canvas);
        }
    }
}
