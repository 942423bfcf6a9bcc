/*
 * Holds one chart point as two mutable public integers: a position on the axis and a value.
 */
package com.torlerio.convenie.weight.charts.model;

/**
 * One point of a line chart: x is the position on the axis, y the value.
 */
public class ChartPoint {
    public int x;
    public int y;

    public ChartPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
