package cn.mitanor.merchantJS.view.activity.my.utils;

import java.io.File;

/**
 * File check for the picked-image grid.
 */
public class AppUtils {

    /**
     * True for a picked file. The grid keeps null as its "add" tile, which gives false.
     */
    public static boolean notIsEmpty(File file) {
        return file != null;
    }
}
