/*
 * Renders text as Android bitmaps: QR codes through ZXing's QRCodeWriter, optionally with a logo
 * pasted over the centre, and CODE_128 barcodes optionally with the text drawn beneath. Each
 * encoder turns ZXing's BitMatrix into an int array of opaque black and white ARGB pixels and
 * copies it into an ARGB_8888 bitmap. The barcode path chains encodeBarcode, createTextBitmap and
 * combineBitmaps. The only shared state is the static logoSize, which each logo call overwrites
 * before reading it.
 */
package com.valterio.healthcard.cardlib.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

/**
 * 二维码/条形码生成
 */
public class QrCodeUtils {

    /**
     * Half the side of the logo square in pixels; createQrCodeWithLogo sets it to size / 10 before
     * use, so this initial 50 equals what the 500-pixel default produces.
     */
    private static int logoSize = 50;


    /***生成简单二维码图**/
    public static Bitmap createQrCode(String str) {
        // Defaults to a 500 by 500 pixel image.
        return createQrCode(str, 500);
    }

    public static Bitmap createQrCode(String str, int size) {
        Bitmap bitmap = null;
        try {
            // Only the character-set hint is given, so ZXing's default error-correction level
            // applies, unlike the logo variant.
            Hashtable<EncodeHintType, String> hashtable = new Hashtable<EncodeHintType, String>();
            hashtable.put(EncodeHintType.CHARACTER_SET, "utf-8");   //中文编码

            com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter()
                    .encode(str, BarcodeFormat.QR_CODE, size, size, hashtable);
            // One int per pixel in row-major order: pixel (x, y) sits at y * size + x, so (3, 2)
            // in a 500-pixel image is index 1003.
            int[] pixels = new int[size * size];
            // 下面这里按照二维码的算法，逐个生成二维码的图片，
            // 两个for循环是图片横列扫描的结果
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * size + x] = 0xff000000;
                    } else {
                        pixels[y * size + x] = 0xffffffff;
                    }
                }
            }
            // 生成二维码图片的格式，使用ARGB_8888
            bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        } catch (WriterException e) {
            // An encoding failure returns null instead of throwing, so callers must check the
            // result.
            e.printStackTrace();
            return null;
        }
        return bitmap;
    }

    /*** 二维码带logo **/
    public static Bitmap createQrCodeWithLogo(String str, Bitmap logo) {
        return createQrCodeWithLogo(str, 500, logo);
    }

    public static Bitmap createQrCodeWithLogo(String str, int size, Bitmap logo) {
        Bitmap bitmap = null;
        try {
            // With size 500, logoSize becomes 50 and the logo is scaled to 100 by 100 pixels.
            logoSize = size / 10;

            Hashtable<EncodeHintType, Object> hashtable = new Hashtable<EncodeHintType, Object>();
            hashtable.put(EncodeHintType.CHARACTER_SET, "utf-8");   //中文编码
            // Level H is ZXing's highest error correction, which lets the code still decode while
            // the logo covers its centre.
            hashtable.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

            com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter()
                    .encode(str, BarcodeFormat.QR_CODE, size, size, hashtable);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            // Centre of the matrix; the logo window is measured from here.
            int halfW = width / 2;
            int halfH = height / 2;

            Matrix m = new Matrix();
            // The factors stretch the logo to exactly 2 * logoSize on each side whatever its
            // aspect ratio: a 200 by 100 logo with logoSize 50 gets sx 0.5 and sy 1.0.
            float sx = (float) (2 * logoSize) / (float) logo.getWidth();
            float sy = (float) (2 * logoSize) / (float) logo.getHeight();
            m.setScale(sx, sy);// 设置缩放信息
            // 将logo图片按martix设置的信息缩放
            logo = Bitmap.createBitmap(logo, 0, 0, logo.getWidth(), logo.getHeight(), m, false);

            int[] pixels = new int[size * size];
            // 下面这里按照二维码的算法，逐个生成二维码的图片，
            // 两个for循环是图片横列扫描的结果
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // The strict comparisons make the window 2 * logoSize - 1 pixels wide: with
                    // halfW 250 and logoSize 50, x runs 201 to 299, reading logo columns 1 to 99.
                    if (x > halfW - logoSize && x < halfW + logoSize && y > halfH - logoSize
                            && y < halfH + logoSize) {
                        //该位置用于存放图片信息
                        //记录图片每个像素信息
                        pixels[y * width + x] = logo.getPixel(x - halfW + logoSize, y - halfH
                                + logoSize);
                    } else {
                        // Outside the logo window the pixel is the plain module colour.
                        if (matrix.get(x, y)) {
                            pixels[y * size + x] = 0xff000000;
                        } else {
                            pixels[y * size + x] = 0xffffffff;
                        }
                    }

                }
            }
            // 生成二维码图片的格式，使用ARGB_8888
            bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        return bitmap;
    }


    /**
     * With displayCode, a text image of the same content, requested desiredWidth + 40 wide, is
     * placed at y = desiredHeight under the barcode; if either part is null the result is null.
     * Without it the plain barcode is returned.
     */
    public static Bitmap createBarcode(Context context, String contentsToEncode, int desiredWidth, int desiredHeight, boolean displayCode) {
        final String barcodeText = contentsToEncode;
        BarcodeFormat barcodeFormat = BarcodeFormat.CODE_128;

        Bitmap resizedBitmap = null;
        Bitmap ret = null;

        if (displayCode) {
            resizedBitmap = encodeBarcode(barcodeText, barcodeFormat, desiredWidth, desiredHeight);
            Bitmap code = createTextBitmap(barcodeText, desiredWidth + 40, desiredHeight, context);
            if ((resizedBitmap != null) && (code != null)) {
                ret = combineBitmaps(resizedBitmap, code, new PointF(0, desiredHeight));
            }
        } else {
            ret = encodeBarcode(barcodeText, barcodeFormat, desiredWidth, desiredHeight);
        }
        return ret;
    }


    protected static Bitmap encodeBarcode(String contentsToEncode, BarcodeFormat barcodeFormat, int desiredWidth, int desiredHeight) {
        Bitmap resultBitmap = null;
        int width = 0;
        int height = 0;
        int[] pixels = null;
        final int WHITE = 0xFFFFFFFF;
        final int BLACK = 0xFF000000;
        final MultiFormatWriter writer = new MultiFormatWriter();
        int offset = 0;

        com.google.zxing.common.BitMatrix m = null;
        try {
            // No hints are passed, so ZXing defaults apply; the bitmap takes the matrix's own
            // width and height, read from m below, rather than the requested ones.
            m = writer.encode(contentsToEncode, barcodeFormat, desiredWidth, desiredHeight, null);
        } catch (WriterException x) {
            x.printStackTrace();
        }

        width = m.getWidth();
        height = m.getHeight();

        pixels = new int[width * height];

        for (int y = 0; y < height; y++) {
            // Start of row y in the flat pixel array.
            offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = m.get(x, y) ? BLACK : WHITE;
            }
        }
        resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        resultBitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        return resultBitmap;
    }


    protected static Bitmap createTextBitmap(String contentsToEncode, int width, int height, Context context) {
        // Renders the text off-screen: the TextView has no parent, so it is measured and laid out
        // by hand and its drawing cache becomes the bitmap.
        TextView tv = new TextView(context);
        tv.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        tv.setText(contentsToEncode);
        // setHeight and setWidth fix the view at these pixel sizes, so the unspecified measure
        // specs below still yield them.
        tv.setHeight(height);
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        tv.setWidth(width);
        // The drawing cache has to be enabled for buildDrawingCache to fill it.
        tv.setDrawingCacheEnabled(true);
        tv.setTextColor(Color.BLACK);
        tv.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        tv.layout(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight());

        tv.buildDrawingCache();
        Bitmap bitmapCode = tv.getDrawingCache();
        return bitmapCode;
    }

    /**
     * The canvas is wide enough for both bitmaps side by side plus 20 pixels and tall enough for
     * both stacked; a 300 by 100 barcode and a 340 by 40 text image give 660 by 140. It uses
     * ARGB_4444, unlike the ARGB_8888 inputs.
     */
    protected static Bitmap combineBitmaps(Bitmap bitmap1, Bitmap bitmap2, PointF location) {
        if (bitmap1 == null || bitmap2 == null || location == null) {
            return null;
        }
        Bitmap bitmapCombined = Bitmap.createBitmap(bitmap1.getWidth() + bitmap2.getWidth() + 20, bitmap1.getHeight() + bitmap2.getHeight(), Bitmap.Config.ARGB_4444);

        Canvas canvas = new Canvas(bitmapCombined);
        // bitmap1 goes 20 pixels in from the left at the top; bitmap2 is drawn at the caller's
        // location.
        canvas.drawBitmap(bitmap1, 20, 0, null);
        canvas.drawBitmap(bitmap2, location.x, location.y, null);

        canvas.save();
        canvas.restore();

        return bitmapCombined;
    }
}
