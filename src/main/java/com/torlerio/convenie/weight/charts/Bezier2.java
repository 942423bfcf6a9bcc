/*
 * Draws one cubic Bézier curve between two fixed end points and lets touch move either control
 * point. onSizeChanged puts the ends 200 px left and right of the centre and both controls 100 px
 * above it. setMode chooses which control later touches move. onDraw marks all four points as
 * thick grey dots and joins them with a grey start-control-control-end polyline. It then draws the
 * red curve on top.
 */
package com.torlerio.convenie.weight.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 三阶贝塞尔
 */
public class Bezier2 extends View {

    /**
     * true makes touches move controlPoint1, false makes them move controlPoint2; the default is
     * the first.
     */
    private boolean selectFirstControl = true;
    private Paint paint = new Paint();
    private int centerX;
    private int centerY;
    private PointF startPoint;
    private PointF endPoint;
    private PointF controlPoint1;
    private PointF controlPoint2;

    public Bezier2(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(8f);
        paint.setStyle(Paint.Style.STROKE);//设置文字为空心
        paint.setTextSize(60);//设置文本字体大小

        startPoint = new PointF(0, 0);
        endPoint = new PointF(0, 0);
        controlPoint1 = new PointF(0, 0);
        controlPoint2 = new PointF(0, 0);
    }

    public Bezier2(Context context) {
        // Delegates with null attributes, so both constructors share one paint and point setup.
        this(context, null);
    }

    public void setMode(boolean selectFirstControl) {
        this.selectFirstControl = selectFirstControl;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Example: a 600x400 view gives centre (300,200), start (100,200), end (500,200), and both
        // controls at (300,100) until touched.
        centerX = w / 2;
        centerY = h / 2;
        startPoint.x = centerX - 200;
        startPoint.y = centerY;

        endPoint.x = centerX + 200;
        endPoint.y = centerY;


        controlPoint1.x = centerX;
        controlPoint1.y = centerY - 100;

        controlPoint2.x = centerX;
        controlPoint2.y = centerY - 100;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Any touch action moves the chosen control point to the finger and redraws.
        if (selectFirstControl) {
            controlPoint1.x = event.getX();
            controlPoint1.y = event.getY();
        } else {
            controlPoint2.x = event.getX();
            controlPoint2.y = event.getY();
        }
        invalidate();
        return true;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.GRAY);
        // A 20 px stroke makes drawPoint render visible dots; the width drops to 4 before the
        // guide lines.
        paint.setStrokeWidth(20);
        canvas.drawPoint(startPoint.x, startPoint.y, paint);
        canvas.drawPoint(endPoint.x, endPoint.y, paint);
        canvas.drawPoint(controlPoint1.x, controlPoint1.y, paint);
        canvas.drawPoint(controlPoint2.x, controlPoint2.y, paint);
        paint.setStrokeWidth(4.0f);
        canvas.drawLine(startPoint.x, startPoint.y, controlPoint1.x, controlPoint1.y, paint);
        canvas.drawLine(controlPoint1.x, controlPoint1.y, controlPoint2.x, controlPoint2.y, paint);
        canvas.drawLine(controlPoint2.x, controlPoint2.y, endPoint.x, endPoint.y, paint);
        paint.setColor(Color.RED);
        paint.setStrokeWidth(8.0f);
        //定义路径
        Path path = new Path();
        //移动到起始点
        path.moveTo(startPoint.x, startPoint.y);
        //根据贝塞尔曲线进行绘制
        path.cubicTo(controlPoint1.x, controlPoint1.y, controlPoint2.x, controlPoint2.y, endPoint.x, endPoint.y);
        //根据路径进行绘制
        canvas.drawPath(path, paint);
    }

}
