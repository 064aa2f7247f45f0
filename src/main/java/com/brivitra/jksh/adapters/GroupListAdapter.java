/*
 * Lists friend group names for a management screen. Each row has a delete button that passes the
 * row's position to ManageFriendGroupActivity.deleteGroup. The empty name stands for the default
 * group, which shows its localized label and has its delete button hidden. Names are read from the
 * caller's list on each bind, so the adapter must be notified after that list changes.
 */
package com.brivitra.jksh.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivitra.jksh.R;
import com.brivitra.jksh.activity.ManageFriendGroupActivity;

import java.util.List;

/**
 * 管理分组列表适配器
 */
public class GroupListAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> groupNames;
    private ManageFriendGroupActivity manageActivity;

    public GroupListAdapter(Context mContext, List<String> groupNames, ManageFriendGroupActivity manageActivity) {
        this.mContext = mContext;
        this.groupNames = groupNames;
        this.manageActivity = manageActivity;
    }

    @Override
    public int getCount() {
        return groupNames.size();
    }

    @Override
    public Object getItem(int position) {
        return groupNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when names are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemHolder itemHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mylist, null);
            itemHolder = new ItemHolder();
            itemHolder.groupNameView = (TextView) convertView.findViewById(R.id.groupName);
            itemHolder.deleteView = (TextView) convertView.findViewById(R.id.delete_group);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (ItemHolder) convertView.getTag();
        }

        // An empty string marks the default group; a null entry here would throw.
        if (groupNames.get(position).equals("")) {
            itemHolder.groupNameView.setText(mContext.getResources().getString(R.string.default_group_name));
            //“默认分组”的删除按钮隐藏
            itemHolder.deleteView.setVisibility(View.INVISIBLE);
        } else {
            itemHolder.groupNameView.setText(groupNames.get(position));
            // Made visible again because a recycled row may come from the default group, where the
            // button was hidden.
            itemHolder.deleteView.setVisibility(View.VISIBLE);
        }
        //点击删除该分组
        itemHolder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // The position is the one captured at this bind; a new listener on every bind keeps it
            // matched to the row's current name.
            manageActivity.deleteGroup(position);
            }
        });

        return convertView;
    }


    class ItemHolder {
        public TextView groupNameView;
        public TextView deleteView;
    }
}
