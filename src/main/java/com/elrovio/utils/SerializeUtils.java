/*
 * Reads and writes one Java-serialized object per file through object streams. Both methods pass
 * fileName straight to the file streams as a full path, and the context is only checked for null.
 * Null or empty arguments make them return without touching the disk.
 */
package com.elrovio.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SerializeUtils {

    public static Object readObjectFromFile(Context context, String fileName)
            throws IOException, ClassNotFoundException {
        Object object = null;

        if (context == null || TextUtils.isEmpty(fileName)) {
            return null;
        }

        // A missing file throws FileNotFoundException to the caller rather than returning null.
        FileInputStream fis = new FileInputStream(fileName);
        try {
            ObjectInputStream ois = new ObjectInputStream(fis);

            // The file is closed in finally even if reading throws.
            object = ois.readObject();
            ois.close();
        } finally {
            fis.close();
        }

        return object;
    }

    public static void writeObjectToFile(Context context, String fileName,
                                         Serializable object) throws IOException {
        // A null context, an empty name or a null object makes the write return quietly, leaving
        // any existing file unchanged.
        if (context == null || TextUtils.isEmpty(fileName) || object == null) {
            return;
        }

        // Replaces any existing file; if writeObject throws, the stream is closed in finally.
        FileOutputStream fos = new FileOutputStream(fileName);
        try {
            ObjectOutputStream oos = new ObjectOutputStream(fos);

            oos.writeObject(object);
            oos.close();
        } finally {
            fos.close();
        }
    }
}
