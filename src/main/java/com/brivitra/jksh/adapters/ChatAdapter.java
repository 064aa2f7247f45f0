/*
 * Binds chat Message items into list rows whose child views are cached in a ViewHolder kept on
 * each inflated row's tag. Own messages get the current user's avatar on the right. Other messages
 * get the sender's avatar, nickname and long-press handlers on the left. After either case the
 * Message fills in its own content through showMessage, using the holder and context. The current
 * user's avatar URL comes from an asynchronous profile request, which rebinds the list when it
 * returns, and long presses are forwarded to the SendProfile set through setSendProfile.
 */
package com.brivitra.jksh.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brivitra.jksh.R;
import com.brivitra.jksh.model.Message;
import com.brivitra.jksh.ui.CircleImageView;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;

import java.util.List;

/**
 * 聊天界面的Adapter
 */

public class ChatAdapter extends ArrayAdapter<Message> {
    private final String TAG = "ChatAdapter";
    private int resourceId;
    /**
     * Shared holder for the row being bound. Each getView call overwrites it, so it means
     * something only inside that call.
     */
    private ViewHolder viewHolder;
    /**
     * Row view returned by the current getView call; it is reassigned on every call.
     */
    private View view;
    //头像和消息的长按回调
    private SendProfile sendProfile;
    /**
     * Face URL of the current user. The profile callback writes it and every self row reads it.
     */
    private String selfAvatarUrl;
    //头像加载选项
    private RequestOptions options = new RequestOptions().placeholder(R.drawable.icon_avatar);
    /**
     * Kept so it can be handed to Message.showMessage while binding.
     */
    private Context context;

    /**
     * Starts the asynchronous self-profile fetch at construction. Rows bound before it arrives
     * load a null selfAvatarUrl (the placeholder) and are bound again once it has come.
     */
    public ChatAdapter(Context context, int textViewResourceId, List<Message> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        loadSelfProfile();
        resourceId = textViewResourceId;
    }


    /**
     * The long-press listeners call this callback without a null check, so it has to be set before
     * any row can be long-pressed.
     */
    public void setSendProfile(SendProfile sendProfile) {
        this.sendProfile = sendProfile;
    }

    //头像和消息的长按回调
    public interface SendProfile {
        void onAvatarLongClick(Message message);

        /**
         * Receives the adapter position, not the message, so the receiver looks up the item itself
         * if it needs it.
         */
        void onMessageLongClick(int position);

    }

    @Override
    public long getItemId(int position) {
        // Each message's own id; the list may still ask for a selection past the last row.
        return position < getCount() ? getItem(position).getMessage().getMsgUniqueId() : AdapterView.INVALID_ROW_ID;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView != null) {//如果缓存中有则使用，没有则新建
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        } else {
            // Inflated with no parent, so the row is not attached here; the ListView attaches the
            // view that is returned.
            view = LayoutInflater.from(getContext()).inflate(resourceId, null);
            viewHolder = new ViewHolder();
            viewHolder.leftMessage = (RelativeLayout) view.findViewById(R.id.leftMessage);
            viewHolder.rightMessage = (RelativeLayout) view.findViewById(R.id.rightMessage);
            viewHolder.leftPanel = (RelativeLayout) view.findViewById(R.id.leftPanel);
            viewHolder.rightHbMessage = (RelativeLayout) view.findViewById(R.id.rightHBMessage);
            viewHolder.rightHbAvatar = (ImageView) view.findViewById(R.id.rightHBAvatar);
            viewHolder.rightPanel = (RelativeLayout) view.findViewById(R.id.rightPanel);
            viewHolder.leftAvatar = (CircleImageView) view.findViewById(R.id.leftAvatar);
            viewHolder.rightAvatar = (CircleImageView) view.findViewById(R.id.rightAvatar);
            viewHolder.sendingProgress = (ProgressBar) view.findViewById(R.id.sending);
            viewHolder.sendErrorView = (ImageView) view.findViewById(R.id.sendError);
            viewHolder.senderNameView = (TextView) view.findViewById(R.id.sender);
            viewHolder.rightDescView = (TextView) view.findViewById(R.id.rightDesc);
            viewHolder.systemMessageView = (TextView) view.findViewById(R.id.systemMessage);
            // Stored on the tag so that a recycled convertView gives back the same holder without
            // repeating the findViewById lookups.
            view.setTag(viewHolder);
        }
        // Matches the guard in getItemId: a position at or past getCount binds nothing and returns
        // the row unchanged.
        if (position < getCount()) {
            final Message message = getItem(position);
            // In a self row, the normal avatar and the red-packet avatar both load the same URL.
            // In either branch, showMessage then fills in the message body.
            if (message.isSelf()) {
                //自己头像
                Glide.with(getContext()).load(selfAvatarUrl).apply(options).into(viewHolder.rightAvatar);
                //红包
                Glide.with(getContext()).load(selfAvatarUrl).apply(options).into(viewHolder.rightHbAvatar);
                viewHolder.rightMessage.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                    // This is the position the row was bound at; each bind installs a new
                    // listener, so a recycled row reports its current position.
                    sendProfile.onMessageLongClick(position);
                    // Returning false leaves the long press unconsumed, so the view's other
                    // long-press handling still runs after the callback.
                    return  false;
                    }
                });

            } else {
                // Avatar, nickname and long-press handlers are set only when the SDK message
                // carries a sender profile. Otherwise they are cleared (the avatar shows the
                // placeholder), so a recycled row keeps nothing of its earlier message.
                if(message.getMessage().getSenderProfile() != null) {
                    //左边聊天人头像
                    Glide.with(getContext()).load(message.getAvater()).apply(options).into(viewHolder.leftAvatar);
                    viewHolder.leftAvatar.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                        // Hands over the whole Message so the callback can reach its sender.
                        sendProfile.onAvatarLongClick(message);
                        return false;
                        }
                    });
                    viewHolder.leftMessage.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {

                            sendProfile.onMessageLongClick(position);
                            return false;
                        }
                    });
                    //对方的昵称
                    viewHolder.senderNameView.setText(message.getMessage().getSenderProfile().getNickName());
                } else {
                    Glide.with(getContext()).load(message.getAvater()).apply(options).into(viewHolder.leftAvatar);
                    viewHolder.leftAvatar.setOnLongClickListener(null);
                    viewHolder.leftMessage.setOnLongClickListener(null);
                    // Cleared so a recycled row does not show the nickname of its earlier sender.
                    viewHolder.senderNameView.setText("");
                }
            }
            //消息展示
            message.showMessage(viewHolder, context);
        }
        return view;
    }

    /**
     * On error the failure is logged and selfAvatarUrl keeps its previous value, which is null
     * before the first success.
     */
    public void loadSelfProfile() {
        // Every call starts a new request. Each successful reply overwrites selfAvatarUrl and
        // rebinds the visible rows.
        TIMFriendshipManager.getInstance().getSelfProfile(new TIMValueCallBack<TIMUserProfile>() {
            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "get self profile failed. code: " + code + " errmsg: " + desc);
            }

            @Override
            public void onSuccess(TIMUserProfile result) {
                onProfile(result);
            }

            // Only the face URL is kept, and the rows are bound again to show it.
            private void onProfile(TIMUserProfile result) {
                selfAvatarUrl = result.getFaceUrl();
                // Rebinding makes the self rows reload with the new URL.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public boolean hasStableIds() {
        // Row ids come from the per-message unique id in getItemId, so the list can follow a row
        // across data changes as long as those ids stay unique.
        return true;
    }

    //定义类中类保存相关控件，节约资源
    public class ViewHolder {
        /**
         * Fields are public so that Message.showMessage, which receives the holder, can set the
         * views for each message type.
         */
        public RelativeLayout leftMessage;
        public RelativeLayout rightMessage;
        public RelativeLayout leftPanel;
        public RelativeLayout rightHbMessage;
        public ImageView rightHbAvatar;
        public RelativeLayout rightPanel;

        public CircleImageView leftAvatar;
        public CircleImageView rightAvatar;
        public ProgressBar sendingProgress;
        public ImageView sendErrorView;
        public TextView senderNameView;
        public TextView rightDescView;
        public TextView systemMessageView;


    }

}
