/*
 * Draws a line chart over nine fixed sample points built in initData, with a tooltip list for each
 * point. onDraw recomputes the chart size on every pass, then draws x labels, line segments, a
 * gradient fill and the selection, in that order, so the selection marks lie on top. Every drawer
 * maps a point to the screen the same way: x*stepx, and chartHeight - (y % yDivisions)*stepy. Here
 * stepx = chartWidth/(n-1) and stepy = chartHeight/yDivisions, both in integer division.
 * onTouchEvent rounds the touch x to the nearest column, stores it in selectedIndex and triggers a
 * redraw.
 */
package com.torlerio.convenie.weight.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.torlerio.convenie.utils.DensityUtils;
import com.torlerio.convenie.utils.LogUtil2;
import com.torlerio.convenie.weight.charts.model.ChartPoint;

import java.util.ArrayList;
import java.util.List;

public class LineChartView extends View {

    Context context;
    private List<ChartPoint> points;
    /**
     * Matched to points by index; each inner list holds the text lines of that point's tooltip,
     * drawn top to bottom.
     */
    private List<List<String>> tooltipData;
    private int chartWidth;
    private int chartHeight;
    private String labelColor = "#271638";
    private String lineColor = "#271638";
    /**
     * Holds 10 until initData converts it from dp to px through DensityUtils.dp2px.
     */
    private int labelTextSize = 10;//px
    /**
     * Sets the vertical step and wraps y values: a y of 10 draws at the bottom like 0, and 12
     * draws like 2.
     */
    private int yDivisions = 10;//y轴的刻度

    public LineChartView(Context context) {
        super(context);
        this.context = context;
        initData();
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initData();
    }

    public LineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initData();
    }

    private void initData() {
        // Must run exactly once, because running it again would convert the already-converted
        // pixel size a second time; each constructor calls it once.
        labelTextSize = DensityUtils.dp2px(context, labelTextSize);
        points = new ArrayList<>();
        ChartPoint point0 = new ChartPoint(0, 4);
        points.add(point0);
        ChartPoint point1 = new ChartPoint(1, 3);
        points.add(point1);
        ChartPoint point2 = new ChartPoint(2, 6);
        points.add(point2);
        ChartPoint point3 = new ChartPoint(3, 5);
        points.add(point3);
        ChartPoint point4 = new ChartPoint(4, 9);
        points.add(point4);
        ChartPoint point5 = new ChartPoint(5, 5);
        points.add(point5);
        ChartPoint point6 = new ChartPoint(6, 6);
        points.add(point6);
        ChartPoint point7 = new ChartPoint(7, 3);
        points.add(point7);
        ChartPoint point8 = new ChartPoint(8, 6);
        points.add(point8);

        tooltipData = new ArrayList<>();
        List<String> sub0 = new ArrayList<>();
        sub0.add("2016-11-10");
        sub0.add("交易金额：888");
        sub0.add("交易笔数：8笔");
        sub0.add("差 异 账：1笔");
        tooltipData.add(sub0);
        List<String> sub1 = new ArrayList<>();
        sub1.add("2016-11-10");
        sub1.add("交易金额：888");
        sub1.add("交易笔数：8笔");
        sub1.add("差 异 账：1笔");
        tooltipData.add(sub1);
        List<String> sub2 = new ArrayList<>();
        sub2.add("2016-11-10");
        sub2.add("交易金额：888");
        sub2.add("交易笔数：8笔");
        sub2.add("差 异 账：1笔");
        tooltipData.add(sub2);
        List<String> sub3 = new ArrayList<>();
        sub3.add("2016-11-10");
        sub3.add("交易金额：888");
        sub3.add("交易笔数：8笔");
        sub3.add("差 异 账：1笔");
        tooltipData.add(sub3);
        List<String> sub4 = new ArrayList<>();
        sub4.add("2016-11-10");
        sub4.add("交易金额：888");
        sub4.add("交易笔数：8笔");
        sub4.add("差 异 账：1笔");
        tooltipData.add(sub4);
        List<String> sub5 = new ArrayList<>();
        sub5.add("2016-11-10");
        sub5.add("交易金额：888");
        sub5.add("交易笔数：8笔");
        sub5.add("差 异 账：1笔");
        tooltipData.add(sub5);
        List<String> sub6 = new ArrayList<>();
        sub6.add("2016-11-10");
        sub6.add("交易金额：888");
        sub6.add("交易笔数：8笔");
        sub6.add("差 异 账：1笔");
        tooltipData.add(sub6);
        List<String> sub7 = new ArrayList<>();
        sub7.add("2016-11-10");
        sub7.add("交易金额：888");
        sub7.add("交易笔数：8笔");
        sub7.add("差 异 账：1笔");
        tooltipData.add(sub7);
        List<String> sub8 = new ArrayList<>();
        sub8.add("2016-11-10");
        sub8.add("交易金额：888");
        sub8.add("交易笔数：8笔");
        sub8.add("差 异 账：1笔");
        tooltipData.add(sub8);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Leaves 10 dp at the right edge, and the value is read again on every draw so it follows
        // size changes.
        chartWidth = getMeasuredWidth() - DensityUtils.dp2px(context, 10);
        chartHeight = getMeasuredHeight();

        drawXLabels(canvas);
        drawLines(canvas);
        drawGradientArea(canvas);
        drawSelection(canvas);
    }

    /**
     * 填充
     */
    private void drawGradientArea(Canvas canvas) {
        Paint paint = new Paint();
        paint.setTextSize(DensityUtils.dp2px(context, 2));
        paint.setColor(Color.parseColor(lineColor));
        paint.setStrokeWidth(DensityUtils.dp2px(context, 1));

        int x0 = 0;
        int y0 = 0;
        // Needs at least two points: with one point the divisor is 0 and integer division throws
        // ArithmeticException.
        int stepx = chartWidth / (points.size() - 1);
        int stepy = chartHeight / yDivisions;
        float startX = 0;
        float startY = 0;
        float endX;
        float endY;
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            ChartPoint point = points.get(i);
            //x轴绘制位置
            x0 = point.x;
            // Example: with chartWidth 800, chartHeight 300 and nine points, stepx is 100 and
            // stepy is 30, so point (4,9) lands at (400, 300 - 270 = 30).
            x0 = x0 * stepx;

            //y轴绘制位置
            y0 = point.y;
            y0 = y0 % yDivisions;

            //实际绘制位置
            endX = x0;
            endY = chartHeight - y0 * stepy;

            if (i == 0) {
                startX = endX;
                startY = endY;

                path.moveTo(startX, startY);
            } else {

                path.lineTo(endX, endY);

                // startY is kept from the first point, because the closing edge climbs back to
                // that height at x = 0.
                startX = endX;
            }
        }
        // Closes the fill: down from the last point to 20 dp above the bottom, left to x = 0, then
        // up to the first point's height.
        path.lineTo(startX, chartHeight - DensityUtils.dp2px(context, 20));
        path.lineTo(0, chartHeight - DensityUtils.dp2px(context, 20));
        path.lineTo(0, startY);
        path.close();
        //画渐变色
        Shader shader = new LinearGradient(0, 0, 0, chartHeight,
                new int[]{Color.parseColor("#beb8cc"), Color.WHITE}, null,
                Shader.TileMode.CLAMP);//边缘重复色
        // Vertical gradient from a light tint at the top of the view to white at the bottom; CLAMP
        // repeats the end colours beyond that range.
        paint.setShader(shader);
        canvas.drawPath(path, paint);
    }

    private void drawLines(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(Color.parseColor(lineColor));
        paint.setStrokeWidth(DensityUtils.dp2px(context, 1));

        float startX = 0;
        float startY = 0;
        float endX = 0;
        float endY = 0;
        int stepx = chartWidth / (points.size() - 1);
        int stepy = chartHeight / yDivisions;

        // n points give n-1 segments, each from point i to point i+1, mapped the same way as the
        // fill.
        for (int i = 0; i < points.size() - 1; i++) {
            ChartPoint point = points.get(i);
            ChartPoint point1 = points.get(i + 1);
            //x轴绘制位置
            startX = point.x;
            startX = startX * stepx;
            //y轴绘制位置
            startY = point.y;
            startY = startY % yDivisions;
            startY = chartHeight - startY * stepy;

            //实际绘制位置
            endX = point1.x;
            endX = endX * stepx;
            //y轴绘制位置
            endY = point1.y;
            endY = endY % yDivisions;
            endY = chartHeight - endY * stepy;

            LogUtil2.log("uilog", "startX:" + startX + " startY:" + startY + " endX:" + endX + " endY:" + endY);
            canvas.drawLine(startX, startY, endX, endY, paint);
        }
    }

    /**
     * Labels show the index i rather than point.x, with the baseline at the very bottom of the
     * view; the selected column's label is drawn larger, black and bold.
     */
    public void drawXLabels(Canvas canvas) {
        Paint paint = new Paint();

        int stepx = chartWidth / (points.size() - 1);

        for (int i = 0; i < points.size(); i++) {
            if (selectedIndex == i) {
                paint.setColor(Color.BLACK);
                paint.setStrokeWidth(DensityUtils.dp2px(context, 2));
                paint.setTextSize(DensityUtils.dp2px(context, 12));//设置文本字体大小
                paint.setFakeBoldText(true);                 //加粗
            } else {
                paint.setColor(Color.parseColor(labelColor));
                paint.setStrokeWidth(DensityUtils.dp2px(context, 2));
                paint.setFakeBoldText(false);
                paint.setTextSize(labelTextSize);//设置文本字体大小
            }
            canvas.drawText(i + "", i * stepx, chartHeight, paint);
        }
    }

    /**
     * -1 means nothing is selected; only onTouchEvent changes it.
     */
    private int selectedIndex = -1;

    private void drawSelection(Canvas canvas) {

        // A touch past the last column gives an index of points.size() or more, and nothing is
        // drawn for it.
        if (selectedIndex < 0 || selectedIndex >= points.size()) {
            return;
        }

        ChartPoint point = points.get(selectedIndex);

        int stepx = chartWidth / (points.size() - 1);
        int stepy = chartHeight / yDivisions;

        //x轴绘制位置
        float x = selectedIndex * stepx;
        //y轴绘制位置
        float y = point.y;
        y = y % yDivisions;
        y = chartHeight - y * stepy;

        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#beb8cc"));
        paint.setStrokeWidth(DensityUtils.dp2px(context, 1));
        paint.setTextSize(DensityUtils.dp2px(context, 2));//设置文本字体大小
        // Vertical guide line from the top down to 30 dp above the bottom, at the selected column.
        canvas.drawLine(x, 0, x, chartHeight - DensityUtils.dp2px(context, 30), paint);
        // The default paint style fills, so a 3 dp grey disc covered by a 2 dp white disc leaves a
        // 1 dp grey ring around the point.
        canvas.drawCircle(x, y, DensityUtils.dp2px(context, 3), paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(x, y, DensityUtils.dp2px(context, 2), paint);

        paint.setColor(Color.parseColor("#beb8cc"));
        canvas.drawCircle(x, chartHeight - DensityUtils.dp2px(context, 30), DensityUtils.dp2px(context, 2), paint);

        List<List<String>> tooltips = tooltipData;
        // The tooltip is drawn only when tooltipData has an entry for the selected index.
        if (tooltips != null && tooltips.size() > selectedIndex) {
            List<String> tooltipDatas = tooltips.get(selectedIndex);

            int texty = 0;
            if (tooltipDatas != null && tooltipDatas.size() > 0) {
                for (int i = 0; i < tooltipDatas.size(); i++) {
                    String tooltip = tooltipDatas.get(i);
                    if (!TextUtils.isEmpty(tooltip)) {
                        float textx = x + 10;
                        // Line i sits at baseline (i+1)*11 dp from the top; an empty line is
                        // skipped but still keeps its slot.
                        texty = (i + 1) * DensityUtils.dp2px(context, 11);
                        //防止超出
                        if (DensityUtils.dp2px(context, 70) + textx > chartWidth) {
                            textx = textx - DensityUtils.dp2px(context, 70);
                        }

                        paint.setColor(Color.BLACK);
                        paint.setTextSize(DensityUtils.dp2px(context, 9));//设置文本字体大小
                        canvas.drawText(tooltip, textx, texty, paint);
                    }
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Rounds to the nearest column: with stepx 100, a touch at x 260 gives 2.6 + 0.5 = 3.1, so
        // index 3.
        int index = (int) (event.getX() / (chartWidth / (points.size() - 1)) + 0.5);
        if (selectedIndex != index) {
            selectedIndex = index;
            // Redraws only when the column changes, so moves within one column cause no extra
            // drawing.
            postInvalidate();
        }

        return true;
    }

}
