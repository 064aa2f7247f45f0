/*
 * Wraps an image message for the chat, either a received TIMMessage or a new one built from a
 * local path. The row shows the picture loaded from the element's local path. The summary is a
 * localized label, and save copies the file into the pictures folder under its own name.
 */
package com.brivitra.jksh.model;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brivitra.jksh.R;
import com.brivitra.jksh.adapters.ChatAdapter;
import com.brivitra.jksh.utils.FileUtil;
import com.brivitra.jksh.utils.TimeUtil;
import com.tencent.TIMImageElem;
import com.tencent.TIMMessage;

import java.io.File;

/**
 * 图片消息
 */
public class ImageMessage extends Message {

    public ImageMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * @param isOri true sends the original picture, false a compressed one
     */
    public ImageMessage(String path, boolean isOri) {
        message = new TIMMessage();
        TIMImageElem elem = new TIMImageElem();
        elem.setPath(path);
        // Level 0 marks the original picture to be sent, and 1 a compressed one.
        elem.setLevel(isOri ? 0 : 1);
        message.addElement(elem);
    }

    private String getPath() {
        // Expects the image element to be the message's first element.
        return ((TIMImageElem) message.getElement(0)).getPath();
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context) {
        clearView(viewHolder);
        ImageView imageView = new ImageView(context);
        // Keeps the aspect ratio while both sides are held to chat_image_max.
        imageView.setAdjustViewBounds(true);
        imageView.setMaxWidth(context.getResources().getDimensionPixelSize(R.dimen.chat_image_max));
        imageView.setMaxHeight(context.getResources().getDimensionPixelSize(R.dimen.chat_image_max));
        Glide.with(context).load(new File(getPath())).into(imageView);
        getBubbleView(viewHolder, 0).addView(imageView);
        showStatus(viewHolder);
    }

    @Override
    public String getSummary() {
        // Reads TimeUtil.context, which InitBusiness.start sets.
        return TimeUtil.context.getString(R.string.summary_image);
    }

    /** Copies the picture to the pictures folder. */
    @Override
    public void save() {
        FileUtil.save(getPath(), android.os.Environment.DIRECTORY_PICTURES, new File(getPath()).getName());
    }
}
