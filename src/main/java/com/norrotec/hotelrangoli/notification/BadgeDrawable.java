/*
 * Draws with two paints that the constructor sets up once. setCount turns the number into text,
 * decides whether to draw and asks for a redraw. draw sizes the circle from the current bounds on
 * every call, so the badge follows whatever bounds the host gives it.
 */
package com.norrotec.hotelrangoli.notification;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

/**
 * The cart count badge: a red circle with the count in white at the top right of its bounds.
 * Nothing is drawn while the count is 0 or less.
 */
public class BadgeDrawable extends Drawable {

    private final Paint badgePaint;
    private final Paint textPaint;
    private final Rect textRect = new Rect();
    private String count = "";
    private boolean willDraw;

    public BadgeDrawable(Context context) {
        // 10sp is converted to pixels with the display metrics, so the digits scale with the
        // density and the user's font size setting.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                context.getResources().getDisplayMetrics());

        badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        badgePaint.setColor(Color.RED);
        badgePaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setCount(int count) {
        this.count = Integer.toString(count);
        // willDraw is worked out again on every call. For example, setCount(3) shows "3", while
        // setCount(0) or setCount(-1) hides the badge but still stores the text.
        willDraw = count > 0;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (!willDraw) {
            return;
        }
        Rect bounds = getBounds();
        // The radius is a quarter of the shorter side. For 48 by 48 bounds it is 12, and the
        // centre sits at right minus 13 and top plus 13, the extra pixel keeping the circle inside
        // the edge.
        float radius = Math.min(bounds.width(), bounds.height()) / 4f;
        float centerX = bounds.right - radius - 1;
        float centerY = bounds.top + radius + 1;
        canvas.drawCircle(centerX, centerY, radius, badgePaint);

        textPaint.getTextBounds(count, 0, count.length(), textRect);
        // The baseline is pushed down by half the measured glyph height, so the digits sit
        // vertically on the circle's centre. The CENTER alignment set in the constructor centres
        // them horizontally.
        float textHeight = textRect.bottom - textRect.top;
        canvas.drawText(count, centerX, centerY + textHeight / 2f, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
