/*
 * Puts plain text on the system clipboard through the app-wide context from AppContextHolder, so
 * callers need no Context of their own; the callback is optional and runs only after the clip has
 * been set.
 */
package com.qianfanyun.base.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.wangjing.utilslibrary.AppContextHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Copies text to the clipboard under a label, then runs the given callback.
 */
public class QfLogger {

    public static final QfLogger INSTANCE = new QfLogger();

    public void copy(String label, String text, Function0<Unit> onCopied) {
        ClipboardManager clipboard = (ClipboardManager) AppContextHolder.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
        if (onCopied != null) {
            onCopied.invoke();
        }
    }
}
