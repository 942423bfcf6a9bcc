/*
 * Shows the user's display name and a receiving QR code. The content is "transferTo=" followed by
 * the encrypted card value from UserSession; ZXing encodes it into a BitMatrix, which is copied
 * pixel by pixel into a bitmap for the image view. Any failure in encryption, encoding or drawing
 * ends in one toast and leaves the image view as the layout set it.
 */
package com.torlerio.convenie.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.torlerio.convenie.utils.ActivityNavigator;
import com.fenbetor.library.util.aes.AES;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.torlerio.convenie.mine.session.UserSession;
import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.utils.commonTitle.CommonTitleBarManager;
import com.torlerio.convenie.utils.commonTitle.TitleViewFactory;
import com.torlerio.convenie.weight.listview.MultiClickListener;

/**
 * 我的收款码: a QR code of "transferTo=" and the user card, encrypted the way TransferPersonActivity decrypts it.
 */
public class MyQrcodeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_qrcode);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInitView() {
        new CommonTitleBarManager.Builder(getRootView())
                .setLeftIcon(R.drawable.arrow_gray_back)
                .setBgColor(R.color.white)
                .setCustomView(TitleViewFactory.createTextView("收款码", R.color.topbar_text_color_black))
                .setLeftClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        doAfterBack();
                    }
                }).build();
        ((TextView) findViewById(R.id.tv_qrcode_name)).setText(UserSession.getInstance().getDisplayName());
        // The name is set before this try, so it still appears when the code cannot be built.
        try {
            String content = "transferTo=" + AES.encrypt("YOUR_AES_KEY", UserSession.getInstance().getCardNo2());
            BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, 400, 400);
            // The bitmap takes the matrix's own width and height rather than the requested 400, so
            // the loops below stay inside both; RGB_565 suffices for pure black and white at two
            // bytes a pixel.
            Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.RGB_565);
            // At 400 by 400 this makes 160,000 setPixel calls, black where the matrix bit is set
            // and white elsewhere.
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            ((ImageView) findViewById(R.id.iv_qrcode)).setImageBitmap(bitmap);
        } catch (Exception e) {
            showToast("生成收款码失败");
        }
    }

    @Override
    public void doRefresh() {

    }

    @Override
    public void doDestory() {

    }
}
