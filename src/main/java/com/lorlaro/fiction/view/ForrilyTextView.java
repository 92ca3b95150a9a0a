/*
 * Text view that draws its own lines instead of calling the standard text drawing. It uses the
 * line breaks of the existing Layout to draw each line and can cut the text to a maximum line
 * count. When fMaxLine is above 0 and is exceeded, the text is cut with "......" and status 1 is
 * reported. Otherwise each line is drawn, and every line but the last that does not end in a space
 * is spread across the width. An fMaxLine of -1 is replaced by the real line count, with status 2.
 */
package com.lorlaro.fiction.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ForrilyTextView extends AppCompatTextView {

    private TextPaint paint;

    public ForrilyTextView(Context context) {
        super(context);
        init();
    }

    public ForrilyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ForrilyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private int mLineY = 0;
    private int mViewWidth;
    private int mViewHeight;

    private void init() {
        paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
    }

    /**
     * The default 0 turns truncation off, because only values above 0 are checked.
     */
    private int fMaxLine;

    public int getfMaxLine() {
        return fMaxLine;
    }

    public void setfMaxLine(int fMaxLine) {
        this.fMaxLine = fMaxLine;
    }

    private int fStatus;

    public int getfStatus() {
        return fStatus;
    }

    public void setfStatus(int fStatus) {
        this.fStatus = fStatus;
    }

    private StatusChange statusChange;

    public void setStatusChange( StatusChange statusChange ) {
        this.statusChange = statusChange;
    }

    public StatusChange getStatusChange() {
        return statusChange;
    }

    public interface StatusChange {
        public void onChange(int status); // 0: unknown; 1: collapsed; 2: fully expanded
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The status restarts at 0 on every draw. Only the -1 and truncation branches raise it,
        // and only they notify the listener.
        setfStatus(0);

        mLineY = 0;
        mViewWidth = getMeasuredWidth();
        mViewHeight = getMeasuredHeight();

        mLineY += getTextSize();
        String text = getText().toString();
        Layout layout = getLayout();

        final int lineCount = layout.getLineCount();

        // Afterwards fMaxLine equals the line count, so this branch runs once, and the truncation
        // check below cannot apply in the same draw.
        if ( getfMaxLine() == -1 ) {
            setfMaxLine( lineCount );
            setfStatus( 2 );
            if ( statusChange != null ) statusChange.onChange( fStatus );
        }

        if ( getfMaxLine() > 0 && lineCount > getfMaxLine() ) {
            int end = layout.getLineEnd(getfMaxLine());
            setText( text.substring(layout.getLineStart(0), end-12).concat("......") );

            setfStatus(1);
            if ( statusChange != null ) statusChange.onChange( fStatus );
            // No lines are drawn in this frame; setText lays the view out again and the shorter
            // text is drawn on the next draw.
            return;
        }

        for (int i = 0; i < lineCount; i++) {

            int lineStart = layout.getLineStart(i);
            int lineEnd = layout.getLineEnd(i);
            //获取每行的内容
            String line = text.substring(lineStart, lineEnd);

            // 如果需要缩放
            if (needScale(line)) {
                if (i == lineCount - 1) {
                    //最后一行，左对齐
                    canvas.drawText(line, 0, mLineY, paint);
                } else {
                    drawScaleText(canvas, line, StaticLayout.getDesiredWidth(text, lineStart, lineEnd, paint), i);
                }
            } else {
                canvas.drawText(line, 0, mLineY, paint);
            }

            mLineY += getLineHeight();
        }
    }


    /**
     * 缩放文字
     *
     * @param canvas
     * @param line
     * @param lineWidth
     * @param firstline
     */
    private void drawScaleText(Canvas canvas, String line, float lineWidth, int firstline) {
        // 距离X轴的距离
        float x = 0;

        // 首行空2格
        if (isFirstLineOfParagraph(line)) {
            String blanks = "  ";
            canvas.drawText(blanks, x, mLineY, paint);
            x += StaticLayout.getDesiredWidth(blanks, paint);
            line = line.substring(3);
        }

        // x坐标+每个文字的宽度x+每个文字之间分散的间距letterSpacing
        float d = (mViewWidth- lineWidth) / (line.length() - 1);

        // Using d from above: a view width of 300, a line width of 260 and 5 characters give d =
        // 40 / 4 = 10, added after each character.
        for (int i = 0; i < line.length(); i++) {
            paint.setColor( getCurrentTextColor() );

            String character = String.valueOf(line.charAt(i));
            float cw = StaticLayout.getDesiredWidth(character, paint);
            canvas.drawText(character, x, mLineY, paint);
            x += cw + d;
        }
    }

    private boolean isFirstLineOfParagraph(String line) {
        return line.length() > 3 && line.charAt(0) == ' ' && line.charAt(1) == ' ';
    }

    /**
     * 判断是否需要缩放
     *
     * @param line
     * @return
     */
    private boolean needScale(String line) {
        if (line == null || line.length() == 0) {
            return false;
        } else {
            // E.g. "abc " is drawn as is, "abc" is spread, and null or empty lines are never
            // spread.
            return line.charAt(line.length() - 1) != ' ';
        }
    }
}
