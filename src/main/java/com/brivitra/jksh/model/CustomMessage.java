/*
 * Wraps a Tencent IM message whose first element is a custom element carrying a JSON payload with
 * "userAction" and "actionParam" keys, used for typing indicators and red packets. The type-based
 * constructors build that JSON and attach it to a new TIMMessage. The TIMMessage constructor
 * decodes an incoming payload into a Type through parse. showMessage draws a red-packet bubble
 * once sending has succeeded, and a tap on it opens a RedPFragment dialog built from the payload.
 */
package com.brivitra.jksh.model;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.brivitra.jksh.R;
import com.brivitra.jksh.adapters.ChatAdapter;
import com.brivitra.jksh.fragment.RedPFragment;
import com.tencent.TIMCustomElem;
import com.tencent.TIMMessage;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义消息
 */
public class CustomMessage extends Message {

    /**
     * Only parse or setType assign this, so messages built from a Type stay null until setType is
     * called.
     */
    private Type type;
    /**
     * Holds the decoded actionParam string of a parsed incoming message.
     */
    private String data;
    private String desc;
    private String TAG = getClass().getSimpleName();
    /**
     * Action codes written into "userAction" and matched in parse: 14 is typing, 25 is red packet.
     */
    private final int TYPE_TYPING = 14;
    private final int TYPE_REDP = 25;
    private final int TYPE_RECEVIE = 26;


    /**
     * 自定义类型 在此顶一个你想要的类型就可以啦
     */
    public enum Type {
        TYPING,//对方正在输入
        INVALID,//非法消息，不显示
        REDP,//红包
    }

    /**
     * 通过item的自定义类型 来构造自定义消息的子类
     */
    public CustomMessage(Type type) {
        // If JSON building fails, data stays "" and the element carries empty bytes. INVALID gets
        // the same empty payload. TYPING yields
        // {"userAction":14,"actionParam":"EIMAMSG_InputStatus_Ing"}.
        message = new TIMMessage();
        String data = "";
        JSONObject json = new JSONObject();
        try {
            switch (type) {
                case TYPING:
                    json.put("userAction", TYPE_TYPING);
                    json.put("actionParam", "EIMAMSG_InputStatus_Ing");
                    data = json.toString();
                    break;
                case REDP:
                    json.put("userAction", TYPE_REDP);
                    // Here actionParam is the fixed number 200; the other constructor stores the
                    // serialized bean instead.
                    json.put("actionParam", 200);
                    data = json.toString();
                default:
                    break;
            }
        } catch (JSONException e) {
            Log.e(TAG, "generate json error");
        }
        TIMCustomElem elem = new TIMCustomElem();
        // Encodes with the platform default charset, while parse decodes as UTF-8.
        elem.setData(data.getBytes());
        message.addElement(elem);
    }

    /**
     * 通过item的自定义类型 来构造自定义消息的子类
     */
    public CustomMessage(Type type, Packet.DataBean dataBean) {
        message = new TIMMessage();
        String data = "";
        JSONObject json = new JSONObject();
        try {
            switch (type) {
                case TYPING:
                    json.put("userAction", TYPE_TYPING);
                    json.put("actionParam", "EIMAMSG_InputStatus_Ing");
                    data = json.toString();
                    break;
                case REDP:
                    json.put("userAction", TYPE_REDP);
                    // The bean is turned into a JSON string and stored as a string value, so it
                    // sits escaped inside the outer object. The click handler reads it back with
                    // optString and then parses it with Gson.
                    json.put("actionParam", new Gson().toJson(dataBean));
                    data = json.toString();
                default:
                    break;
            }
        } catch (JSONException e) {
            Log.e(TAG, "generate json error");
        }
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data.getBytes());
        message.addElement(elem);
    }

    /**
     * 通过TIMMessage来构造自定义消息
     */
    public CustomMessage(TIMMessage message) {
        this.message = message;
        // The element at index 0 must be a TIMCustomElem, or the cast throws.
        TIMCustomElem elem = (TIMCustomElem) message.getElement(0);
        byte[] data = elem.getData();
        parse(data);
    }

    public Type getType() {

        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    /**
     * 解析json并生成自定义的消息，这里使用我们的自定义json格式
     */
    private void parse(byte[] data) {
        // Starting as INVALID means a missing key, bad JSON or unknown action code leaves the
        // message hidden.
        type = Type.INVALID;
        try {
            String customStr = new String(data, "UTF-8");
            JSONObject customJson = new JSONObject(customStr);
            // getInt throws JSONException when the key is absent, which the catch below logs.
            int action = customJson.getInt("userAction");
            switch (action) {
                case TYPE_TYPING:
                    type = Type.TYPING;
                    this.data = customJson.getString("actionParam");
                    // An end-of-typing signal is turned into INVALID so it is not displayed.
                    if (this.data.equals("EIMAMSG_InputStatus_End")) {
                        type = Type.INVALID;
                    }
                    break;
                case TYPE_REDP:
                    type = Type.REDP;
                    this.data = customJson.getString("actionParam");
                    // The same end-of-typing check is applied to a red-packet parameter.
                    if (this.data.equals("EIMAMSG_InputStatus_End")) {
                        type = Type.INVALID;
                    }
                default:
                    break;
            }

        } catch (JSONException e) {
            Log.e(TAG, "parse json error");
        } catch (IOException e) {
            Log.e(TAG, "parse json error");
        }
    }


    /**
     * Saving does nothing for this message kind.
     */
    @Override
    public void save() {

    }

    /**
     * 自定义消息显示到正文页
     */
    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context) {
        final TIMCustomElem timCustomElem = (TIMCustomElem) message.getElement(0);
        byte[] data = timCustomElem.getData();
        String text = new String(data);
        try {
            new JSONObject(text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        clearView(viewHolder);
        // Only SendSucc gets a bubble; for any other status the view is left cleared.
        switch (message.status()) {
            case SendSucc://消息发送成功
                // Both layouts are inflated without being attached to the parent (false), so only
                // the one chosen below is added to the bubble.
                View leftView = LayoutInflater.from(context).inflate(R.layout.item_left_redp, (ViewGroup) viewHolder.leftMessage.getParent(), false);
                View rightView = LayoutInflater.from(context).inflate(R.layout.item_right_redp, (ViewGroup) viewHolder.leftMessage.getParent(), false);
                clearView(viewHolder);
                // Messages the user sent get the right-hand layout; received ones get the
                // left-hand layout.
                if (message.isSelf()) {
                    getBubbleView(viewHolder, 1).addView(rightView);
                } else {
                    getBubbleView(viewHolder, 1).addView(leftView);
                }
                // The payload is read again from the element when the bubble is tapped, not when
                // it is drawn.
                getBubbleView(viewHolder, 1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String text = new String(timCustomElem.getData());
                        Gson gson = new Gson();
                        JSONObject json = null;
                        String actionParam = "";
                        try {
                            json = new JSONObject(text);
                            actionParam = json.optString("actionParam");
                            Log.i("devlog", "data1" + actionParam);

                            // Gson maps the nested actionParam JSON into a RedPacket, which is
                            // passed to the dialog under the "redp" key.
                            RedPacket redPacket = gson.fromJson(actionParam, RedPacket.class);
                            // The cast requires the context to be a FragmentActivity so its
                            // support fragment manager can show the dialog.
                            FragmentActivity activity = (FragmentActivity) context;
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("redp", redPacket);
                            RedPFragment redPFragment = new RedPFragment();
                            redPFragment.setArguments(bundle);
                            redPFragment.show(activity.getSupportFragmentManager(), "redp");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                });
                showStatus(viewHolder);
                break;
            default:
                break;
        }
    }

    /**
     * 这里是显示呈现在消息列表的缩要，可以自己自定义。
     */
    @Override
    public String getSummary() {
        // The same summary text is returned for every Type, including typing messages.
        return "[红包来了]";
    }

}
