/*
 * Lists the members of one IM group and hands the tapped one back to the caller. onCreate asks the
 * group manager for the members of the group whose id is in the extra "id", then asks the
 * friendship manager for those users' profiles. Each profile becomes a GroupMemberProfile in
 * members and its name a row in adapter, in the same order, so a row position indexes members. A
 * tap puts that member in the result under "data" with RESULT_OK and closes the screen.
 */
package com.brivitra.jksh.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.brivitra.jksh.R;
import com.brivitra.jksh.model.GroupMemberProfile;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMGroupManager;
import com.tencent.TIMGroupMemberInfo;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 群成员: the members of the group of the extra "id"; the one picked is returned as "data".
 */
public class GroupMemberActivity extends Activity {

    /**
     * Kept in step with adapter's rows: both are appended together, one entry per profile, so a
     * clicked position is always a valid index here.
     */
    private final List<GroupMemberProfile> members = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member);
        ListView list = findViewById(R.id.list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // GroupMemberProfile is Serializable, which lets it travel as an intent extra.
                intent.putExtra("data", members.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        TIMGroupManager.getInstance().getGroupMembers(getIntent().getStringExtra("id"), new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMGroupMemberInfo> infos) {
                List<String> ids = new ArrayList<>();
                for (TIMGroupMemberInfo info : infos) {
                    ids.add(info.getUser());
                }
                // Second request: member infos carry only user ids, so the names come from the
                // profiles of those ids.
                TIMFriendshipManager.getInstance().getUsersProfile(ids, new TIMValueCallBack<List<TIMUserProfile>>() {
                    @Override
                    public void onError(int code, String desc) {
                    }

                    @Override
                    public void onSuccess(List<TIMUserProfile> profiles) {
                        for (TIMUserProfile profile : profiles) {
                            GroupMemberProfile member = new GroupMemberProfile(profile);
                            members.add(member);
                            adapter.add(member.getName());
                        }
                    }
                });
            }
        });
    }
}
