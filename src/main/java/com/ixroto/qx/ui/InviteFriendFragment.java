/*
 * Shows one paged list of invite records and fills it from the shared mine presenter. onCreateView
 * builds the list once and requests page 1. Scrolling to the bottom requests the next page while
 * more remain. showData turns either answer type into three-column rows and either replaces or
 * appends them. mPage, mTotalPage and mLoading tie each request to its answer and keep requests
 * from overlapping.
 */
package com.ixroto.qx.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixroto.qx.R;
import com.ixroto.qx.base.BaseFragment;
import com.ixroto.qx.ui.mine.contract.MineContract;
import com.ixroto.qx.ui.mine.model.RewardBean;
import com.ixroto.qx.ui.mine.model.TractRewardBean;
import com.ixroto.qx.ui.mine.presenter.MinePresenter;
import com.ixroto.qx.utils.PreferencesUtil;
import com.ixroto.qx.utils.ToastUtil;
import com.scrollablelayout.ScrollableHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the invite screen's details, chosen by the "param1" argument: "0" lists the rewards
 * earned from invited users (getRewardList), "1" the cash-outs (getCashList). Pages of PAGE_SIZE
 * rows; the next one loads when the list is scrolled to its end. Its list is the container the
 * screen's ScrollableLayout scrolls once the header is gone.
 */
public class InviteFriendFragment extends BaseFragment<MinePresenter> implements MineContract.View, ScrollableHelper.ScrollableContainer {

    /**
     * Key of the argument read in onCreate; withType writes it under the same key.
     */
    private static final String ARG_PARAM1 = "param1";
    /**
     * Kept as a string because the presenter calls take the page size as text, like the page
     * number.
     */
    private static final String PAGE_SIZE = "10";

    /**
     * Only the exact value "0" selects the reward list; any other value, null included when no
     * arguments were set, selects the cash list.
     */
    private String mParam1;
    private View mView;
    private RecyclerView mRecyclerView;
    private TextView mEmpty;
    /**
     * Created with the fragment rather than with its view, so rows survive while the view is kept
     * across detach and reattach.
     */
    private final RowAdapter mAdapter = new RowAdapter();
    /**
     * The page last asked for; a page 1 answer replaces the rows, any other appends to them.
     */
    private int mPage = 1;
    /**
     * Comes from the latest answer's page count, or 1 if that count cannot be read. With a count
     * of "3", scrolling to the end loads page 2 and then page 3, and stops there because 3 < 3 is
     * false.
     */
    private int mTotalPage = 1;
    /**
     * True from a request until its answer or error. It stops onScrolled, which fires many times
     * while the list moves, from sending the same next-page request again.
     */
    private boolean mLoading;

    public static InviteFriendFragment newInstance(String param1) {
        return withType(new InviteFriendFragment(), param1);
    }

    /**
     * Generic so that a subclass instance comes back as its own type; the arguments are attached
     * before the fragment is used, which is what onCreate then reads.
     */
    protected static <F extends InviteFriendFragment> F withType(F fragment, String param1) {
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is kept with its rows while the pager detaches the page.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_invite_list, container, false);
            mEmpty = (TextView) mView.findViewById(R.id.tvInviteEmpty);
            mRecyclerView = (RecyclerView) mView.findViewById(R.id.rvInvite);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // canScrollVertically(1) is false only when the list cannot move further down,
                    // that is, when it has reached its last row.
                    if (!mLoading && mPage < mTotalPage && !recyclerView.canScrollVertically(1)) {
                        load(mPage + 1);
                    }
                }
            });
            // Runs only on the first view creation; a reattached page keeps its rows without
            // reloading.
            initData();
        }
        return mView;
    }

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void initData() {
        load(1);
    }

    /**
     * Loads the list again from its first page (after a cash-out); a page not yet shown loads when
     * its view is made.
     */
    public void refresh() {
        // Before the view exists this does nothing, because onCreateView will load page 1 anyway.
        if (mView != null) {
            load(1);
        }
    }

    private void load(int page) {
        // Stored before sending, so showData can tell from mPage whether an answer should replace
        // the rows or be appended to them.
        mPage = page;
        mLoading = true;
        // The user id and token are read again on each call, so a request always uses the values
        // stored at that moment.
        String userId = PreferencesUtil.getString(getActivity(), "userId");
        String token = PreferencesUtil.getString(getActivity(), "token");
        if ("0".equals(mParam1)) {
            mPresenter.getRewardList(userId, String.valueOf(page), PAGE_SIZE, token);
        } else {
            mPresenter.getCashList(userId, String.valueOf(page), PAGE_SIZE, token);
        }
    }

    /**
     * Takes a RewardBean or a TractRewardBean page; a null page (no data) counts as empty.
     */
    @Override
    public void showData(Object o) {
        // Cleared first, so the next scroll to the end can ask for another page whether or not
        // rows arrived.
        mLoading = false;
        // Both answer types are reduced to the same three strings (who or what, amount, time) that
        // RowAdapter binds by index.
        List<String[]> rows = new ArrayList<>();
        if (o instanceof RewardBean) {
            RewardBean bean = (RewardBean) o;
            mTotalPage = parsePages(bean.getTotalPage());
            if (bean.getList() != null) {
                for (RewardBean.ListBean item : bean.getList()) {
                    rows.add(new String[]{item.getRewardPhoneNumber(), item.getRewardAmount(), item.getRewardTime()});
                }
            }
        } else if (o instanceof TractRewardBean) {
            TractRewardBean bean = (TractRewardBean) o;
            mTotalPage = parsePages(bean.getCashTotalPage());
            if (bean.getCashList() != null) {
                for (TractRewardBean.CashListBean item : bean.getCashList()) {
                    rows.add(new String[]{item.getShowStatus(), item.getShowCashMoney(), item.getShowCreateTime()});
                }
            }
        }
        // Page 1 replaces the rows and every later page appends. An empty page 2 keeps the earlier
        // rows, so the empty view stays hidden.
        if (mPage == 1) {
            mAdapter.rows.clear();
        }
        mAdapter.rows.addAll(rows);
        mAdapter.notifyDataSetChanged();
        // Shown only when, after merging, no rows remain at all.
        mEmpty.setVisibility(mAdapter.rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * A null, empty or non-numeric count makes parseInt throw NumberFormatException; for example
     * "abc" gives 1, so no further page is requested.
     */
    private static int parsePages(String totalPage) {
        try {
            return Integer.parseInt(totalPage);
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    @Override
    public void showError(String msg) {
        // Clears the flag so a later scroll can send requests again; the rows already shown are
        // left as they are.
        mLoading = false;
        ToastUtil.showToast(getActivity(), msg);
    }

    @Override
    public View getScrollableView() {
        // Null until onCreateView has built the list.
        return mRecyclerView;
    }

    /**
     * Rows of three columns: who or what, amount, time.
     */
    static class RowAdapter extends RecyclerView.Adapter<RowAdapter.Holder> {
        /**
         * Filled and cleared directly by the fragment, which calls notifyDataSetChanged after each
         * change.
         */
        final List<String[]> rows = new ArrayList<>();

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invite_record, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            String[] row = rows.get(position);
            holder.name.setText(row[0]);
            holder.amount.setText(row[1]);
            holder.time.setText(row[2]);
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        /**
         * Holds the three TextViews found once per created row, so binding a reused row does not
         * search its views again.
         */
        static class Holder extends RecyclerView.ViewHolder {
            final TextView name;
            final TextView amount;
            final TextView time;

            Holder(View itemView) {
                super(itemView);
                name = (TextView) itemView.findViewById(R.id.tvItemName);
                amount = (TextView) itemView.findViewById(R.id.tvItemAmount);
                time = (TextView) itemView.findViewById(R.id.tvItemTime);
            }
        }
    }
}
