/*
 * Shows pending group requests as list rows, one per GroupFuture, each with an avatar, a name, a
 * description, a remark and a status label. Each row's text depends on two things: whether the
 * pendency is a join application or an invitation, and whether the current user (UserInfo id) is
 * the sender or the target. Rows that are already handled show a gray agreed label. Unhandled rows
 * get a clickable agree label that calls accept on the pendency item. When accept succeeds, the
 * item is marked HANDLED_BY_SELF and the list is redrawn. Recycled rows keep their ViewHolder in
 * the view tag.
 */
package com.brivitra.jksh.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brivitra.jksh.R;
import com.brivitra.jksh.model.GroupFuture;
import com.brivitra.jksh.model.UserInfo;
import com.brivitra.jksh.ui.CircleImageView;
import com.tencent.TIMCallBack;
import com.tencent.TIMGroupPendencyGetType;
import com.tencent.TIMGroupPendencyHandledStatus;
import com.tencent.TIMGroupPendencyItem;

import java.util.List;

public class GroupManageMessageAdapter extends ArrayAdapter<GroupFuture> {

    /**
     * Layout inflated for every new row; it must contain the avatar, name, description, remark and
     * status ids looked up below.
     */
    private int resourceId;
    /**
     * Both fields are overwritten at the start of each getView call, so only the row currently
     * being bound uses them.
     */
    private ViewHolder viewHolder;
    private View view;

    public GroupManageMessageAdapter(Context context, int textViewResourceId, List<GroupFuture> objects) {
        super(context, textViewResourceId, objects);
        resourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView != null) {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        } else {
            // A null parent means the layout params come from the layout file alone; the ListView
            // attaches the row itself.
            view = LayoutInflater.from(getContext()).inflate(this.resourceId, null);
            viewHolder = new ViewHolder();
            viewHolder.avatarView = (CircleImageView) view.findViewById(R.id.avatar);
            viewHolder.nameView = (TextView) view.findViewById(R.id.name);
            viewHolder.descriptionView = (TextView) view.findViewById(R.id.description);
            viewHolder.remarkView = (TextView) view.findViewById(R.id.remark);
            viewHolder.statusView = (TextView) view.findViewById(R.id.status);
            view.setTag(viewHolder);
        }

        Resources res = getContext().getResources();
        // Declared final so the click listener below can call accept on this exact pendency, even
        // after the row is reused.
        final TIMGroupPendencyItem pendencyItem = getItem(position).getFutureItem();
        String user = pendencyItem.getFromUser();
        String target = pendencyItem.getToUser();
        if (pendencyItem.getPendencyType() == TIMGroupPendencyGetType.APPLY_BY_SELF) {
            // 入群申请
            if (user.equals(UserInfo.getInstance().getId())) {
                viewHolder.avatarView.setImageResource(R.drawable.head_group);
                viewHolder.nameView.setText(pendencyItem.getGroupId());
                viewHolder.descriptionView.setText(String.format("%s%s", res.getString(R.string.summary_me), res.getString(R.string.summary_group_apply)));
            } else {
                viewHolder.avatarView.setImageResource(R.drawable.head_other);
                viewHolder.nameView.setText(user);
                viewHolder.descriptionView.setText(String.format("%s%s", res.getString(R.string.summary_group_apply), pendencyItem.getGroupId()));
            }
            viewHolder.remarkView.setText(pendencyItem.getRequestMsg());
        } else {
            // Invitation branch: the target is the invited user and the from-user is the inviter.
            if (target.equals(UserInfo.getInstance().getId())) {
                viewHolder.avatarView.setImageResource(R.drawable.head_group);
                viewHolder.nameView.setText(pendencyItem.getGroupId());
                viewHolder.descriptionView.setText(String.format("%s%s%s", res.getString(R.string.summary_group_invite), res.getString(R.string.summary_me), res.getString(R.string.summary_group_add)));
            } else {
                viewHolder.avatarView.setImageResource(R.drawable.head_other);
                viewHolder.nameView.setText(target);
                // The literal TA sits between the invite and add strings to refer to the invited
                // third person.
                viewHolder.descriptionView.setText(String.format("%sTA%s%s", res.getString(R.string.summary_group_invite), res.getString(R.string.summary_group_add), pendencyItem.getGroupId()));
            }
            // In both invitation cases the remark names the inviter, which is the from-user.
            viewHolder.remarkView.setText(String.format("%s %s", res.getString(R.string.summary_invite_person), user));
        }

        // Handled by others and handled by self look the same; only NOT_HANDLED stays clickable.
        switch (getItem(position).getType()) {
            case HANDLED_BY_OTHER:
            case HANDLED_BY_SELF:
                viewHolder.statusView.setText(res.getString(R.string.agreed));
                viewHolder.statusView.setTextColor(res.getColor(R.color.text_gray1));
                // Clears any listener left by a recycled NOT_HANDLED row, so tapping an agreed row
                // cannot accept again.
                viewHolder.statusView.setOnClickListener(null);
                break;
            case NOT_HANDLED:
                viewHolder.statusView.setText(res.getString(R.string.agree));
                viewHolder.statusView.setTextColor(res.getColor(R.color.text_blue1));
                viewHolder.statusView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        pendencyItem.accept(null, new TIMCallBack() {
                            @Override
                            public void onError(int code, String desc) {
                                // Only this error code shows a toast (the already-a-member
                                // message); any other error shows nothing and leaves the row as
                                // agree.
                                if (code == 10013) {
                                    Toast.makeText(getContext(), getContext().getString(R.string.group_member_already), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onSuccess() {
                                // Uses the position captured when the row was bound, then redraws
                                // so the status switches to the gray agreed label.
                                getItem(position).setType(TIMGroupPendencyHandledStatus.HANDLED_BY_SELF);
                                notifyDataSetChanged();
                            }
                        });
                    }
                });
                break;
        }
        return view;
    }

    /**
     * Caches the five child views so recycled rows skip repeated findViewById calls.
     */
    public class ViewHolder {
        ImageView avatarView;
        TextView nameView;
        TextView descriptionView;
        TextView remarkView;
        TextView statusView;
    }
}
