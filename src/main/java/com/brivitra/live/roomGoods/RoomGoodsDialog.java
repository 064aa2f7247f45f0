/*
 * Bottom dialog that lists the goods of one live room. bindView wires the views, creates the
 * presenter and an adapter over the shared roomGoods list, then asks the presenter to load. An
 * arrow tap goes through the presenter to the server, and only on success does it come back as
 * sortGoodsView, which swaps two entries in that same list and refreshes. Because the adapter
 * holds roomGoods itself, the list is changed in place and never replaced.
 */
package com.brivitra.live.roomGoods;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.brivitra.live.R;
import com.brivitra.live.util.BaseBottomDialog;

import java.util.ArrayList;
import java.util.List;

public class RoomGoodsDialog extends BaseBottomDialog implements RoomGoodsContract.RoomGoodsView {
    private TextView tv_goods_num;
    private LinearLayout ll_no_goods;
    private RecyclerView rv_goods;
    private String liveId;
    private RoomGoodsAdapter roomGoodsAdapter;

    /**
     * Backing list shared with the adapter; it is cleared and refilled, never reassigned, so the
     * adapter keeps seeing the current items.
     */
    private ArrayList<RoomGoodsData.ItemsBean> roomGoods = new ArrayList<>();
    private RoomGoodsPresenter roomGoodsPresenter;

    public RoomGoodsDialog(String liveId) {
        this.liveId = liveId;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.live_dialog_room_goods;
    }

    @Override
    public void bindView(View view) {


        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_goods_num = view.findViewById(R.id.tv_goods_num);
        ll_no_goods = view.findViewById(R.id.ll_no_goods);
        rv_goods = view.findViewById(R.id.rv_goods);

        // The presenter constructor calls setPresenter on this dialog, which does nothing here, so
        // the reference is kept in roomGoodsPresenter instead.
        roomGoodsPresenter = new RoomGoodsPresenter(this);

        roomGoodsAdapter = new RoomGoodsAdapter(roomGoods);
        roomGoodsAdapter.setRoomGoodsPosition(new RoomGoodsAdapter.RoomGoodsPosition() {
            @Override
            public void goodsPosition(int oldPostion, int postion) {

                // The goods codes are read from the row being moved, before any swap, so the
                // request names the item that changes place.
                roomGoodsPresenter.sortGoods(liveId,roomGoods.get(oldPostion).getGoodsCode(),roomGoods.get(oldPostion).getGoodsStandardCode(),oldPostion,postion);
            }
        });
        rv_goods.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_goods.setAdapter(roomGoodsAdapter);

        roomGoodsPresenter.getGoods(liveId);
    }

    @Override
    public void setPresenter(RoomGoodsContract.Presenter presenter) {

    }

    @Override
    public void goodsBindingData(List<RoomGoodsData.ItemsBean> roomGoodsData) {

        // An empty list hides the list and shows the empty state; the presenter also sends an
        // empty list when loading fails. In that case the count label and any earlier items are
        // left as they were.
        if (roomGoodsData.size() != 0) {
            roomGoods.clear();
            roomGoods.addAll(roomGoodsData);
            // For example, 12 items make the label read 相关商品(12).
            tv_goods_num.setText(String.format("相关商品(%d)", roomGoodsData.size()));
            roomGoodsAdapter.notifyDataSetChanged();
        } else {

            rv_goods.setVisibility(View.GONE);
            ll_no_goods.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void sortGoodsView(int oldPostion, int postion) {
        // Swaps two entries. When both positions are equal, as when the top row moves up, the list
        // stays the same but is still refreshed.
        RoomGoodsData.ItemsBean oldBean = roomGoods.get(oldPostion);
        RoomGoodsData.ItemsBean postionBean = roomGoods.get(postion);

        roomGoods.set(oldPostion,postionBean);
        roomGoods.set(postion,oldBean);

        roomGoodsAdapter.notifyDataSetChanged();
    }
}
