/*
 * Draws a closed loop made of two quadratic Bézier segments in the middle of the view, and lets
 * touch move one control point. onSizeChanged places every point relative to the view centre.
 * onTouchEvent moves only controlPoint and asks for a redraw. onDraw paints grey guide lines from
 * both ends to that control point, then the red loop. The loop runs start to end through
 * controlPoint and back to start through controlPoint2.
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
 * 二阶贝塞尔曲线
 */
public class Bezier extends View {

    private Paint paint = new Paint();
    private int centerX;
    private int centerY;
    private PointF startPoint;
    private PointF endPoint;
    private PointF controlPoint;
    /**
     * Control point of the return segment; it stays where onSizeChanged put it because touch never
     * moves it.
     */
    private PointF controlPoint2;

    public Bezier(Context context) {
        super(context);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(8f);
        paint.setStyle(Paint.Style.STROKE);//设置文字为空心
        paint.setTextSize(60);//设置文本字体大小

        startPoint = new PointF(0, 0);
        endPoint = new PointF(0, 0);
        controlPoint = new PointF(0, 0);
        controlPoint2 = new PointF(0, 0);
    }

    public Bezier(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint .setStrokeWidth(8f);
        paint .setStyle(Paint.Style.STROKE);//设置文字为空心
        paint .setTextSize(60);//设置文本字体大小

        startPoint = new PointF(0, 0);
        endPoint = new PointF(0, 0);
        controlPoint = new PointF(0, 0);
        controlPoint2 = new PointF(0, 0);
    }

    public Bezier(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint .setColor(Color.BLACK);
        paint .setStrokeWidth(8f);
        paint .setStyle(Paint.Style.STROKE);//设置文字为空心
        paint .setTextSize(60);//设置文本字体大小

        startPoint = new PointF(0, 0);
        endPoint = new PointF(0, 0);
        controlPoint = new PointF(0, 0);
        controlPoint2 = new PointF(0, 0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Example: in a 400x600 view the centre is (200,300), start is (200,200), end is
        // (200,400), controlPoint is (0,100) and controlPoint2 is (400,100).
        centerX = w / 2;
        centerY = h / 2;
        startPoint.x = centerX;
        startPoint.y = centerY - 100;

        endPoint.x = centerX;
        endPoint.y = centerY + 100;


        controlPoint.x = centerX - 200;
        controlPoint.y = centerY - 200;

        controlPoint2.x = centerX + 200;
        controlPoint2.y = centerY - 200;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Every touch action, including down, move and up, moves the point. Returning true keeps
        // the rest of the gesture coming to this view.
        controlPoint.x = event.getX();
        controlPoint.y = event.getY();
        invalidate();
        return true;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(20);
        paint.setStrokeWidth(4.0f);
        // The grey lines show the pull of controlPoint only, and they are drawn before the curve
        // so the red stroke lies on top.
        canvas.drawLine(startPoint.x, startPoint.y, controlPoint.x, controlPoint.y, paint);
        canvas.drawLine(endPoint.x, endPoint.y, controlPoint.x, controlPoint.y, paint);
        paint.setColor(Color.RED);
        paint.setStrokeWidth(8.0f);
        //定义路径
        Path path = new Path();
        //移动到起始点
        path.moveTo(startPoint.x, startPoint.y);
        //第一条贝塞尔曲线
        path.quadTo(controlPoint.x, controlPoint.y, endPoint.x, endPoint.y);
        //第二条贝塞尔曲线
        path.quadTo(controlPoint2.x, controlPoint2.y, startPoint.x, startPoint.y);
        //根据路径进行绘制
        canvas .drawPath(path, paint);
    }
}
