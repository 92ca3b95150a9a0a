/*
 * Draws a bitmap resource 200 times at a tenth of its size, rotating the canvas 3.6 degrees about
 * a fixed pivot between copies, so the copies form a ring. The constructor sets the colors and
 * builds the paints. onMeasure chooses the size. onSizeChanged works out the radius, padding
 * bounds, stroke widths and a sweep gradient from the new size. onDraw stores the canvas, draws
 * the ring and then calls invalidate, so a new draw is asked for after every frame.
 */
package com.lorlaro.fiction.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.lorlaro.fiction.R;

public class ForrilyLotteryView extends View {

    // 画布平移距离
    private float mCanvasTranslateX;
    /**
     * Neither translation value is assigned in this class, so both stay 0 and the translate in
     * drawScaleLine leaves the canvas in place.
     */
    private float mCanvasTranslateY;
    // 半径
    private float mRadius;
    // 最大边距
    private float mDefaultPadding;
    // 左边距
    private float mPaddingLeft;
    // 右边距
    private float mPaddingRight;
    // 顶边距
    private float mPaddingTop;
    // 底边距
    private float mPaddingBottom;
    // 画布画笔
    private Paint mPaint;
    // 画文本画笔
    private Paint mTextPaint;
    // 文本大小范围
    private Rect mTextRect = new Rect();
    // 画表盘画笔
    private Paint mCirclePaint;
    // 表盘环形线条粗细
    private float mCircleStrokeWidth = 4f;
    // 表盘边界
    private RectF mCircleRectF = new RectF();
    // 背景颜色
    private int mBackgroundColor;
    // 秒针分针颜色
    private int mLightColor;
    // 时针、表盘、文字颜色
    private int mDarkColor;
    // 表盘上面的文字大小
    private float mTextSize;
    // 画刻度画笔
    private Paint mScaleLinePaint;
    // 画刻度圆弧画笔
    private Paint mScaleArcPaint;
    // 时针path
    private Path mHourHandPath = new Path();
    // 分针path
    private Path mMinuteHandPath = new Path();
    // 秒针path
    private Path mSecondHandPath = new Path();
    // 周长刻度边界
    private RectF mScaleArcRectF = new RectF();
    // 刻度刻度宽度
    private float mScaleLength;
    // 秒针画笔
    private Paint mSecondHandPaint;
    // 分针画笔
    private Paint mMinuteHandPaint;
    // 时针画笔
    private Paint mHourHandPaint;
    // 画布
    private Canvas mCanvas;
    // 梯度渲染
    private SweepGradient mSweepGradient;
    // 矩阵
    private Matrix mGradientMatrix;
    // 表盘刻度当前度数
    private float mSecondDegree;
    private float mMinuteDegree;
    private float mHourDegree;
    // 画布最大平移距离
    private float mMaxCanvasTranslate;
    public ForrilyLotteryView(Context context) {
        this(context, null);
    }

    public ForrilyLotteryView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The blue background is also the color of the scale lines, and mDarkColor is white at
        // alpha 0x80, about half opaque.
        mBackgroundColor = Color.parseColor("#237EAD");
        mLightColor = Color.parseColor("#ffffff");
        mDarkColor = Color.parseColor("#80ffffff");
        mTextSize = 16f;

        mPaint = new Paint();                                                                                                  //新建一个画笔
        mPaint.setColor(Color.RED);                                                                                     //设置画笔的颜色为红色
        mPaint.setStrokeWidth(1);                                                                                        //设置画笔的宽度为1像素
        mPaint.setStyle(Paint.Style.FILL);                                                                             //设置画笔的风格为填充
        mPaint.setAntiAlias(true);                                                                                                 //抗锯齿（如果不设置那么圆就不是平滑的）

        // 时间刻度文字画笔
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(mDarkColor);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(mTextSize);

        // 表盘画笔
        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setStrokeWidth(mCircleStrokeWidth);
        mCirclePaint.setColor(mDarkColor);

        // 刻度画笔
        mScaleLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mScaleLinePaint.setStyle(Paint.Style.STROKE);
        mScaleLinePaint.setColor(mBackgroundColor);

        // 刻度圆弧画笔
        mScaleArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mScaleArcPaint.setStyle(Paint.Style.STROKE);

        // 梯度渲染矩阵
        mGradientMatrix = new Matrix();

        // 秒针画笔
        mSecondHandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSecondHandPaint.setStyle(Paint.Style.FILL);
        mSecondHandPaint.setColor(mLightColor);

        // 时针画笔
        mHourHandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHourHandPaint.setStyle(Paint.Style.FILL);
        mHourHandPaint.setColor(mDarkColor);

        // 分针画笔
        mMinuteHandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mMinuteHandPaint.setStyle(Paint.Style.FILL);
        mMinuteHandPaint.setColor(mLightColor);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = measureDimension(widthMeasureSpec);
        int heightSize = measureDimension(heightMeasureSpec);
        setMeasuredDimension(widthSize, heightSize);
    }

    /**
     * 测量宽高
     * @param measureSpec
     * @return
     */
    private int measureDimension(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        // AT_MOST 1080 gives 800, AT_MOST 600 gives 600, EXACTLY 1080 gives 1080 and UNSPECIFIED
        // gives 800, so only an exact size can exceed 800.
        int defaultSize = 800;
        int size = MeasureSpec.getSize(measureSpec);
        switch (mode) {
            case MeasureSpec.AT_MOST:
                defaultSize = Math.min(size,defaultSize);
                break;
            case MeasureSpec.EXACTLY:
                defaultSize = size;
                break;
            default:
                defaultSize = 800;
                break;
        }
        return defaultSize;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 半径为内容宽和高最小值的一半
        mRadius = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop()
                - getPaddingBottom()) / 2;
        // The halving is integer division done before the value becomes a float, so a 601-pixel
        // side gives 300, not 300.5. With w 800, h 600 and no padding the radius is 300 and this
        // padding is 36.
        mDefaultPadding = mRadius * 0.12f;
        // 获取宽高的中点坐标
        int centerX = w / 2;
        int centerY = h / 2;
        // 四个顶点界限
        mPaddingLeft = centerX - mRadius + mDefaultPadding + getPaddingLeft();
        mPaddingRight = centerX - mRadius + mDefaultPadding + getPaddingRight();
        mPaddingTop = centerY - mRadius + mDefaultPadding + getPaddingTop();
        mPaddingBottom = centerY - mRadius + mDefaultPadding + getPaddingBottom();

        // 刻度的宽度
        mScaleLength = mRadius * 0.12f;
        // 周长刻度线条宽度
        mScaleLinePaint.setStrokeWidth(mRadius * 0.012f);
        // With radius 300 the scale length and arc stroke are 36 and the line stroke is 3.6.
        mScaleArcPaint.setStrokeWidth(mScaleLength);

        // Positions 0.75 and 1 keep mDarkColor over the first three quarters of the turn, measured
        // clockwise from the positive x axis, then blend to mLightColor over the last quarter.
        mSweepGradient = new SweepGradient(centerX, centerY, new int[] {mDarkColor, mLightColor},
                new float[] {0.75f, 1f});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The canvas is valid only during this call, and drawScaleLine reads it from this field.
        mCanvas = canvas;
        // 表盘
        drawScaleLine();
        // 刷新
        invalidate();
    }

    /**
     * 画刻度圈
     */
    private void drawScaleLine() {
        // save and restore wrap the translate and all 200 rotations, so the canvas matrix is back
        // to its starting state afterwards.
        mCanvas.save();
        mCanvas.translate(mCanvasTranslateX, mCanvasTranslateY);
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(),
                R.drawable.pocket);// 取得图片
        // 200 steps of 3.6 degrees make 720 degrees, two full turns, so each of the 100 distinct
        // positions is drawn twice.
        for ( int i = 0; i < 200; i++ ) {
            Rect srcRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());// 使用图片的大小
            // A 400 by 300 bitmap is scaled into a 40 by 30 rectangle at the origin of the
            // current, already rotated frame.
            Rect mDestRect = new Rect(0, 0, bitmap.getWidth() / 10, bitmap.getHeight() / 10);

            mCanvas.drawBitmap(bitmap, srcRect, mDestRect, mPaint);// 将此图片上画
            // The pivot is half the width across and half the height above the top edge, e.g.
            // (400, -300) for an 800 by 600 view. The copies therefore circle a point outside the
            // view, and the rotations add up from one copy to the next.
            mCanvas.rotate(3.6f, getWidth() / 2, -getHeight() / 2);
        }

        mCanvas.restore();
    }

}
