/*
 * Binds a list of Conversation objects into rows that show the name, avatar, last-message summary,
 * formatted last-message time and an unread badge. The constructor keeps the list it is given by
 * reference, so changes to it appear once the adapter is notified. Row child views are cached in a
 * ViewHolder stored on each inflated row's tag.
 */
package com.brivitra.jksh.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brivitra.jksh.R;
import com.brivitra.jksh.model.Conversation;
import com.brivitra.jksh.ui.CircleImageView;
import com.brivitra.jksh.utils.TimeUtil;

import java.util.List;

public class ConversationAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Scratch fields that every getView call reuses for the row being bound.
     */
    private ViewHolder viewHolder;
    private View view;
    private int resourceId;
    private List<Conversation> conversations;
    private RequestOptions options = new RequestOptions().placeholder(R.drawable.icon_avatar);


    @Override
    public Object getItem(int position) {
        // Returns the same item as getConversation, typed as Object for the AdapterView.
        return getConversation(position);
    }

    public ConversationAdapter(Context context, int layoutResourceId, List<Conversation> objects) {
        resourceId = layoutResourceId;
        conversations = objects;
        mContext = context;
    }

    @Override
    public int getCount() {
        return conversations.size();
    }

    /**
     * 获取指定位置的会话
     */
    public Conversation getConversation(int position) {
        // A position outside the list throws from List.get.
        return conversations.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView != null) {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(mContext).inflate(resourceId, null);
            viewHolder = new ViewHolder();
            viewHolder.nameView = (TextView) view.findViewById(R.id.name);
            viewHolder.avatarView = (CircleImageView) view.findViewById(R.id.avatar);
            viewHolder.lastMessageView = (TextView) view.findViewById(R.id.last_message);
            viewHolder.timeView = (TextView) view.findViewById(R.id.message_time);
            viewHolder.unreadView = (TextView) view.findViewById(R.id.unread_num);
            view.setTag(viewHolder);
        }

        Conversation conversation = getConversation(position);
        viewHolder.nameView.setText(conversation.getName());
        // C2C and Group rows both load getAvatarUri with the placeholder; any other type leaves
        // the avatar view untouched.
        switch (conversation.getType()) {
            case C2C:
                //单聊头像
                Glide.with(mContext).load(conversation.getAvatarUri()).apply(options).into(viewHolder.avatarView);
                break;
            case Group:
                //群头像
                Glide.with(mContext).load(conversation.getAvatarUri()).apply(options).into(viewHolder.avatarView);
                break;

            default:
                break;
        }
        viewHolder.lastMessageView.setText(conversation.getLastMessageSummary());
        viewHolder.timeView.setText(TimeUtil.formatTime(conversation.getLastMessageTime()));
        long unreadNum = conversation.getUnreadNum();
        // A count of zero or less hides the badge. INVISIBLE keeps the badge's space, so the row
        // layout does not shift.
        if (unreadNum <= 0) {
            viewHolder.unreadView.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.unreadView.setVisibility(View.VISIBLE);
            // Counts are capped for display: 150 shows "99+", 99 shows "99" and 7 shows "7".
            if (unreadNum > 99) {
                viewHolder.unreadView.setText("99+");
            } else {
                // Concatenated into a String so setText treats it as text rather than as a
                // resource id.
                viewHolder.unreadView.setText(unreadNum + "");
            }
        }
        return view;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0. BaseAdapter's default hasStableIds of false applies, so the list
        // does not rely on these ids.
        return 0;
    }


    public class ViewHolder {
        public TextView nameView;
        public CircleImageView avatarView;
        public TextView lastMessageView;
        public TextView timeView;
        public TextView unreadView;
    }
}
