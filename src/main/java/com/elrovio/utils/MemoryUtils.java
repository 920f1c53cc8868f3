/*
 * Estimates device memory in megabytes and sorts it into three levels. getTotalMemory parses the
 * first line of /proc/meminfo, and getAvailableMemory asks ActivityManager. getMemoryLevel grades
 * the total against fixed thresholds.
 */
package com.elrovio.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class MemoryUtils {
    public static final String TAG = MemoryUtils.class.getSimpleName();

    public static final int LEVEL_LOW = 0;
    public static final int LEVEL_MEDIUM = 1;
    public static final int LEVEL_HIGH = 2;

    /**
     * 获取 MemTotal
     *
     * @return 单位为Mb
     */
    public static int getTotalMemory() {
        String memInfoPath = "/proc/meminfo";
        String memTotalKb;
        String[] parts;
        int memTotalMb = 0;
        try {
            FileReader fileReader = new FileReader(memInfoPath);
            BufferedReader bufferedReader = new BufferedReader(
                    fileReader, 8192);
            // The first line looks like "MemTotal:  3882340 kB". Splitting on single spaces leaves
            // the number second from last, and 3882340 / 1024 = 3791 MB.
            parts = bufferedReader.readLine().split(" ");
            memTotalKb = parts[(parts.length - 2)];
            memTotalMb = Integer.valueOf(memTotalKb).intValue() / 1024;
            bufferedReader.close();
            fileReader.close();
        } catch (IOException e) {
            // Only IOException is caught here; the result then stays 0.
            e.printStackTrace();
            Log.w(TAG, e);
        }
        return memTotalMb;
    }

    /**
     * 获取可用内存
     *
     * @param activity
     * @return 单位为Mb
     */
    public static int getAvailableMemory(Activity activity) {
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memoryInfo);
        // availMem is in bytes, and the long divisor keeps the division in 64 bits.
        return (int) (memoryInfo.availMem / (1024 * 1024l));
    }

    public static int getMemoryLevel() {
        int level = LEVEL_LOW;
        int totalMemory = getTotalMemory();
        Log.d("lsc","totalMemory:"+totalMemory);
        // A read failure returns 0 and lands in LEVEL_LOW. For example, 3791 MB gives LEVEL_HIGH
        // and 1500 MB gives LEVEL_MEDIUM.
        if (totalMemory >= 1800) {
            level = LEVEL_HIGH;
        } else if (totalMemory < 1800 && totalMemory >= 1000) {
            level = LEVEL_MEDIUM;
        } else {
            level = LEVEL_LOW;
        }
        Log.d(TAG, "level:" + level);
        return level;
    }


}
