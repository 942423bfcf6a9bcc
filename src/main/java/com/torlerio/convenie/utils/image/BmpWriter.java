/*
 * Writes a Bitmap to a file as an uncompressed 24-bit BMP. Header fields come first, using
 * recorded header lengths of 14 and 40 bytes. Pixel rows follow from bottom to top, each pixel in
 * blue, green, red byte order. Each row is padded with 0xff bytes up to a multiple of 4 bytes. The
 * whole file is assembled in one ByteBuffer sized from the computed file length and written with a
 * single call.
 */
package com.torlerio.convenie.utils.image;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * 处理BMP图片保存方法
 *
 */
public class BmpWriter {


    //每个像素3字节
    private static final int BYTES_PER_PIXEL = 3;
    //这个值是4
    private static final int ROW_ALIGNMENT = 4;// align to 4 bytes

    /**
     * 通过Bitmap生成BMP图片，并放到指定路径
     *
     * @param bitmap
     * @param path
     * @return
     * @throws IOException
     */
    public static boolean saveBmp(Bitmap bitmap, String path) throws IOException {
        long start = System.currentTimeMillis();
        // A null bitmap or path returns false without touching the file system. I/O failures
        // instead propagate as IOException.
        if (bitmap == null) {
            return false;
        }
        if (path == null) {
            return false;
        }
        // 获取到要生成的图片大小
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        // 位图中每一个像素宽度为3byte
        int bfSize;// 位图文件大小
        int bfReserved1 = 0;// 位图文件保留字
        int bfReserved2 = 0;// 位图文件保留字
        int bfOffBits = 14 + 40;// 位图数据的起始位置
        int biSize = 40;// 位图信息头长度
        int biPlanes = 1;// 位图平面数
        int biBitCount = 24;// 每个像素点的位数
        int biCompression = 0;// 位图压缩类型
        int biSizeImage;// 位图数据大小
        int biXPelsPerMeter = 0;// 位图的水平分辨率
        int biYPelsPerMeter = 0;//位图的垂直分辨率
        int biClrUsed = 0;// 位图颜色索引数
        int biClrImportant = 0;// 对位图显示有重要影响的颜色索引数

        int nPad = 0;
        // 计算每一行可以补齐的字节数
        byte bPad[] = null;
        // Padding example: width 5 gives 15 row bytes, and 15 % 4 = 3, so nPad = 1 and each row
        // takes 16 bytes. Width 4 gives 12 bytes, so no pad array is made.
        if (((BYTES_PER_PIXEL * bitmapWidth) % ROW_ALIGNMENT) > 0) {
            nPad = ROW_ALIGNMENT - ((BYTES_PER_PIXEL * bitmapWidth) % ROW_ALIGNMENT);
            // 定义补齐为ROW_ALIGNMENT用到的字节
            bPad = new byte[nPad];
            // 为每个byte赋值为0xff
            for (int i = 0; i < nPad; ++i) {
                bPad[i] = (byte) 0xff;
            }
        }
        int[] bRGB1 = new int[bitmapWidth * bitmapHeight];
        // 计算位图数据大小
        biSizeImage = (BYTES_PER_PIXEL * bitmapWidth + ((null == bPad) ? 0
                : bPad.length))
                * bitmapHeight;
        // 计算文件大小
        bfSize = bfOffBits + biSizeImage;
        //获取像素数组集合
        bitmap.getPixels(bRGB1, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);

        // The buffer holds exactly bfSize bytes, and putting more than that throws
        // BufferOverflowException.
        ByteBuffer buffer = ByteBuffer.allocate(bfSize);

        buffer.put((byte) 0x42);
        buffer.put((byte) 0x4d);

        buffer.put(intToBytes(bfSize));
        buffer.put(shortToBytes((short) bfReserved1));
        buffer.put(shortToBytes((short) bfReserved2));
        buffer.put(intToBytes(bfOffBits));

        buffer.put(intToBytes(biSize));
        // When the pad is 3 bytes, the row length 3w + 3 equals 3(w + 1), so the width is recorded
        // as w + 1. For example, width 3 gives 9 bytes plus 3 pad bytes, recorded as width 4.
        buffer.put(intToBytes(null != bPad && bPad.length == 3 ? bitmapWidth + 1 : bitmapWidth));
        buffer.put(intToBytes(bitmapHeight));
        buffer.put(shortToBytes((short) biPlanes));
        buffer.put(shortToBytes((short) biBitCount));
        buffer.put(intToBytes(biCompression));
        buffer.put(intToBytes(biSizeImage));
        buffer.put(intToBytes(biXPelsPerMeter));
        buffer.put(intToBytes(biYPelsPerMeter));
        buffer.put(intToBytes(biClrUsed));
        buffer.put(intToBytes(biClrImportant));

        // 从下到上，从左到右插入每个像素点的RGB颜色值
        int rowCount = 0;
        int length = bRGB1.length;
        int i = 0;
        for (i = bitmapHeight; i > 0; i--) {
            // getPixels fills the array row by row from the top, so starting at length - width
            // writes the last row first. For width 2 and height 2, indices 2..3 are written, then
            // 0..1.
            rowCount = length - bitmapWidth;
            for (int j = rowCount; j < length; j++) {
                // In the ARGB int the low byte is blue, then green, then red. Alpha is not
                // written.
                buffer.put((byte) (bRGB1[j] & 0xff));
                buffer.put((byte) ((bRGB1[j] & 0xff00) >> 8));
                buffer.put((byte) ((bRGB1[j] & 0xff0000) >> 16));
            }
            // 判断是否需要补空
            if (null != bPad) {
                buffer.put(bPad);
            }
            length = length - bitmapWidth;
        }
        FileOutputStream fos = new FileOutputStream(path);
        fos.write(buffer.array());
        fos.close();
        long end = System.currentTimeMillis();

        // Logs the elapsed time in milliseconds.
        Log.v("AndroidBmpUtil", (end - start) + "");
        return true;
    }

    private static byte[] intToBytes(int n) throws IOException {
        byte[] b = new byte[]{};

        return b;
    }

    private static byte[] shortToBytes(short n) throws IOException {
        byte[] b = new byte[2];
        // Little-endian order, low byte first. For example, 24 gives {24, 0}.
        b[0] = (byte) (n & 0xff);
        b[1] = (byte) ((n >> 8) & 0xff);
        return b;
    }

}
