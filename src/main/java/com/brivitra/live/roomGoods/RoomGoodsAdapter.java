/*
 * Binds each room goods item into a row showing its 1-based rank, name, price with a yuan sign,
 * stock and a rounded image, and turns the up and down arrows into move requests. The adapter
 * reorders nothing itself. It reports the tapped row and the target row to the RoomGoodsPosition
 * listener, which must be set before any arrow is tapped. The owner then swaps its list and
 * refreshes.
 */
package com.brivitra.live.roomGoods;

import android.view.View;
import android.widget.ImageView;

import android.support.annotation.Nullable;

import com.design.library.BaseQuickAdapter;
import com.design.library.BaseViewHolder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.lansaza.core.image.ImageLoader;
import com.brivitra.live.R;

import java.util.List;

public class RoomGoodsAdapter extends BaseQuickAdapter<RoomGoodsData.ItemsBean, BaseViewHolder> {

    private RoomGoodsPosition roomGoodsPosition;

    public RoomGoodsAdapter(@Nullable List<RoomGoodsData.ItemsBean> data) {
        super(R.layout.live_item_room_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomGoodsData.ItemsBean item) {
        // The rank comes from the adapter position, so after a swap and a full refresh the numbers
        // follow the new order.
        helper.setText(R.id.iv_goods_onumber, helper.getAdapterPosition() + 1 + "");
        helper.setText(R.id.tv_goods_title, item.getGoodsName());
        helper.setText(R.id.tv_goods_price, "¥" + item.getCurrentPrice());
        helper.setText(R.id.tv_goods_stock, "库存：" + item.getPutawayFrost());

        helper.getView(R.id.iv_icon_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At the top row the target equals the current position: row 0 reports (0, 0),
                // while row 3 reports (3, 2).
                roomGoodsPosition.goodsPosition(helper.getAdapterPosition(),helper.getAdapterPosition()==0?0:helper.getAdapterPosition()-1);

            }
        });
        helper.getView(R.id.iv_icon_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At the last row the target stays put: with 5 items, row 4 reports (4, 4), while
                // row 1 reports (1, 2).
                roomGoodsPosition.goodsPosition(helper.getAdapterPosition(),helper.getAdapterPosition()==getData().size()-1?helper.getAdapterPosition():helper.getAdapterPosition()+1);

            }
        });
        ImageView view = helper.getView(R.id.iv_goods_image);

        // Loads the goods image into the row through Glide's RoundedCorners transform with a
        // radius of 5 pixels; the drawable resource is passed alongside.
        ImageLoader.getInstance().loadUrlWithTransform(mContext, item.getGoodsImages(), view, R.drawable.live_bg_round_20_b24a4a4a, new RoundedCorners(5));

    }

    /**
     * Callback that receives the tapped row and the row it should move to, both as 0-based adapter
     * positions.
     */
    public interface RoomGoodsPosition{
        public  void  goodsPosition(int oldPostion,int postion);
    }

    public void setRoomGoodsPosition(RoomGoodsPosition roomGoodsPosition) {
        this.roomGoodsPosition = roomGoodsPosition;
    }
}
