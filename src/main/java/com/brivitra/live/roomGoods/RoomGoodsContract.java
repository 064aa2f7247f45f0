/*
 * Pairs the room goods dialog with its presenter: the presenter loads and reorders a live room's
 * goods, then calls the view back to show the list or to swap two rows.
 */
package com.brivitra.live.roomGoods;

import com.brivitra.live.BasePresenter;
import com.brivitra.live.BaseView;

import java.util.List;

public class RoomGoodsContract {

    public interface Presenter extends BasePresenter {
        void getGoods(String liveId);
        void sortGoods(String liveId,String goodsCode,String goodsStandardCode,int oldPostion,int postion);
    }

    public interface RoomGoodsView extends BaseView<Presenter> {
        void goodsBindingData(List<RoomGoodsData.ItemsBean> roomGoodsData);
        void  sortGoodsView(int oldPostion,int postion);
    }
}
