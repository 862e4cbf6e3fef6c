/*
 * Shows the user's withdrawal history as a paged list with pull-to-refresh and load-more. A shared
 * page counter and an accumulating list tie both gestures to the same loadData. Refresh resets to
 * page 1 and clears the list, and load-more moves to the next page. loadData posts page and a
 * limit of 20, appends the returned rows and hands the whole list to the adapter. Each response
 * also replaces the total shown at the top.
 */
package com.pribebex.intermodal.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pribebex.intermodal.R;
import com.pribebex.intermodal.adapter.WithdrawRecordRecyAdapter;
import com.pribebex.intermodal.base.BaseActivity;
import com.pribebex.intermodal.bean.WithdrawRecordEntity;
import com.pribebex.intermodal.db.SQLiteDbHelper;
import com.pribebex.intermodal.http.HttpCom;
import com.pribebex.intermodal.http.okgo.JsonCallback;
import com.pribebex.intermodal.http.okgo.McResponse;
import com.pribebex.intermodal.http.okgo.OkGo;
import com.pribebex.intermodal.http.okgo.model.Response;
import com.pribebex.intermodal.tools.BarUtils;
import com.pribebex.intermodal.tools.MCLog;
import com.pribebex.intermodal.tools.MCUtils;

import java.util.ArrayList;
import java.util.List;

public class BalanceWithdrawRecordActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.txt_total_withdraw_money)
    TextView txtTotalMoney;
    private String totalMoney = "0";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    WithdrawRecordRecyAdapter adapter;
    /**
     * Holds every row loaded since the last refresh, with pages appended in the order their
     * responses arrive.
     */
    List<WithdrawRecordEntity.DataBean> list = new ArrayList<>();
    /**
     * The first page is 1, and it is used on open and after every refresh.
     */
    private int page = 1;
    private final String TAG = "BalanceWithdrawRecordActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_balance_withdraw_record);
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);

        // Stays blank until the first successful response fills it.
        txtTotalMoney.setText("");
        adapter = new WithdrawRecordRecyAdapter(this);
        recyclerView.setAdapter(adapter);

        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setRefreshHeader(new MaterialHeader(this));
        smartRefresh.setRefreshFooter(new BallPulseFooter(this));

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The page and list are reset before loading so that page 1's rows replace the old
                // ones instead of being added after them.
                page = 1;
                list.clear();
                loadData();
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Page is advanced before loading and rolled back on error, so a failed page is
                // asked for again next time.
                page++;
                loadData();
            }
        });

        loadData();
    }

    @OnClick({R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    /**
     * With no stored user the screen shows a prompt and closes, so no request goes out without a
     * user id.
     */
    private void loadData() {
        SQLiteDbHelper.User user = SQLiteDbHelper.getUser();
        if (user == null) {
            MCUtils.TS("请先登录");
            finish();
            return;
        }
        OkGo.post(HttpCom.PTB_WITHDRAW_RECORD)
                .tag(this)
                .params("user_id", user.id)
                .params("page", page)
                .params("limit", 20)
                .execute(new JsonCallback<McResponse<WithdrawRecordEntity>>() {

            @Override
            public void onSuccess(Response<McResponse<WithdrawRecordEntity>> response) {
                // One callback serves the first load, refresh and load-more, so both indicators
                // are stopped whichever gesture started it.
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();

                WithdrawRecordEntity bean = response.body().data;
                // The total comes from each response, so the latest page's value is the one shown.
                txtTotalMoney.setText(bean.getTotal_success());

                MCLog.e(TAG, "size:" + bean.getList().size());

                // If page 1 returns 20 rows and page 2 returns 5, the list holds 25 and the
                // adapter receives all 25.
                list.addAll(bean.getList());
                recyclerView.setVisibility(View.VISIBLE);
                adapter.setListData(list);
            }

            @Override
            public void onError(Response<McResponse<WithdrawRecordEntity>> response) {
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                if (page > 1) {
                    page--;
                }
                // Any error hides the list until a later pull loads it again.
                recyclerView.setVisibility(View.GONE);
            }
        });
    }
}
