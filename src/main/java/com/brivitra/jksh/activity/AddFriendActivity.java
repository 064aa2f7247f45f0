/*
 * Sends a friend request through TIMFriendshipManager for the user whose id arrives in the intent,
 * with the typed text as greeting. The screen shows the name and id extras, and on success toasts
 * a confirmation and closes; on error it toasts the SDK's description and stays open for another
 * try.
 */
package com.brivitra.jksh.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brivitra.jksh.R;
import com.tencent.TIMCallBack;
import com.tencent.TIMFriendshipManager;

/**
 * 添加好友: asks the user of the extra "id" (shown as "name") to become a friend, with a word of
 * greeting.
 */
public class AddFriendActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friend);
        final String id = getIntent().getStringExtra("id");
        ((TextView) findViewById(R.id.tv_name)).setText(getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.tv_id)).setText(getString(R.string.profile_id, id));
        final EditText wording = findViewById(R.id.edt_wording);
        findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The greeting is read at tap time, so the text typed last is the one sent.
                TIMFriendshipManager.getInstance().addFriend(id, wording.getText().toString(), new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        Toast.makeText(AddFriendActivity.this, desc, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess() {
                        Toast.makeText(AddFriendActivity.this, getString(R.string.add_friend_sent), Toast.LENGTH_SHORT).show();
                        // finish runs only on success, so a failed request keeps the screen and
                        // its typed greeting.
                        finish();
                    }
                });
            }
        });
    }
}
