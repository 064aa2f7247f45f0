/*
 * Shows ProfileSummary entries as group rows with an avatar, a name and a member count. Rows are
 * recycled through a ViewHolder kept in the view tag. Glide loads each avatar using one shared
 * RequestOptions.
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

public class ProfileGroupAdapter extends ArrayAdapter<ProfileSummary> {

    private int resourceId;
    private ViewHolder viewHolder;
    private View view;
    /**
     * Shared by all rows; the default avatar shows while the remote image loads.
     */
    private RequestOptions options = new RequestOptions().placeholder(R.drawable.icon_avatar);
    public ProfileGroupAdapter(Context context, int textViewResourceId, List<ProfileSummary> objects) {
        super(context, textViewResourceId, objects);
        resourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView != null) {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        } else {
            // Only new rows are inflated and have their children looked up; recycled rows reuse
            // the tagged holder.
            view = LayoutInflater.from(getContext()).inflate(this.resourceId, null);
            viewHolder = new ViewHolder();
            viewHolder.avatarView = (CircleImageView) view.findViewById(R.id.avatar);
            viewHolder.nameView = (TextView) view.findViewById(R.id.name);
            viewHolder.descriptionView = (TextView) view.findViewById(R.id.description);
            view.setTag(viewHolder);
        }
        final ProfileSummary summary = getItem(position);
        // Glide's into() replaces any earlier request on this ImageView, so a recycled row won't
        // show the previous item's avatar.
        Glide.with(getContext()).load(summary.getAvatarUrl()).apply(options).into(viewHolder.avatarView);
        viewHolder.nameView.setText(summary.getName());
        // Member count with the 人 (people) suffix, for example 12 becomes 12人.
        viewHolder.descriptionView.setText(summary.getMumberNum() + "人");
        return view;
    }

    public class ViewHolder {
        public ImageView avatarView;
        public TextView nameView;
        public TextView descriptionView;
    }
}
