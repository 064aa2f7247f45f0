/*
 * Shows a paged list of promoted people from the promotion presenter. onCreateView reads the type
 * and number arguments, wires the list and its listeners, then creates the presenter and asks for
 * page 1; refresh and load-more reuse that request with another page. Every answer comes back
 * through showGeneralizeUser, which stores the page count, replaces or extends the items list the
 * adapter shows, and closes both the refresh and load indicators.
 */
package com.brivitra.benefit.fragment.promotion;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivitra.benefit.R;
import com.brivitra.benefit.adapter.PromotionResultAdapter;
import com.brivitra.benefit.bean.promotion.RespGeneralizeUser;
import com.brivitra.benefit.contract.promotion.PromotionContract;
import com.brivitra.benefit.presenter.promotion.PromotionPresenter;
import com.design.library.BaseQuickAdapter;
import com.design.library.listener.OnItemClickListener;
import com.lansaza.router.provider.BenefitIntent;
import com.lansaza.view.refreshload.EasyRefreshLayout;

import java.util.ArrayList;

/**
 * The member tab of 推广结果: the members I promoted at a level (number), a page at a time, with
 * refresh, load-more and the empty state. A user's row (role number starting with 1) opens the
 * user's detail, any other row the member's.
 */
public class PromotionFragment extends Fragment implements PromotionContract.IGeneralizeUserView {

    private static final int PAGE_SIZE = 10;

    /** 1 the members (delegates and members), 2 the buyers. */
    private int type;
    private String number;
    private int page = 1;
    /**
     * Zero until the first answer arrives, so a load-more before then finds page 1 not below 0 and
     * stops loading.
     */
    private int totalPage;
    private PromotionPresenter presenter;
    private EasyRefreshLayout easylayout;
    private PromotionResultAdapter resultAdapter;
    private View emptyView;
    /**
     * The adapter is built over this very list, so the rows change by editing it in place rather
     * than by replacing it.
     */
    private final ArrayList<RespGeneralizeUser.DataBean.ItemsBean> items = new ArrayList<>();

    public static Fragment newInstance(String levelNumber) {
        return withArguments(new PromotionFragment(), 1, levelNumber);
    }

    /**
     * Package-private so the buyer tab can reuse it with its own type; onCreateView reads both
     * arguments back, so a fragment made without them fails there.
     */
    static Fragment withArguments(Fragment fragment, int type, String number) {
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        arguments.putString("number", number);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_promotion, container, false);
        type = getArguments().getInt("type");
        number = getArguments().getString("number");
        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        easylayout = view.findViewById(R.id.easylayout);
        resultAdapter = new PromotionResultAdapter(items);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(resultAdapter);
        emptyView = inflater.inflate(R.layout.layout_status_layout_manager_empty, recyclerView, false);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View row, int position) {
                Bundle bundle = new Bundle();
                bundle.putLong("userId", items.get(position).getUserId());
                // The role number decides the screen: one starting with "1" opens the user detail,
                // one such as "2..." the member detail.
                if (items.get(position).getRoleNumber().startsWith("1")) {
                    BenefitIntent.startUserDetail(bundle);
                } else {
                    BenefitIntent.startMemberDetail(bundle);
                }
            }
        });
        easylayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // With totalPage 3, load-more on page 2 asks for page 3; on page 3 it only tells
                // the layout there is nothing more.
                if (page < totalPage) {
                    page++;
                    presenter.requestGeneralizeUser(type, page, PAGE_SIZE, number);
                } else {
                    easylayout.loadNothing();
                }
            }

            @Override
            public void onRefreshing() {
                // Resetting to 1 also makes the answer replace the rows instead of appending them.
                page = 1;
                presenter.requestGeneralizeUser(type, page, PAGE_SIZE, number);
            }
        });
        // Created after the listeners are set; they read presenter only when an event fires, and
        // the same id 1064 registers this view.
        presenter = new PromotionPresenter(getContext(), 1064);
        presenter.attachView(1064, this);
        presenter.requestGeneralizeUser(type, page, PAGE_SIZE, number);
        return view;
    }

    /** Page 1 replaces the rows, a later page is added below them. */
    @Override
    public void showGeneralizeUser(RespGeneralizeUser generalizeUser) {
        if (generalizeUser.getData() == null) {
            return;
        }
        totalPage = generalizeUser.getData().getTotalPage();
        if (page == 1) {
            items.clear();
        }
        if (generalizeUser.getData().getItems() != null) {
            items.addAll(generalizeUser.getData().getItems());
        }
        // Footers are cleared on each answer, and the empty view is put back only when no rows
        // remain.
        resultAdapter.removeAllFooterView();
        if (items.isEmpty()) {
            resultAdapter.addStatus(emptyView);
        }
        easylayout.refreshComplete();
        easylayout.closeLoadView();
    }
}
