/* Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh, not served here): how a header or footer moves (a = Translate, as the callers name it). */
package com.scwang.smartrefresh.layout.constant;

public class SpinnerStyle {
    public static final SpinnerStyle a = new SpinnerStyle();
    public static final SpinnerStyle Translate = a;
    public static final SpinnerStyle FixedBehind = new SpinnerStyle();
    public static final SpinnerStyle Scale = new SpinnerStyle();
}
