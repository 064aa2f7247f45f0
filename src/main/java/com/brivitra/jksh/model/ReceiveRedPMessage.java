package com.brivitra.jksh.model;

import android.content.Context;

import com.brivitra.jksh.adapters.ChatAdapter;

/**
 * 自定义消息，收到一个红包，该消息只用于界面显示，不作为消息存储
 */

public class ReceiveRedPMessage extends Message {

    /**
     * 显示消息
     *
     * @param viewHolder 界面样式
     * @param context    显示消息的上下文
     */
    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context) {

    }


    /**
     * 获取消息摘要
     *
     * @return 摘要
     */
    @Override
    public String getSummary() {
        // Callers asking this message for a summary get null, not an empty string.
        return null;
    }

    /**
     * 保存消息
     */
    @Override
    public void save() {

    }
}
