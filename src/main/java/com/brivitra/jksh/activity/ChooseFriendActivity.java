/*
 * Lets the user pick friends from the grouped friend list and returns their identifiers. Ids
 * passed in the "selected" extra are marked selected up front and locked: tapping them does
 * nothing, and they are not included in the result. Taps on any other friend toggle it in
 * selectedFriends, and the title action returns those ids under "select" with RESULT_OK, but only
 * when at least one is chosen. The selection flags are stored on the FriendProfile objects from
 * FriendshipInfo, so onDestroy clears them on both lists.
 */
package com.brivitra.jksh.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.brivitra.jksh.R;
import com.brivitra.jksh.adapters.ExpandGroupListAdapter;
import com.brivitra.jksh.model.FriendProfile;
import com.brivitra.jksh.model.FriendshipInfo;
import com.brivitra.jksh.ui.TemplateTitle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ChooseFriendActivity extends Activity {

    private ExpandGroupListAdapter groupListAdapter;
    private ExpandableListView groupListView;
    /**
     * Friends chosen in this screen, in the order they were first selected; this list becomes the
     * result.
     */
    private List<FriendProfile> selectedFriends = new ArrayList<>();
    private List<String> selectedIdentifiers = new ArrayList<>();
    /**
     * Profiles that were preselected through the "selected" extra; taps on these are ignored.
     */
    private List<FriendProfile> preselectedFriends = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_friend);
        final TemplateTitle title = findViewById(R.id.chooseTitle);
        // When the extra is absent, nothing is preselected.
        ArrayList<String> select = getIntent().getStringArrayListExtra("selected");
        if (select != null){
            selectedIdentifiers.addAll(select);
        }
        title.setMoreTextAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty choice shows a toast and keeps the screen open.
                if (selectedFriends.size() == 0){
                    Toast.makeText(ChooseFriendActivity.this,getString(R.string.choose_need_one),Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                intent.putStringArrayListExtra("select",collectSelectedIdentifies());
                setResult(RESULT_OK,intent);
                finish();
            }
        });

        final Map<String, List<FriendProfile>> friendsAsGroups = FriendshipInfo.getInstance().getFriends();
        // Each preselected id is looked up in every group, and every matching profile is flagged
        // and added to preselectedFriends.
        for (String identify : selectedIdentifiers){
            for (String group : friendsAsGroups.keySet()){
                for (FriendProfile profile : friendsAsGroups.get(group)){
                    if (identify.equals(profile.getIdentify())){
                        profile.setIsSelected(true);
                        preselectedFriends.add(profile);
                    }
                }
            }
        }

        groupListView = findViewById(R.id.groupList);
        groupListAdapter = new ExpandGroupListAdapter(ChooseFriendActivity.this, FriendshipInfo.getInstance().getGroups(), friendsAsGroups,true);
        groupListView.setAdapter(groupListAdapter);
        groupListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Maps the tapped position back to a profile through the same group order that the
                // adapter was given.
                FriendProfile profile = friendsAsGroups.get(FriendshipInfo.getInstance().getGroups().get(groupPosition)).get(childPosition);
                if (preselectedFriends.contains(profile)){
                    return false;
                }
                toggleFriendSelection(profile);
                groupListAdapter.notifyDataSetChanged();
                return false;
            }
        });
        groupListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Clears the flags on the shared profiles so that the next screen using them does not see
        // stale selections.
        for (FriendProfile profile : selectedFriends){
            profile.setIsSelected(false);
        }
        for (FriendProfile profile : preselectedFriends){
            profile.setIsSelected(false);
        }
    }

    private void toggleFriendSelection(FriendProfile profile){
        // List membership is updated from the current flag before the flag is flipped, so the list
        // and the flags stay in step.
        if (profile.isSelected()){
            selectedFriends.remove(profile);
        } else {
            selectedFriends.add(profile);
        }
        profile.setIsSelected(!profile.isSelected());
    }

    /**
     * Returns the identifiers in selection order; an empty selection gives an empty list.
     */
    private ArrayList<String> collectSelectedIdentifies(){
        ArrayList<String> msgs = new ArrayList<>();
        Iterator it = selectedFriends.iterator();
        while (it.hasNext()){
            FriendProfile profile = (FriendProfile) it.next();
            msgs.add(profile.getIdentify());
        }
        return msgs;
    }
}
