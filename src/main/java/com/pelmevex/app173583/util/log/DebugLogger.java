package com.pelmevex.app173583.util.log;

import com.wangjing.utilslibrary.AppContextHolder;
import com.wangjing.utilslibrary.LogUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Date;

/**
 * Debug log of the IM connection and chat state, each entry under a title. Entries also go to
 * files/log/debug.log (started over past 1 MB), the log that LogUploader sends.
 */
public class DebugLogger {
    public static final DebugLogger INSTANCE = new DebugLogger();
    public static final DebugLogger instance = INSTANCE;

    public synchronized void i(String message, String title) {
        LogUtil.log(title, message);
        File dir = new File(AppContextHolder.getAppContext().getFilesDir(), "log");
        File file = new File(dir, "debug.log");
        dir.mkdirs();
        try (Writer out = new FileWriter(file, file.length() < (1 << 20))) {
            out.write(new Date() + " " + title + "\n" + message + "\n");
        } catch (IOException e) {
            LogUtil.d("log not written: " + e);
        }
    }

    public void log(String message, String title) {
        i(message, title);
    }
}
