/*
 * Converts between a file and a Base64 string with Android's Base64 using DEFAULT flags, which
 * wrap the encoded text across lines.
 */
package cn.mitanor.merchantJS.view.activity.my.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Android 图片与Base64转码
 */
public class Base64Utils {

    /**
     * 将图片转换成Base64编码的字符串
     */
    public static String imageToBase64(String path) {
        // A null or empty path returns null without touching the file system; a read failure also
        // leaves the result null.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        InputStream is = null;
        byte[] data = null;
        String result = null;
        // The stream is closed in finally whether or not reading succeeded.
        try {
            is = new FileInputStream(path);
            //创建一个字符流大小的数组。
            data = new byte[is.available()];
            //写入数组
            is.read(data);
            //用默认的编码格式进行编码
            result = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }


    /**
     * base64转为文件
     */
    public static boolean base64ToFile(String base64Code, String targetPath) {

        // Decoding with DEFAULT accepts the line-wrapped output of imageToBase64, and input that
        // is not valid Base64 throws here, before any file is opened.
        byte[] buffer = Base64.decode(base64Code, Base64.DEFAULT);
        for (int i = 0; i < buffer.length; ++i) {
            if (buffer[i] < 0) {
                buffer[i] += 256;
            }
        }
        boolean written = false;
        OutputStream out;
        try {
            // An existing file at targetPath is overwritten.
            out = new FileOutputStream(targetPath);
            out.write(buffer);
            out.flush();
            out.close();
            // True only once writing, flushing and closing have all succeeded; any exception
            // returns false.
            written = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return written;

    }
}
