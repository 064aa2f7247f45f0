/*
 * Displays one red packet and the list of people who claimed it. The packet arrives as a
 * serializable intent extra, and a header view shows the sender's name, avatar and packet title.
 * At start it registers two PacketPresenter instances under separate action keys. It then sends an
 * open request with a JSON body and requests the packet's records. The onOpenPacket and
 * onGetPacket callbacks fill the header's amount and count views and append receivers to the list
 * the adapter was built with.
 */
package com.brivitra.jksh.activity.customview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.brivitra.jksh.R;
import com.brivitra.jksh.adapters.RepHistoryAdapter;
import com.brivitra.jksh.contract.PacketContract;
import com.brivitra.jksh.contract.PacketContract.PacketAction;
import com.brivitra.jksh.model.OpenPacket;
import com.brivitra.jksh.model.Packets;
import com.brivitra.jksh.model.RedPacket;
import com.brivitra.jksh.model.RepOpen;
import com.brivitra.jksh.presenter.PacketPresenter;
import com.lansaza.mvp.activity.BaseActivity;
import com.lansaza.view.toolbar.utils.AppUtils;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RedPActivity extends BaseActivity implements PacketContract.IGetPacket, PacketContract.IOpenPacket {
    /**
     * Intent extra key for the RedPacket; initView reads it straight away, so callers must always
     * supply it.
     */
    public static final String EXTRA_RED_PACKET = "redp";

    private RedPacket redPacket;
    /**
     * Header views: createHeaderView assigns them, and the presenter callbacks write to them
     * later.
     */
    ImageView ivAvatar;
    TextView tv_name;
    TextView tvRep;
    TextView tvMoney;
    TextView tv_count;
    TextView tvClose;
    private RepHistoryAdapter adapter;
    private RelativeLayout rlMoney;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    RequestOptions options = new RequestOptions()
            .placeholder(R.drawable.icon_avatar)
            .circleCrop();

    /**
     * Passed to the adapter in initView; onGetPacket appends to this same list and then notifies
     * the adapter.
     */
    ArrayList<Packets.DataBean.ReceivedDtosBean> receivedList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_package;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {


        // Must be read before createHeaderView, which uses it to fill the name and title views.
        redPacket = (RedPacket) getIntent().getSerializableExtra(EXTRA_RED_PACKET);

        recycler.setLayoutManager(new LinearLayoutManager(this));

        adapter = new RepHistoryAdapter(receivedList);

        // Building the header here ensures every header view field is assigned before either
        // request below is sent.
        adapter.addHeaderView(createHeaderView());

        recycler.setAdapter(adapter);

        // Each presenter is stored under its own action key and attached with this activity as the
        // view for that action.
        addPresenter(PacketAction.ACTION_OPEN_PACKET, new PacketPresenter(this, PacketAction.ACTION_OPEN_PACKET)).attachView(PacketAction.ACTION_OPEN_PACKET,this);
        addPresenter(PacketAction.ACTION_GET_PACKETS, new PacketPresenter(this, PacketAction.ACTION_GET_PACKETS)).attachView(PacketAction.ACTION_GET_PACKETS,this);

        RepOpen repOpen = new RepOpen();

        repOpen.groupId = redPacket.getGroupId();

        repOpen.packageId = redPacket.getId();

        repOpen.type = 1;

        String json = new Gson().toJson(repOpen);

        // The open request body is the JSON form of groupId, packageId and type; the records
        // request below passes the same two ids and the same value 1.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),json);

        getPresenter(PacketAction.ACTION_OPEN_PACKET, PacketPresenter.class).openPacket(body);

        getPresenter(PacketAction.ACTION_GET_PACKETS, PacketPresenter.class).getPacket(redPacket.getGroupId(), redPacket.getId(), 1);

    }

    private View createHeaderView() {
        // Inflated against the recycler's parent so its layout params resolve, but not attached,
        // because the adapter adds it as a header.
        View view = getLayoutInflater().inflate(R.layout.header_red_package, (ViewGroup) recycler.getParent(), false);

        ivAvatar = view.findViewById(R.id.avatar);

        rlMoney = view.findViewById(R.id.rl_money);

        tv_name = view.findViewById(R.id.tv_name);

        tvRep = view.findViewById(R.id.tv_rep);

        tvMoney = view.findViewById(R.id.tv_money);

        tv_count = view.findViewById(R.id.tv_count);

        tvClose = view.findViewById(R.id.tv_close);

        tv_name.setText(redPacket.getNickName());

        tvRep.setText(redPacket.getPacketName());

        Glide.with(this).load("http://media-bucket.example/" + redPacket.getAvatar()).apply(options).into(ivAvatar);

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        return view;
    }

    @Override
    public void onOpenPacket(OpenPacket openPacket) {

        // Only codes below 400 are handled; any other response leaves the header unchanged.
        if (openPacket.getCode() < 400) {

            // Non-empty data is shown as the claimed amount; empty data hides the whole money row.
            if (!TextUtils.isEmpty(openPacket.getData())) {

                tvMoney.setText(openPacket.getData());
                rlMoney.setVisibility(View.VISIBLE);

            } else {
                rlMoney.setVisibility(View.GONE);
            }


        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        AppUtils.setupStatusBar(getWindow());
        AppUtils.setupNavigationBar(getWindow());
    }

    @Override
    public void onGetPacket(Packets packets) {
        if (packets.getCode() < 400) {

            // For example, remainSize 2 and size 5 produce "剩余红包数量2个红包,共5个红包".
            tv_count.setText("剩余红包数量" + packets.getData().getRedPacketVo().getRemainSize() +"个红包,共" + packets.getData().getRedPacketVo().getSize() + "个红包");

            // A positive timeConsuming replaces that text with the remaining count and the number
            // of seconds it took for the packet to be emptied.
            if(packets.getData().getTimeConsuming()>0){

                tv_count.setText(packets.getData().getRedPacketVo().getRemainSize() +"个红包," +packets.getData().getTimeConsuming() + "秒被抢光");

            }

            // Receivers are appended rather than replacing the list, so a second response would
            // add its entries after the first one's.
            receivedList.addAll(packets.getData().getReceivedDtos());

            adapter.notifyDataSetChanged();


        }
    }
}
