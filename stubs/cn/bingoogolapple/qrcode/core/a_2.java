/* Stand-in for BGAQRCode-Android (cn.bingoogolapple, not served here): BGAQRCodeUtil under the
 * name its caller uses; a(context, dp) is dp2px. */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.TypedValue;

public class a_2 {
    public static int a(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }
}
