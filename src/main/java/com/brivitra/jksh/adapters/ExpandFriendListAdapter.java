/*
 * Backs a two-level expandable list: each group is a level DataBean and its children are that
 * bean's member list. Group headers show the level, the member count and an open or closed
 * indicator. Child rows show the nickname and avatar, plus a selected or unselected mark when the
 * adapter was built in select mode. The mark is read from each member's isSelected flag on every
 * bind, so a changed flag shows once the list redraws. Holders cached in view tags limit the
 * findViewById lookups to first inflation.
 */
package com.brivitra.jksh.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brivitra.jksh.R;
import com.brivitra.jksh.model.allLevel;
import com.brivitra.jksh.ui.CircleImageView;

import java.util.List;

/**
 * 按等级分组的成员展开折叠列表
 */
public class ExpandFriendListAdapter  extends BaseExpandableListAdapter {
    private Context mContext;
    private List<allLevel.DataBean> levels;
    /**
     * Fixed at construction; it decides whether child rows show the selection mark at all.
     */
    private boolean selectMode;
    //图片加载选项
    private RequestOptions options = new RequestOptions().placeholder(R.drawable.icon_avatar);

    public ExpandFriendListAdapter(Context mContext, List<allLevel.DataBean> levels, boolean selectMode){
        this.mContext = mContext;
        this.levels = levels;
        this.selectMode = selectMode;
    }

    @Override
    public int getGroupCount() {
        return levels.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        //每个分组内的成员个数
        return levels.get(groupPosition).getMemberInfoList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return levels.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Indexes straight into the member list, so both positions must be in range.
        return levels.get(groupPosition).getMemberInfoList().get(childPosition);
    }


    @Override
    public long getGroupId(int groupPosition) {
        // Group and child ids are all 0 and hasStableIds reports false, so the list does not track
        // rows by id.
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

        // Both branches set the indicator, so a recycled header never keeps the state of another
        // group.
        if(isExpanded){
            groupHolder.chooseTagView.setBackgroundResource(R.drawable.open);
        }else{
            groupHolder.chooseTagView.setBackgroundResource(R.drawable.close);
        }

        groupHolder.groupNameView.setText(levels.get(groupPosition).getLevel());
        // The count is built as a String by concatenation; for example, 5 members gives "5".
        // Passing the int itself to setText would be read as a resource id.
        groupHolder.contentNumView.setText(""+levels.get(groupPosition).getMemberInfoList().size());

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
        // The cast is needed because getChild returns Object. Reusing getChild keeps the index
        // lookup in one place.
        allLevel.DataBean.MemberInfoListBean friendProfile =
                (allLevel.DataBean.MemberInfoListBean) getChild(groupPosition, childPosition);
        childrenHolder.nameView.setText(friendProfile.getNickName());

        //图片与选项匹配并加载
        Glide.with(mContext).load(friendProfile.getAvatar()).apply(options).into(childrenHolder.avatarView);

        // GONE rather than INVISIBLE, so the mark's space is removed when selection is off.
        childrenHolder.chooseTagView.setVisibility(selectMode ? View.VISIBLE:View.GONE);
        // Set on every bind so a recycled row shows this member's flag, not the previous member's.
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
