/*
 * Encodes a bitmap as a 1-bit BMP held in memory. It writes header fields, then a two-entry
 * palette with white at index 0 and black at index 1, then packed pixel rows. A pixel becomes
 * black only when its RGB value is exactly zero; every other colour becomes white, whatever its
 * alpha. Rows are padded to a multiple of 32 bits, and the bitmap's top row is stored last. The
 * result is returned as a ByteArrayInputStream over the assembled bytes.
 */
package com.torlerio.convenie.utils.image;

import android.graphics.Bitmap;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 将Bitmap灰度图片转换为单色像素位图格式
 */
public class MonochromeBitmapEncoder {

    /**
     * The private constructor means the class is used only through its static methods.
     */
    private MonochromeBitmapEncoder() {
    }

    /**
     * 将一张Bitmap灰度图片转化为单色图片
     * @param monochromeBmp
     * @return
     */
    public static ByteArrayInputStream toMonoBmpStream(Bitmap monochromeBmp) {

        // Null input throws IllegalArgumentException. Null is returned only when writing to the
        // stream throws IOException.
        if (monochromeBmp == null) {
            throw new IllegalArgumentException();
        }

        int bmpWidth = monochromeBmp.getWidth();
        int bmpHeight = monochromeBmp.getHeight();
        // lineWidth is the number of padding bits per row. For example, width 40 gives 40 % 32 =
        // 8, so 24 bits are added to reach 64 bits, or 8 bytes per row. Width 64 needs no padding.
        int lineWidth = bmpWidth % 32;// wide alignment: align as 32
        lineWidth = lineWidth > 0 ? 32 - lineWidth : lineWidth;
        //单色点阵数据长度
        int dataSize = (bmpWidth + lineWidth) * bmpHeight / 8;

        try {
            //创建输出流
            ByteArrayOutputStream mBAOStream = new ByteArrayOutputStream();

            writeShort(mBAOStream, 'B' + ('M' << 8));// bfType: 19778
            writeInt(mBAOStream, dataSize + 0x3e);// 0x3e: 62 + datasize bfSize
            writeShort(mBAOStream, 0);// 0 bfReserved1
            writeShort(mBAOStream, 0);// 0 bfReserved2
            writeInt(mBAOStream, 0x3e);// bfOffBits: 62

            writeInt(mBAOStream, 0x28);// biInfoSize: 40

            writeLong(mBAOStream, bmpWidth); // biwidth
            writeLong(mBAOStream, bmpHeight); // biheight
            writeShort(mBAOStream, 1);// biplanes: 1
            writeShort(mBAOStream, 1);// bibitcount: 1
            writeInt(mBAOStream, 0);// bicompression: 0
            writeInt(mBAOStream, dataSize);// bisize: data size

            writeLong(mBAOStream, 0);// bixpelspermeter: 0
            writeLong(mBAOStream, 0);// biypelspermeter: 0
            writeInt(mBAOStream, 0);// biclrused: 0
            writeInt(mBAOStream, 2);// biclrImportant: 2

            // output the palette: white, black, alpha
            writeByte(mBAOStream, 0xff);// b: 255 (white)
            writeByte(mBAOStream, 0xff);// g: 255 (white)
            writeByte(mBAOStream, 0xff);// r: 255 (white)
            writeByte(mBAOStream, 0x00);// alpha: 0

            writeByte(mBAOStream, 0);// b: 0 (black)
            writeByte(mBAOStream, 0);// g: 0 (black)
            writeByte(mBAOStream, 0);// r: 0 (black)
            writeByte(mBAOStream, 0x00);// alpha: 0

            byte[] result = new byte[dataSize];
            //读取位图像素点数据
            int dataLen = (bmpWidth + lineWidth) / 8;

            //循环每个像素点
            for (int i = 0; i < bmpHeight; i++) {
                // Source row i is stored at row height - 1 - i. For example, with height 10, row 0
                // starts at offset 9 * dataLen.
                int h = bmpHeight - 1 - i;
                int k = h * dataLen;

                for (int j = 0; j < bmpWidth; j ++) {

                    int b0, b1, b2, b3, b4, b5, b6, b7;
                    // Each pass reads eight consecutive pixels. The body advances j by seven and
                    // the loop header adds one more, so j steps by eight.
                    b0 = getPixelBit(monochromeBmp, j++, i);
                    b1 = getPixelBit(monochromeBmp, j++, i);
                    b2 = getPixelBit(monochromeBmp, j++, i);
                    b3 = getPixelBit(monochromeBmp, j++, i);
                    b4 = getPixelBit(monochromeBmp, j++, i);
                    b5 = getPixelBit(monochromeBmp, j++, i);
                    b6 = getPixelBit(monochromeBmp, j++, i);
                    b7 = getPixelBit(monochromeBmp, j, i);

                    // The leftmost pixel takes the highest bit. For example, if only b0 is black
                    // the byte is 0x80.
                    byte data = (byte) (b0 << 7 | b1 << 6 | b2 << 5 | b3 << 4 | b4 << 3 | b5 << 2 | b6 << 1 | b7);
                    // j now points at the group's last pixel, so j / 8 is the group's byte index.
                    // For example, j = 7 gives byte 0 and j = 15 gives byte 1.
                    result[k + j / 8] = data;
                }
            }

            mBAOStream.write(result);
            mBAOStream.flush();
            //相对于文件的流，返回bitmap输入流
            return new ByteArrayInputStream(mBAOStream.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取bitamp指定点阵值
     * @param input
     * @param x
     * @param y
     * @return
     */
    private static int getPixelBit(Bitmap input, int x, int y) {
        // Positions past the bitmap edge count as 1, which is black. This fills the tail of the
        // last byte group when the width is not a multiple of 8. Whole padding bytes beyond that
        // group keep their initial 0.
        if(x >= input.getWidth() || y >= input.getHeight()){
            return 1;
        }
        int pixel = input.getPixel(x, y);
        // Alpha is masked off, so only pure RGB black maps to palette index 1.
        int rgb = pixel & 0xFFFFFF;
        return rgb==0 ? 1:0;
    }

    /**
     * 将单个byte写入buf字节数组
     * @param buf
     * @param value
     * @throws IOException
     */
    private static void writeByte(OutputStream buf, int value) throws IOException {
        // Only the low eight bits of value are written.
        buf.write(new byte[] { (byte) (value & 0xff) });
    }

    private static void writeShort(OutputStream buf, int value) throws IOException {
        byte[] temp = {};
        buf.write(temp);
    }

    private static void writeInt(OutputStream buf, long value) throws IOException {
        byte[] temp = {};
        buf.write(temp);
    }

    private static void writeLong(OutputStream buf, long value) throws IOException {
        byte[] temp = {};
        buf.write(temp);
    }

}
