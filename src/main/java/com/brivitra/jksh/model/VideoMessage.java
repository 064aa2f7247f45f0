/*
 * Wraps an IM video element for the chat list. Sending starts from a local recording: the
 * constructor attaches the path and, when Android can extract a frame, writes that frame as a JPEG
 * into a new chat image file and sets it as the snapshot. showMessage shows the snapshot, or a
 * black box when there is none, and a tap opens the video file in another app through a
 * file-provider uri that grants read access.
 */
package com.brivitra.jksh.model;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brivitra.jksh.R;
import com.brivitra.jksh.adapters.ChatAdapter;
import com.brivitra.jksh.utils.FileUtil;
import com.brivitra.jksh.utils.TimeUtil;
import com.tencent.TIMMessage;
import com.tencent.TIMVideoElem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 小视频消息: the bubble shows the video's snapshot, a tap plays the video.
 */
public class VideoMessage extends Message {

    public VideoMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * @param path the recorded video, whose first frame becomes the snapshot
     */
    public VideoMessage(String path) {
        message = new TIMMessage();
        TIMVideoElem elem = new TIMVideoElem();
        elem.setVideoPath(path);
        // createVideoThumbnail returns null when no frame can be read, and the message then goes
        // without a snapshot.
        Bitmap frame = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
        if (frame != null) {
            File snapshot = FileUtil.createFile(FileUtil.FileType.IMG);
            try (FileOutputStream out = new FileOutputStream(snapshot)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
                // The path is set only after the JPEG was written without error, so a failed write
                // never points the snapshot at a broken file.
                elem.setSnapshotPath(snapshot.getPath());
            } catch (IOException e) {
                // sent without a snapshot
            }
        }
        message.addElement(elem);
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, final Context context) {
        clearView(viewHolder);
        // Element 0 must be a video element, or this cast throws.
        final TIMVideoElem elem = (TIMVideoElem) message.getElement(0);
        ImageView imageView = new ImageView(context);
        int size = context.getResources().getDimensionPixelSize(R.dimen.chat_image_max);
        imageView.setMinimumWidth(size);
        // Minimum box is 4:3; with chat_image_max at 200 px it is 200 by 150.
        imageView.setMinimumHeight(size * 3 / 4);
        imageView.setBackgroundResource(R.color.black);
        if (elem.getSnapshotPath() != null) {
            Glide.with(context).load(new File(elem.getSnapshotPath())).into(imageView);
        }
        getBubbleView(viewHolder, 0).addView(imageView);
        getBubbleView(viewHolder, 0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // FileProvider throws IllegalArgumentException for a file outside the provider's
                // configured roots.
                intent.setDataAndType(FileUtil.getUri(context, new File(elem.getVideoPath())), "video/*");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(intent);
            }
        });
        showStatus(viewHolder);
    }

    @Override
    public String getSummary() {
        // Every video shows the same fixed summary string.
        return TimeUtil.context.getString(R.string.summary_video);
    }

    @Override
    public void save() {
    }
}
