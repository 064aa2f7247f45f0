/*
 * Shows ProfileSummary entries as person rows with an avatar, a name and an account line built
 * from the identify value. Rows are recycled through a ViewHolder stored in the view tag. Glide
 * loads avatars with a shared placeholder option.
 */
package com.brivitra.jksh.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brivitra.jksh.R;
import com.brivitra.jksh.model.ProfileSummary;
import com.brivitra.jksh.ui.CircleImageView;

import java.util.List;

public class ProfileSummaryAdapter extends ArrayAdapter<ProfileSummary> {
    private int resourceId;
    private ViewHolder viewHolder;
    private View view;
    /**
     * One options object for all rows; the default avatar drawable shows until the remote image
     * arrives.
     */
    private RequestOptions options = new RequestOptions().placeholder(R.drawable.icon_avatar);

    public ProfileSummaryAdapter(Context context, int textViewResourceId, List<ProfileSummary> objects) {
        super(context, textViewResourceId, objects);
        resourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView != null) {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(getContext()).inflate(this.resourceId, null);
            viewHolder = new ViewHolder();
            viewHolder.avatarView = (CircleImageView) view.findViewById(R.id.avatar);
            viewHolder.nameView = (TextView) view.findViewById(R.id.name);
            viewHolder.descriptionView = (TextView) view.findViewById(R.id.description);

            // The holder is stored on the view so getView can get it back when the ListView hands
            // this row back as convertView.
            view.setTag(viewHolder);
        }
        final ProfileSummary summary = getItem(position);
        Glide.with(getContext()).load(summary.getAvatarUrl()).apply(options).into(viewHolder.avatarView);
        // Set visible on every bind, so the account line shows even if the layout or earlier code
        // hid the description.
        viewHolder.descriptionView.setVisibility(View.VISIBLE);
        viewHolder.nameView.setText(summary.getName());
        // 账号: means account, so identify abc shows as 账号:abc.
        viewHolder.descriptionView.setText("账号:" + summary.getIdentify());
        return view;
    }

    public class ViewHolder {
        public ImageView avatarView;
        public TextView nameView;
        public TextView descriptionView;
    }
}
