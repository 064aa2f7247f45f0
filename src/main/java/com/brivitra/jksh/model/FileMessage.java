/*
 * Wraps a file message for the chat, either a received TIMMessage or a new one built from a local
 * path. The row shows the file name and its formatted size in the bubble. The summary prefixes the
 * name with a localized label, and save copies the file into the downloads folder.
 */
package com.brivitra.jksh.model;

import android.content.Context;
import android.os.Environment;
import android.text.format.Formatter;
import android.widget.TextView;

import com.brivitra.jksh.R;
import com.brivitra.jksh.adapters.ChatAdapter;
import com.brivitra.jksh.utils.FileUtil;
import com.brivitra.jksh.utils.TimeUtil;
import com.tencent.TIMFileElem;
import com.tencent.TIMMessage;

import java.io.File;

/**
 * 文件消息
 */
public class FileMessage extends Message {

    public FileMessage(TIMMessage message) {
        this.message = message;
    }

    public FileMessage(String path) {
        message = new TIMMessage();
        TIMFileElem elem = new TIMFileElem();
        elem.setPath(path);
        // The name is the last segment of the path, e.g. "a.pdf" for "/x/a.pdf".
        elem.setFileName(new File(path).getName());
        message.addElement(elem);
    }

    private TIMFileElem getElem() {
        // Expects the file element to be the message's first element.
        return (TIMFileElem) message.getElement(0);
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context) {
        clearView(viewHolder);
        TextView textView = new TextView(context);
        // White text on the user's own bubbles, black on others'.
        textView.setTextColor(context.getResources().getColor(isSelf() ? R.color.white : R.color.black));
        textView.setText(getElem().getFileName() + "\n" + Formatter.formatFileSize(context, getElem().getFileSize()));
        getBubbleView(viewHolder, 0).addView(textView);
        showStatus(viewHolder);
    }

    @Override
    public String getSummary() {
        // Reads TimeUtil.context, so InitBusiness.start must have run before this.
        return TimeUtil.context.getString(R.string.summary_file) + getElem().getFileName();
    }

    /** Copies the file to the downloads folder under its name. */
    @Override
    public void save() {
        FileUtil.save(getElem().getPath(), Environment.DIRECTORY_DOWNLOADS, getElem().getFileName());
    }
}
