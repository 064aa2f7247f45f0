/*
 * Backs an expandable friend list: an ordered list of group names gives the groups, and a map from
 * each name to a FriendProfile list gives that group's children. The empty name stands for the
 * default group and is shown with a localized label. Child rows show the name and avatar, and in
 * select mode a mark taken from each profile's isSelected flag. Every name in the list must map to
 * a non-null list, because the counts, headers and children all look the name up in the map and
 * call size or get on the result.
 */
package com.brivitra.jksh.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brivitra.jksh.R;
import com.brivitra.jksh.model.FriendProfile;
import com.brivitra.jksh.ui.CircleImageView;

import java.util.List;
import java.util.Map;

/**
 * 好友分组的展开折叠列表
 */
public class ExpandGroupListAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private List<String> groups;
    /**
     * Keyed by the same strings as groups; the order of children within a group comes from each
     * list.
     */
    private Map<String, List<FriendProfile>> friendsByGroup;
    private boolean selectMode;
    //图片加载选项
    private RequestOptions options = new RequestOptions().placeholder(R.drawable.icon_avatar);

    public ExpandGroupListAdapter(Context mContext, List<String> groups,
                                  Map<String, List<FriendProfile>> friendsByGroup, boolean selectMode){
        this.mContext = mContext;
        this.groups = groups;
        this.friendsByGroup = friendsByGroup;
        this.selectMode = selectMode;
    }

    public ExpandGroupListAdapter(Context mContext, List<String> groups,
                                  Map<String, List<FriendProfile>> friendsByGroup){
        // Defaults to showing no selection marks.
        this(mContext, groups, friendsByGroup, false);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group name missing from the map makes get return null, and this call then throws a
        // NullPointerException.
        return friendsByGroup.get(groups.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return friendsByGroup.get(groups.get(groupPosition)).get(childPosition);
    }


    @Override
    public long getGroupId(int groupPosition) {
        // Ids are all 0 and hasStableIds reports false, so rows are not tracked by id.
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder;
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_jksh_group, null);
            groupHolder = new GroupHolder();
            groupHolder.groupNameView = (TextView) convertView.findViewById(R.id.groupName);
            groupHolder.contentNumView = (TextView) convertView.findViewById(R.id.contentNum);
            groupHolder.chooseTagView = (ImageView) convertView.findViewById(R.id.groupTag);
            convertView.setTag(groupHolder);
        }else{
            groupHolder = (GroupHolder) convertView.getTag();
        }

        // Both states set the indicator, so a recycled header shows its own group's state.
        if(isExpanded){
            groupHolder.chooseTagView.setBackgroundResource(R.drawable.open);
        }else{
            groupHolder.chooseTagView.setBackgroundResource(R.drawable.close);
        }

        // The empty name is the default group; its label comes from resources, so it follows the
        // locale.
        if(groups.get(groupPosition).equals("")){
            groupHolder.groupNameView.setText(mContext.getResources().getString(R.string.default_group_name));
        }else{
            groupHolder.groupNameView.setText(groups.get(groupPosition));
        }

        // The count followed by a localized suffix; for 3 friends the text is "3" followed by the
        // people string.
        groupHolder.contentNumView.setText(String.valueOf(friendsByGroup.get(groups.get(groupPosition)).size())+mContext.getString(R.string.people));

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        ChildrenHolder childrenHolder;
        if(convertView == null){
            childrenHolder = new ChildrenHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_childmember,null);
            childrenHolder.chooseTagView = (ImageView) convertView.findViewById(R.id.chooseTag);
            childrenHolder.nameView = (TextView) convertView.findViewById(R.id.name);
            childrenHolder.avatarView = (CircleImageView) convertView.findViewById(R.id.tavater);

            convertView.setTag(childrenHolder);
        }else{
            childrenHolder = (ChildrenHolder) convertView.getTag();
        }
        FriendProfile friendProfile =
                (FriendProfile) getChild(groupPosition, childPosition);
        childrenHolder.nameView.setText(friendProfile.getName());
        // Logged only when there is a URL; the image load below runs either way.
        if(!TextUtils.isEmpty(friendProfile.getAvatarUrl())){
            Log.i("avatar", friendProfile.getAvatarUrl());
        }
        //图片与选项匹配并加载
        Glide.with(mContext).load(friendProfile.getAvatarUrl()).apply(options).into(childrenHolder.avatarView);

        // GONE removes the mark's space outside select mode. Both this line and the next run on
        // every bind, so recycled rows are reset.
        childrenHolder.chooseTagView.setVisibility(selectMode ?View.VISIBLE:View.GONE);
        childrenHolder.chooseTagView.setImageResource(friendProfile.isSelected()? R.drawable.selected: R.drawable.unselected);

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child clicks reach the list's child click listener.
        return true;
    }

    class GroupHolder{
        public TextView groupNameView;
        public TextView contentNumView;
        public ImageView chooseTagView;
    }

    class ChildrenHolder{
        public TextView nameView;
        public CircleImageView avatarView;
        public ImageView chooseTagView;
    }
}
