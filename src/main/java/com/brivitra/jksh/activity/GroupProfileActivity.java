/*
 * Shows a group's name and id, with the id taken from the extra "identify" and the name read from
 * the GroupInfo cache.
 */
package com.brivitra.jksh.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.brivitra.jksh.R;
import com.brivitra.jksh.model.GroupInfo;

/**
 * 群资料: the group named by the extra "identify".
 */
public class GroupProfileActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_profile);
        // An id that is not in the cache shows an empty name, since getGroupName returns "" for
        // it.
        String identify = getIntent().getStringExtra("identify");
        ((TextView) findViewById(R.id.tv_name)).setText(GroupInfo.getInstance().getGroupName(identify));
        ((TextView) findViewById(R.id.tv_id)).setText(getString(R.string.profile_id, identify));
    }
}
