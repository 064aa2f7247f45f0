/*
 * Calls the live API for the room goods dialog: it loads the first page of goods for a room and
 * sends one item's new sort position. Both requests carry the value stored in SPUtils under
 * "token" as the Authorization header, or an empty string if none is stored. A failed load is
 * reported to the view as an empty list, and a failed sort is dropped, so the dialog's order
 * changes only after the server accepts a move.
 */
package com.brivitra.live.roomGoods;

import com.fairytail.common.util.SPUtils;
import com.fairytail.http.EasyHttp;
import com.fairytail.http.callback.SimpleCallBack;
import com.fairytail.http.exception.ApiException;
import com.fairytail.http.model.HttpHeaders;
import com.fairytail.http.request.GetRequest;

import java.util.ArrayList;

public class RoomGoodsPresenter implements RoomGoodsContract.Presenter {


    private RoomGoodsContract.RoomGoodsView mView;

    /**
     * Registers itself with the view as soon as it is constructed.
     */
    public RoomGoodsPresenter(RoomGoodsContract.RoomGoodsView mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getGoods(String liveId) {

        // Asks only for page 1, with a page size of 20.
        GetRequest request = EasyHttp.get("xmtzx/v1.0/app/live/goodsList")
                .baseUrl("https://live-api.example/")
                .params("liveId", liveId)
                .params("currentPage", String.valueOf(1))
                .params("pageSize", String.valueOf(20))
                .headers(new HttpHeaders("Authorization", SPUtils.getInstance().getString("token","")));
        request.execute(new SimpleCallBack<RoomGoodsData>() {
            @Override
            public void onError(ApiException e) {

                ArrayList<RoomGoodsData.ItemsBean> goodsBeans = new ArrayList<>();

                mView.goodsBindingData(goodsBeans);
            }

            @Override
            public void onSuccess(RoomGoodsData roomGoodsData) {
                mView.goodsBindingData(roomGoodsData.getItems());
            }
        });

    }

    @Override
    public void sortGoods(String liveId, String goodsCode, String goodsStandardCode, int oldPostion, int postion) {

        // The sort value sent is the target position as a decimal string, the same 0-based index
        // the adapter reported; for example, moving row 3 up sends "2".
        GetRequest request =  EasyHttp.get("xmtzx/v1.0/app/live/updateGoodsSort")
                .baseUrl("https://live-api.example/")
                .params("liveId",liveId)
                .params("goodsCode",goodsCode)
                .params("goodsStandardCode",goodsStandardCode)
                .params("sort",String.valueOf(postion))
                .headers(new HttpHeaders("Authorization", SPUtils.getInstance().getString("token","")));

        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String o) {

                // oldPostion and postion are the method's own arguments, so the view swaps the
                // same pair that the request named.
                mView.sortGoodsView(oldPostion,postion);
            }

            @Override
            public void onError(ApiException e) {

            }
        });


    }
}
