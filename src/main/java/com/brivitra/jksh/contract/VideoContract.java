/*
 * Declares action codes and view callbacks for fetching an upload signature and posting a video
 * upload.
 */
package com.brivitra.jksh.contract;

import com.brivitra.jksh.model.Sign;
import com.brivitra.jksh.model.UploadVideo;
import com.lansaza.mvp.view.BaseView;

public interface VideoContract {

    interface VideoAction{
        /**
         * These numbers also appear in FriendContract and PacketContract with different meanings.
         */
        int ACTION_UPLOAD_VIDEO = 5002;
        int ACTION_GET_SIGN = 5003;
    }

    interface IUploadvideo extends BaseView{
        void onUploadVideo(UploadVideo  uploadVideo);
    }

    interface IGetsign extends BaseView{
        void onGetSign(Sign sign);
    }
}
