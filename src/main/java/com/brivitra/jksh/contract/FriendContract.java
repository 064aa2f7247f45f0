/*
 * Groups the action codes and view callbacks for friend operations; each view interface receives
 * the parsed result of one request.
 */
package com.brivitra.jksh.contract;

import com.brivitra.jksh.model.allLevel;
import com.peltalin.app.model.BaseResponse;
import com.lansaza.mvp.view.BaseView;

public interface FriendContract {

    interface FriendAction{
        /**
         * Codes 5002 and 5003 also appear in PacketContract and VideoContract, where they mean
         * other actions.
         */
        int ACTION_QUERY_FRIENDS = 5001;
        int ACTION_IMPORT_FRIENDS = 5002;
        int ACTION_DEFRIEND = 5003;
    }

    interface IDefriends extends BaseView {
        void onDefriend(BaseResponse baseResponse);
    }

    interface IImportFriends extends BaseView {
        void onImportFriends(BaseResponse baseResponse);
    }

    interface IAllLevel extends BaseView {
        void onAllLevel(allLevel allLevel);
    }
}
