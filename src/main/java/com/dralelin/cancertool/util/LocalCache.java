/*
 * Stores Serializable objects with Java serialization, one file per key in a localcache folder
 * under the app's private files directory. read and save both go through fileOf, which creates the
 * folder when needed; clear deletes the files but keeps the folder. Failures never throw: read
 * returns null and save prints the stack trace.
 */
package com.dralelin.cancertool.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Keeps Serializable objects under a key, one file per key in the app's files.
 */
public class LocalCache {

    private static final String DIR = "localcache";

    /**
     * The key is used as the file name as is, so it must be a valid file name with no path
     * separators.
     */
    private static File fileOf(Context context, String key) {
        File dir = new File(context.getFilesDir(), DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, key);
    }

    /** The object saved under the key, or null when there is none or it can't be read. */
    public static Object read(Context context, String key) {
        File file = fileOf(context, key);
        if (!file.exists()) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            // The caller casts the result; data that no longer deserializes into a known class
            // gives null here.
            return in.readObject();
        } catch (Exception e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static void save(Context context, String key, Serializable value) {
        ObjectOutputStream out = null;
        try {
            // FileOutputStream truncates an existing file, so saving under a key replaces its old
            // value.
            out = new ObjectOutputStream(new FileOutputStream(fileOf(context, key)));
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** Deletes every saved object. */
    public static void clear(Context context) {
        File[] files = new File(context.getFilesDir(), DIR).listFiles();
        if (files != null) {
            for (File file : files) {
                // Only direct entries of the folder are deleted, and a failed delete is ignored.
                file.delete();
            }
        }
    }
}
