/*
 * Binds friend-request entries (FriendFuture) into rows with an avatar, name, request message and
 * a status label chosen by the entry's type. Incoming requests get a blue agree label; tapping it
 * sends an accept request through FriendshipManagerPresenter. On success the entry switches to the
 * decided type and the list rebinds, so the row then shows the accepted text with no click
 * handler. Outgoing requests show a waiting label, and a failed accept is shown as a toast and
 * leaves the entry unchanged.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brivitra.jksh.R;
import com.brivitra.jksh.model.FriendFuture;
import com.brivitra.jksh.presenter.FriendshipManagerPresenter;
import com.brivitra.jksh.ui.CircleImageView;
import com.tencent.TIMFriendResult;
import com.tencent.TIMFutureFriendType;
import com.tencent.TIMValueCallBack;

import java.util.List;

public class FriendManageMessageAdapter extends ArrayAdapter<FriendFuture> {
    private int resourceId;
    /**
     * Scratch fields that each getView call overwrites for the row being bound.
     */
    private ViewHolder viewHolder;
    private View view;
    private RequestOptions options = new RequestOptions().placeholder(R.drawable.icon_avatar);

    public FriendManageMessageAdapter(Context context, int textViewResourceId, List<FriendFuture> objects) {
        super(context, textViewResourceId, objects);
        resourceId = textViewResourceId;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView != null) {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(getContext()).inflate(resourceId, null);
            viewHolder = new ViewHolder();
            viewHolder.avatarView = (CircleImageView) view.findViewById(R.id.avatar);
            viewHolder.nameView = (TextView) view.findViewById(R.id.name);
            viewHolder.descriptionView = (TextView) view.findViewById(R.id.description);
            viewHolder.statusView = (TextView) view.findViewById(R.id.status);
            view.setTag(viewHolder);
        }
        Resources resources = getContext().getResources();
        // Final so the click listener and the SDK callback below can capture it.
        final FriendFuture friendFuture = getItem(position);
        Glide.with(getContext()).load(friendFuture.getAvater()).apply(options).into(viewHolder.avatarView);
        viewHolder.nameView.setText(friendFuture.getName());
        viewHolder.descriptionView.setText(friendFuture.getMessage());
        // The color is reset to gray and the click handler cleared on every bind, and only the
        // incoming case sets blue and a handler, so a recycled row keeps neither.
        viewHolder.statusView.setTextColor(resources.getColor(R.color.text_gray1));
        viewHolder.statusView.setOnClickListener(null);
        // Only these three types set the status text; the color and click handler were already
        // reset above for every type.
        switch (friendFuture.getType()) {
            case TIM_FUTURE_FRIEND_PENDENCY_IN_TYPE:
                viewHolder.statusView.setText(resources.getString(R.string.newfri_agree));
                viewHolder.statusView.setTextColor(resources.getColor(R.color.text_blue1));
                viewHolder.statusView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FriendshipManagerPresenter.acceptFriendRequest(friendFuture.getIdentify(), new TIMValueCallBack<TIMFriendResult>() {
                            @Override
                            public void onError(int code, String desc) {
                                // The entry keeps its incoming type, so the agree label stays and
                                // the user can tap again.
                                Toast.makeText(getContext(), desc, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onSuccess(TIMFriendResult timFriendResult) {
                                onFriendResult(timFriendResult);
                            }

                            public void onFriendResult(TIMFriendResult result) {
                                // Changes the list item itself, then notifyDataSetChanged rebinds
                                // it into the decided case, which installs no click handler.
                                friendFuture.setType(TIMFutureFriendType.TIM_FUTURE_FRIEND_DECIDE_TYPE);
                                notifyDataSetChanged();
                            }
                        });
                    }
                });
                break;
            case TIM_FUTURE_FRIEND_PENDENCY_OUT_TYPE:
                viewHolder.statusView.setText(resources.getString(R.string.newfri_wait));
                break;
            case TIM_FUTURE_FRIEND_DECIDE_TYPE:
                viewHolder.statusView.setText(resources.getString(R.string.newfri_accept));
                break;
        }

        return view;
    }

    /**
     * Package-private fields, set only inside this adapter.
     */
    public class ViewHolder {
        ImageView avatarView;
        TextView nameView;
        TextView descriptionView;
        TextView statusView;
    }
}
