/*
 * Lets a logged-in user request a withdrawal of their balance. The launching Intent supplies the
 * withdrawable balance, the user picks one of two payout types (ZFB sends "3", WX sends "4"), and
 * the amount, account fields and an SMS code are posted to the server. onCreate binds the views
 * and sets up the initial ZFB state, and onViewClicked dispatches every tap. querySMS asks for a
 * code, and submitWithdrawInfo validates the form before posting it. The selectType field decides
 * which account fields are shown and required, and balance is used both for the display and for
 * the fill-all button.
 */
package com.pribebex.intermodal.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pribebex.intermodal.R;
import com.pribebex.intermodal.base.BaseActivity;
import com.pribebex.intermodal.db.SQLiteDbHelper;
import com.pribebex.intermodal.http.HttpCom;
import com.pribebex.intermodal.http.okgo.JsonCallback;
import com.pribebex.intermodal.http.okgo.McResponse;
import com.pribebex.intermodal.http.okgo.OkGo;
import com.pribebex.intermodal.http.okgo.model.Response;
import com.pribebex.intermodal.tools.BarUtils;
import com.pribebex.intermodal.tools.MCUtils;
import com.pribebex.intermodal.tools.PromoteTools;

import java.util.Locale;

public class BalanceWithdrawActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.txt_total_money)
    TextView txtTotalMoney;
    @BindView(R.id.txt_btn_total_money)
    TextView btnTotalMoney;
    @BindView(R.id.edt_money)
    EditText edtMoney;

    @BindView(R.id.rl_btn_withdraw_zfb)
    RelativeLayout btnSelectZFB;
    @BindView(R.id.img_zfb_selected)
    ImageView imgZFBSelected;

    @BindView(R.id.rl_btn_withdraw_wx)
    RelativeLayout btnSelectWX;
    @BindView(R.id.img_wx_selected)
    ImageView imgWXSelected;

    @BindView(R.id.ll_btn_submit_withdraw)
    LinearLayout btnSubmit;
    @BindView(R.id.ll_btn_withdraw_record)
    LinearLayout btnRecord;

    @BindView(R.id.ll_zfb)
    LinearLayout llZfb;
    @BindView(R.id.edt_zfb_account)
    EditText edtZfbAccount;
    @BindView(R.id.ll_zfb_name)
    LinearLayout llZfbName;
    @BindView(R.id.edt_zfb_account_name)
    EditText edtZfbAccountName;
    @BindView(R.id.btn_sms_query)
    TextView txtBtnSMS;
    @BindView(R.id.edt_sms)
    EditText edtSMS;

    /**
     * Raw string from the "pthbalance" extra. It is parsed for the header text and copied
     * unchanged into the amount field.
     */
    String balance = "";
    // 3支付宝，4微信
    private String selectType = "3";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_balance_withdraw);
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);

        // Starts in the ZFB layout so the screen matches selectType's default of "3".
        llZfb.setVisibility(View.VISIBLE);
        llZfbName.setVisibility(View.VISIBLE);
        balance = getIntent().getStringExtra("pthbalance");
        // The extra must be a numeric string, because parseFloat throws otherwise. For example
        // "12.5" is shown as 12.50, since %.2f rounds to two decimals.
        txtTotalMoney.setText(String.format(Locale.CHINA, "当前平台币可提现%.2f元，", Float.parseFloat(balance)));

        imgZFBSelected.setVisibility(View.VISIBLE);
        imgWXSelected.setVisibility(View.GONE);
    }

    /**
     * Every bound button comes here, and the switch on the view id picks the action.
     */
    @OnClick({R.id.btn_back, R.id.btn_sms_query, R.id.ll_btn_submit_withdraw, R.id.ll_btn_withdraw_record,
            R.id.rl_btn_withdraw_wx, R.id.rl_btn_withdraw_zfb, R.id.txt_btn_total_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.txt_btn_total_money:
                // Copies the raw balance string, not the formatted one, so "12.5" stays "12.5".
                // The cursor then moves to the end (index 4) so further typing appends.
                edtMoney.setText(balance);
                Editable etext = edtMoney.getText();
                Selection.setSelection(etext, etext.length());
                break;
            case R.id.rl_btn_withdraw_zfb:
                // Switching types only changes visibility. Text already typed in the hidden
                // account fields is kept and still read on submit.
                selectType = "3";
                llZfb.setVisibility(View.VISIBLE);
                llZfbName.setVisibility(View.VISIBLE);
                imgZFBSelected.setVisibility(View.VISIBLE);
                imgWXSelected.setVisibility(View.GONE);
                break;
            case R.id.rl_btn_withdraw_wx:
                selectType = "4";
                llZfb.setVisibility(View.GONE);
                llZfbName.setVisibility(View.GONE);
                imgZFBSelected.setVisibility(View.GONE);
                imgWXSelected.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_btn_submit_withdraw:
                submitWithdrawInfo();
                break;
            case R.id.ll_btn_withdraw_record:
                startActivity(new Intent(this, BalanceWithdrawRecordActivity.class));
                break;
            case R.id.btn_sms_query:
                querySMS();
                break;
        }
    }

    /**
     * Asks the server to send a verification code for the current user; without one it asks to log
     * in, as submitting does.
     */
    private void querySMS() {
        SQLiteDbHelper.User user = SQLiteDbHelper.getUser();
        if (user == null) {
            MCUtils.TS("登录后可提现");
            return;
        }
        // Only user_id is sent. The code is delivered outside the app, and the reply's msg is just
        // shown to the user.
        OkGo.post(HttpCom.PTB_WITHDRAW_SMS).tag(this).params("user_id", user.id)
                .execute(new JsonCallback<McResponse<Object>>() {
            @Override
            public void onSuccess(Response<McResponse<Object>> response) {
                MCUtils.TS(response.body().msg);
            }

            @Override
            public void onError(Response<McResponse<Object>> response) {
                // An error with no exception attached shows nothing.
                if (response.getException() != null) {
                    MCUtils.TS(MCUtils.getErrorString(response));
                }
            }
        });
    }

    /**
     * Checks run in a fixed order, and the first failure shows a prompt and returns. The request
     * is posted only when every check passes.
     */
    private void submitWithdrawInfo() {
        // Both the database helper and a stored user are required, and either one missing shows
        // the log-in prompt.
        if (SQLiteDbHelper.sqLiteOpenHelper != null && SQLiteDbHelper.getUser() != null) {
            String money = edtMoney.getText().toString().trim();
            if (TextUtils.isEmpty(money)) {
                MCUtils.TS("请输入提现金额");
                return;
            }
            try {
                // "0" or "-2" reaches the retry prompt, and "abc" throws and is caught below. The
                // trimmed text, not the parsed float, is what gets sent.
                if (Float.parseFloat(money) <= 0) {
                    MCUtils.TS("请重新输入金额");
                    return;
                }
            } catch (NumberFormatException e) {
                MCUtils.TS("输入金额未识别");
                return;
            }

            String zfbAccountName = edtZfbAccountName.getText().toString().trim();
            // The account name and account are required only for type "3". Type "4" skips both
            // checks.
            if ("3".equals(selectType) && TextUtils.isEmpty(zfbAccountName)) {
                MCUtils.TS("请输入支付宝账号");
                return;
            }

            String zfbAccount = edtZfbAccount.getText().toString().trim();
            if ("3".equals(selectType) && TextUtils.isEmpty(zfbAccount)) {
                MCUtils.TS("请输入支付宝账号");
                return;
            }

            String sms = edtSMS.getText().toString().trim();
            // The SMS code is required for both payout types.
            if (TextUtils.isEmpty(sms)) {
                MCUtils.TS("请输入短信验证码");
                return;
            }

            // All fields are posted whatever the type. For "4" the account values may be empty or
            // left over from before the switch.
            OkGo.post(HttpCom.PTB_WITHDRAW)
                    .tag(this)
                    .params("user_id", SQLiteDbHelper.getUser().id)
                    .params("promote_id", PromoteTools.getInstance().getPromoteId())
                    .params("apply_amount", money)
                    .params("type", selectType)
                    .params("ali_account", zfbAccount)
                    .params("account_name", zfbAccountName)
                    .params("sms_code", sms)
                    .execute(new JsonCallback<McResponse<Object>>() {
                @Override
                public void onSuccess(Response<McResponse<Object>> response) {
                    MCUtils.TS(response.body().msg);
                    // The screen closes only on success, so after an error the form stays filled
                    // in for another try.
                    finish();
                }

                @Override
                public void onError(Response<McResponse<Object>> response) {
                    if (response.getException() != null) {
                        MCUtils.TS(MCUtils.getErrorString(response));
                    }
                }
            });
        } else {
            MCUtils.TS("登录后可提现");
        }
    }

}
