/*
 * ScrollView that reports its content height to an optional listener each time the vertical scroll
 * range is computed. getTotalHeight computes that range on demand, so calling it also notifies the
 * listener.
 */
package com.lorlaro.fiction.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ForrilyScrollView extends ScrollView {
    HeightCompute heightCompute;

    public ForrilyScrollView(Context context) {
        super(context);
    }

    public ForrilyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ForrilyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int computeVerticalScrollRange() {
        // The listener gets exactly the value returned, once per computation, even when the value
        // has not changed.
        int height = super.computeVerticalScrollRange();
        if ( heightCompute != null ) {
            heightCompute.handleHeight(height);
        }
        return height;
    }

    public HeightCompute getHeightCompute() {
        return heightCompute;
    }

    public void setHeightCompute(HeightCompute heightCompute) {
        this.heightCompute = heightCompute;
    }

    public int getTotalHeight() {
        return computeVerticalScrollRange();
    }

    public interface HeightCompute {
        public void handleHeight(int height);
    }
}
