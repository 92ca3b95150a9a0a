/*
 * Draws five stars in a row, filled gold or grey according to a clamped rating, and builds each
 * star's outline from a linked chain of ten vertices.
 */
package com.lorlaro.fiction.view.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** 一排五角星，前 rating 颗为实心 */
public class RatingStarView extends View {
    private static final int STAR_COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float rating;

    public RatingStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRating(float rating) {
        // Clamped to the range 0 to 5, so 7 becomes 5 and -1 becomes 0.
        this.rating = Math.max(0, Math.min(STAR_COUNT, rating));
        invalidate();
    }

    /** 以 (cx, cy) 为中心、r 为外径的五角星，十个顶点首尾相连 */
    private VertexF star(float cx, float cy, float r) {
        VertexF first = null;
        VertexF last = null;
        for (int i = 0; i < 10; i++) {
            // Vertices step 36 degrees starting from straight up; even ones sit on radius r and
            // odd ones on 0.4 r, which forms the inner notches.
            double angle = Math.toRadians(-90 + i * 36);
            float len = i % 2 == 0 ? r : r * 0.4f;
            VertexF v = new VertexF(cx + (float) (len * Math.cos(angle)), cy + (float) (len * Math.sin(angle)));
            if (last == null) {
                first = v;
            } else {
                last.next = v;
            }
            last = v;
        }
        return first;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each star gets a square cell one fifth of the view's width, capped by its height; a 500
        // by 60 px view gives 60 px cells.
        float size = Math.min(getHeight(), getWidth() / (float) STAR_COUNT);
        for (int i = 0; i < STAR_COUNT; i++) {
            path.reset();
            VertexF v = star(size * i + size / 2, size / 2, size / 2);
            path.moveTo(v.x, v.y);
            for (v = v.next; v != null; v = v.next) {
                path.lineTo(v.x, v.y);
            }
            path.close();
            // Star i is filled when i is below rating, so a rating of 2.5 fills three stars (i =
            // 0, 1, 2).
            paint.setColor(i < rating ? Color.rgb(255, 183, 0) : Color.rgb(220, 220, 220));
            canvas.drawPath(path, paint);
        }
    }
}
