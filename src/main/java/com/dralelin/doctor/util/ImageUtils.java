/*
 * Loads, saves and decodes bitmaps. resolveImagePath takes the image Uri from a picker result and
 * has Universal Image Loader decode it synchronously at a size chosen by sizeType. saveBitmap then
 * writes it as a JPEG to a fixed external-storage folder and returns the path, or null.
 * decodeSampledBitmap reads a file at a requested width in four steps: it measures the image,
 * subsamples by a power of two, scales exactly to keep the aspect ratio, then rotates by the EXIF
 * orientation. The static loader and options are created lazily by initOptions.
 */
package com.dralelin.doctor.util;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.dralelin.doctor.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImageUtils {
    private static final String className = ImageUtils.class.getCanonicalName();
    /**
     * Built once and shared by all loads. user_head is shown while loading, for an empty Uri and
     * on failure; RGB_565 uses two bytes per pixel instead of four.
     */
    private static DisplayImageOptions displayOptions;
    private static ImageLoader imageLoader;

    private static void initOptions() {
        if (displayOptions == null) {
            // 显示图片的配置
            displayOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.user_head)
                    .showImageForEmptyUri(R.drawable.user_head)
                    .showImageOnFail(R.drawable.user_head)
                    .cacheInMemory(true)
                    .cacheOnDisc(true)
                    .considerExifParams(true)
                    .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .resetViewBeforeLoading(true)
                    .build();
        }
        if (imageLoader == null) {
            imageLoader = ImageLoader.getInstance();
        }
    }

    /**
     * 加载所选图片并保存到本地，返回保存路径
     */
    public static String resolveImagePath(Intent data, int sizeType) {
        initOptions();
        // A null Uri makes uri.toString() throw inside the try in loadUriPath, so the result is
        // null rather than a crash.
        Uri uri = data.getData();
        return loadUriPath(uri, sizeType);
    }

    /**
     * 按尺寸类型加载图片并保存到本地，返回保存路径
     */
    private static String loadUriPath(Uri uri, int sizeType) {
        initOptions();
        // sizeType 1 gives 128x128, 2 gives 512x512, and any other value keeps the 200x400
        // default.
        ImageSize targetSize = new ImageSize(200, 400);
        switch (sizeType) {
            case 1:
                targetSize = new ImageSize(128, 128);
                break;
            case 2:
                targetSize = new ImageSize(512, 512);
                break;
            default:
                break;
        }
        Bitmap image = null;
        try {
            // Any exception from the loader is printed and leaves image null, which saveBitmap
            // turns into a null path.
            image = imageLoader.loadImageSync(uri.toString(), targetSize, displayOptions);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return saveBitmap(image);
    }

    public static String saveBitmap(Bitmap image) {
        String fileName = null;
        if (image == null) return fileName;
        String album = Environment.getExternalStorageDirectory().getPath() + "/dralelin/xitedoctor/";
        File directory = new File(album);
        directory.mkdirs();
        // Names use the save time down to milliseconds with a 12-hour hour field, so a save at 3
        // pm writes "03" there. A file that already has the name is deleted first.
        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd_hhmmssSSS",Locale.CHINA);
        String timeStamp = timeStampFormat.format(new Date()) + ".jpg";
        fileName = album + timeStamp;
        File file = new File(fileName);
        FileOutputStream fout = null;
        if (file.exists()) {
            file.delete();
        }
        try {
            fout = new FileOutputStream(fileName);
            // Only FileNotFoundException clears fileName; the boolean from compress is not
            // checked, so the path is returned whenever the stream opened.
            image.compress(Bitmap.CompressFormat.JPEG, 100, fout);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            fileName = null;
        } finally {
            if (fout != null) {
                try {
                    fout.flush();
                    fout.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return fileName;
    }

    private static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
        // The source is recycled only when a new bitmap was made, so callers must use the returned
        // bitmap, never the argument.
        if (bitmap != scaledBitmap) {
            bitmap.recycle();
        }
        return scaledBitmap;
    }

    /**
     * 根据计算的inSampleSize，得到压缩后图片
     */
    public static Bitmap decodeSampledBitmap(String filename, int reqWidth, int reqHeight) {
        // 第一次解析将inJustDecodeBounds设置为true，来获取图片大小
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass only fills outWidth and outHeight; no pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filename, options);
        int photoDegree = readExifRotation(filename);
        int sourceWidth = options.outWidth;
        int sourceHeight = options.outHeight;
        int destWidth = reqWidth;
        // Height follows the source aspect ratio, and reqHeight is not used: a 4000x3000 file with
        // reqWidth 800 gives 800x600.
        int destHeight = sourceHeight * destWidth / sourceWidth;
        // 调用上面定义的方法计算inSampleSize值
        options.inSampleSize = calculateInSampleSize(options, destWidth, destHeight);
        // 使用获取到的inSampleSize值再次解析图片
        options.inJustDecodeBounds = false;
        Bitmap decodeBitmap = BitmapFactory.decodeFile(filename, options);
        decodeBitmap = scaleBitmap(decodeBitmap, destWidth, destHeight);
        // Rotation comes after scaling, so at 90 or 270 degrees the result is destHeight wide and
        // destWidth tall.
        decodeBitmap = rotateBitmap(decodeBitmap, photoDegree);
        return decodeBitmap;
    }

    /**
     * 计算图片缩放倍数inSampleSize
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 图片原始大小
        final int height = options.outHeight;
        final int width = options.outWidth;

        int inSampleSize = 1;
        // 如果原始图片大于期望大小
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * 读取照片exif信息中的旋转角度
     *
     * @param path 照片路径
     * @return 角度
     */
    private static int readExifRotation(String path) {
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Only the three plain rotations map to degrees; normal, mirrored and unknown values,
            // and an unreadable file, give 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 旋转图片
     *
     * @return Bitmap
     */
    private static Bitmap rotateBitmap(Bitmap bitmap, int angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap rotatedBitmap = null;
        try {
            rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                    bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {

        }
        // If createBitmap runs out of memory, the unrotated bitmap is returned. The input is
        // recycled only when a distinct rotated copy was made.
        if (null == rotatedBitmap) {
            rotatedBitmap = bitmap;
        }
        if (bitmap != rotatedBitmap) {
            bitmap.recycle();
        }
        return rotatedBitmap;
    }

}
