/*
 * Checks free space on external storage, creates directories and ends the app's own process.
 * getAvailableSize underlies the space and availability checks. It returns free kilobytes, or -1
 * when storage is not mounted or the query throws.
 */
package com.elrovio.utils;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class StorageUtils {

    /**
     * External storage path.
     */
    public static final String EXTERNAL_STORAGE_PATH = Environment
            .getExternalStorageDirectory().getAbsolutePath();

    /**
     * 获取手机可用存储空间
     *
     * @return 可用空间大小(单位KB)
     */
    public static long getAvailableSize() {
        long availableSize = -1l;
        try {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                File sdcardDir = Environment.getExternalStorageDirectory();
                StatFs sf = new StatFs(sdcardDir.getPath());
                long blockSize = sf.getBlockSize();//b
                long availCount = sf.getAvailableBlocks();
                // Example: 1,000,000 free blocks of 4096 bytes give 4,096,000,000 bytes, or
                // 4,000,000 KB. The multiplication runs in long, so it does not overflow first.
                availableSize = availCount * blockSize / 1024;//kb
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return availableSize;
    }

    /**
     * 创建文件夹,逐多层创建
     *
     * @param dirPath 要创建的文件夹路径
     */
    public static void createDirectory(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            // Creates every missing parent folder too.
            dir.mkdirs();
        }
    }

    /**
     * 是否有足够的可用空间
     *
     * @param size 以KB为单位
     * @return true为有，false为无
     */
    public static boolean hasAvailableSpace(int size) {
        long availSize = getAvailableSize();
        // The comparison is strictly greater, so exactly size KB free counts as not enough. A
        // result of -1 fails any non-negative size.
        return availSize > size;
    }

    public static boolean isStorageAvailable() {
        return isSizeReadable();
    }

    /**
     * 杀进程
     */
    public static boolean killApp() {
        int pid = android.os.Process.myPid();
        android.os.Process.killProcess(pid);
        return true;
    }

    /**
     * 判断存储空间是否充足(当前判断阈值是10KB)
     *
     * @return true:足够，false:不足
     */
    public static boolean hasEnoughSpace() {
        // Needs more than 10 KB free.
        return hasAvailableSpace(10);
    }

    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState());
    }

    private static boolean isSizeReadable() {
        // True only when storage is mounted and the size query succeeded, since every other path
        // leaves -1.
        return getAvailableSize() >= 0;
    }
}
