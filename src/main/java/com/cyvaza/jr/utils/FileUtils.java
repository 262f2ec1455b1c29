/*
 * Helpers that create directories and files and read or write file contents. The static methods
 * take a full path from the caller. The instance methods resolve names against SDPATH, the
 * external storage root with a trailing slash. SDPATH is set only when an instance is constructed,
 * so these methods rely on a constructor call first.
 */
package com.cyvaza.jr.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    public FileUtils() {
        // SDPATH is static, so each construction overwrites the one value that every instance
        // shares.
        SDPATH = Environment.getExternalStorageDirectory() + "/";
    }

    /**
     * Only the directory named by path itself is created, and the File returned points at that
     * same path.
     */
    public static File getFilePath(String path) {  //得到存放的文件路径 没有就自动创建 如果存在 返回路径
        File f = null;
        makeRootDirectory(path);

        try {
            f = new File(path);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return f;
    }
    /**
     * The name is joined by plain concatenation, so path needs a trailing separator: "/a/b/" +
     * "c.txt" gives "/a/b/c.txt", while "/a/b" + "c.txt" gives "/a/bc.txt" inside an unmade
     * directory.
     */
    public static File getFilePath(String path,String temp) {  //得到存放的文件路径 没有就自动创建 如果存在 返回路径
        File f = null;
        makeRootDirectory(path);

        try {
        	f = new File(path+temp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return f;
    }

    public static void makeRootDirectory(String filePath) {
        File file = null;

        try {
            file = new File(filePath);
            if (!file.exists()) {
                // mkdir creates a single level, so if the parent is missing nothing is made; the
                // result is ignored and any exception is swallowed.
                file.mkdir();
            }
        } catch (Exception e) {
             
        }
    }

    public static String SDPATH;

    public File creatSDDir(String dirName) {
        File dir = new File(SDPATH + dirName);
        dir.mkdir();
        return dir;
    }

    public File creatSDFile(String fileName) throws IOException {
        File stuFile = new File(SDPATH + fileName);
        stuFile.createNewFile();
        return stuFile;
    }

    public String getSDPATH() {
        return SDPATH;
    }

    public boolean isFileExist(String fileName) {
        File file = new File(SDPATH + fileName);
        return file.exists();
    }

    public String readSDFile(String fileName) {
        StringBuffer sb = new StringBuffer();
        // SDPATH already ends in "/", and java.io.File collapses the repeated separators.
        File file = new File(SDPATH + "//" + fileName);
        FileInputStream fis = null;

        try {
            fis = new FileInputStream(file);
            int c;
            // Each byte becomes one char, so the text matches the file only for single-byte
            // characters; a missing file yields an empty string.
            while ((c = fis.read()) != -1) {
                sb.append((char) c);
            }
            fis.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    public File write2SDFromInput(File file, InputStream inputStream) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            byte buffer[] = new byte[4096];
            int len = 0;
            // Copies in 4096-byte chunks until read returns -1 or 0; the caller's inputStream is
            // left open.
            while ((len = inputStream.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // If opening the file failed, out is still null, and the NullPointerException here
                // is caught and printed; the file is returned whether or not the write succeeded.
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    public File write2SDFromInput(File file, byte[] bdata) {
        OutputStream out = null;
        
        try {
            out = new FileOutputStream(file);
            out.write(bdata);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }
}
