/*
 * Places the children on an arc in onLayout, using the shared angle field together with each
 * child's index and selected state. dispatchTouchEvent turns horizontal moves above a 271dp line
 * into changes of angle and then requests layout, so the arc follows the finger. oldX carries the
 * last pointer x from one event to the next.
 */
package com.lorlaro.fiction.view.group;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.lorlaro.fiction.utils.UIUtils;

/**
 * Lays children along an arc of 240dp radius, each 10 degrees past the previous, starting at
 * angle; horizontal drags turn the arc.
 */
public class ForrilyCircleViewGroup extends LinearLayout {

    /**
     * Start angle in degrees for child 0. Drags keep it within -60..90.
     */
    int angle = 30;
    /**
     * Set only by the AttributeSet constructor, the one used for XML inflation; the other
     * constructors leave it 0.
     */
    private float radius;
    public ForrilyCircleViewGroup(Context context) {
        super(context);
    }

    public ForrilyCircleViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        radius = UIUtils.dp2px(getContext(),240);

    }

    public ForrilyCircleViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ForrilyCircleViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i ++){
            // Example: with angle 30, child 2 sits at 50 degrees and is rotated by -40.
            double angle = this.angle + i * 10;
            View ci = getChildAt(i);
            // Subtracting 90 leaves a child at 90 degrees upright, with no rotation.
            ci.setRotation((float) (angle -90));

            //l + rcos(x) , t+rsin(x)
            int ci_l = (int) (UIUtils.dp2px(getContext(),120)+Math.cos(Math.toRadians(angle)) * radius);
            int ci_t = (int) (Math.sin(Math.toRadians(angle)) * radius - UIUtils.dp2px(getContext(),90));
            int ci_r;
            int ci_b;
            // Both cases shift left by half the child's width. A selected child also moves 20dp
            // left, and its box is 20dp wider and taller than its measured size.
            if (ci.isSelected()){
                ci_l +=ci.getMeasuredWidth() / 2 -UIUtils.dp2px(getContext(),20);
                ci_r =  ci_l + ci.getMeasuredWidth()+UIUtils.dp2px(getContext(),20);
                ci_b = ci_t + ci.getMeasuredHeight()+UIUtils.dp2px(getContext(),20);
            } else {
                ci_l += ci.getMeasuredWidth() / 2;
                ci_r =  ci_l + ci.getMeasuredWidth();
                ci_b = ci_t + ci.getMeasuredHeight();
            }
            ci.layout(ci_l, ci_t, ci_r, ci_b);
        }
    }

    float oldX;
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                oldX = ev.getX();
                super.dispatchTouchEvent(ev);
                // Returning true on down keeps the following move events of the gesture coming to
                // this group.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves below 271dp go to the children without updating oldX. A drag that comes
                // back above the line therefore turns the arc by the whole distance since oldX was
                // last updated.
                if(ev.getY() > UIUtils.dp2px(getContext(),271))return super.dispatchTouchEvent(ev);
                // Dragging left raises angle by one degree per 4 pixels. The sum is truncated to
                // int, then clamped to -60..90.
                angle += (oldX-ev.getX()) / 4;
                if (angle > 90) angle = 90;
                if (angle < -60) angle = -60;
                // Updating oldX means each move adds only its own step. For example, moving from x
                // 400 to 380 adds 5 degrees.
                oldX = ev.getX();
                requestLayout();
                return super.dispatchTouchEvent(ev);
            default:
                oldX = 0;
                return super.dispatchTouchEvent(ev);
        }
    }
}
