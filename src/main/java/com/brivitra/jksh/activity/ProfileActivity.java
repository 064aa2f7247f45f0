/*
 * Shows a friend's name, id and avatar, read from the FriendshipInfo cache by the id in the extra
 * "identify".
 */
package com.brivitra.jksh.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brivitra.jksh.R;
import com.brivitra.jksh.model.FriendProfile;
import com.brivitra.jksh.model.FriendshipInfo;

/**
 * 好友资料: the friend named by the extra "identify".
 */
public class ProfileActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        String identify = getIntent().getStringExtra("identify");
        // null when the id is not a friend in the cache; then the id stands in as the name and no
        // avatar URL is passed to Glide.
        FriendProfile profile = FriendshipInfo.getInstance().getProfile(identify);
        ((TextView) findViewById(R.id.tv_name)).setText(profile == null ? identify : profile.getName());
        ((TextView) findViewById(R.id.tv_id)).setText(getString(R.string.profile_id, identify));
        // The default avatar drawable stands in while the face URL loads.
        Glide.with(this).load(profile == null ? null : profile.getAvatarUrl())
                .apply(new RequestOptions().placeholder(R.drawable.icon_avatar))
                .into((ImageView) findViewById(R.id.avatar));
    }
}
