/*
 * Robolectric tests that drive the withdraw and withdraw record screens through their views and
 * check what those screens send to a MockWebServer and what they show or toast. Each test logs
 * user 42 into the app's database, starts a screen with a balance extra, then clicks, types or
 * drags. It answers the captured request with canned JSON and idles the main looper until the
 * callback's effect is visible. Record paging is driven by synthetic drags through
 * SmartRefreshLayout.
 */
package com.pribebex.intermodal.ui.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribebex.intermodal.R;
import com.pribebex.intermodal.db.SQLiteDbHelper;
import com.pribebex.intermodal.http.HttpCom;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Both screens as the host starts them, user 42 logged in, a MockWebServer at HttpCom's host. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawScreensTest {

    /**
     * Started fresh for each test and shut down after it, so requests never carry over between
     * tests.
     */
    private final MockWebServer server = new MockWebServer();
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Binds to the port of HttpCom.HOST, 8080, because the app posts to the fixed HttpCom
        // addresses.
        server.start(HttpUrl.get(HttpCom.HOST).port());
        logIn();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Writes a user row with id 42, and SQLiteDbHelper.getUser reads the first row, so requests
     * carry user_id=42. This relies on BaseApplication.onCreate having set sqLiteOpenHelper.
     */
    private static void logIn() {
        ContentValues user = new ContentValues();
        user.put("id", "42");
        SQLiteDbHelper.sqLiteOpenHelper.getWritableDatabase().insert("user", null, user);
    }

    private void start(Class<? extends Activity> screen) {
        // The balance arrives as the pthbalance extra, and 12.5 shows as 12.50 in the first test.
        Intent intent = new Intent().putExtra("pthbalance", "12.5");
        // setup drives the screen through create, start and resume, and activity always holds the
        // latest screen started.
        activity = Robolectric.buildActivity(screen, intent).setup().get();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling runs the work the click posted to the main looper before the test checks views.
        shadowOf(getMainLooper()).idle();
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private void type(String... fields) {
        // Field order for type is amount, zfb account, zfb account name, then SMS code. Arguments
        // past the fourth are ignored, so the five-entry steps rows can be passed whole.
        int[] ids = {R.id.edt_money, R.id.edt_zfb_account, R.id.edt_zfb_account_name, R.id.edt_sms};
        for (int i = 0; i < ids.length; i++) {
            ((TextView) activity.findViewById(ids[i])).setText(fields[i]);
        }
    }

    private void assertShown(boolean shown, int... ids) {
        for (int id : ids) {
            // Hidden must mean GONE, so a view left INVISIBLE fails.
            assertEquals(shown ? View.VISIBLE : View.GONE, activity.findViewById(id).getVisibility());
        }
    }

    /** Runs the main looper until the server's answer has been handled. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times at 10 ms each, about 5 s. Each pass idles the main looper so that
        // the answer JsonCallback posted there gets handled.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void awaitToast(String text) throws InterruptedException {
        // Only the latest toast counts, so a stale toast with the same text passes at once.
        await(() -> text.equals(getTextOfLatestToast()));
    }

    /** Answers the request that the app sent and returns its form. */
    private String answer(String json) throws InterruptedException {
        // Enqueueing the reply lets the server answer the app's pending request, and takeRequest
        // waits up to 5 s for the recorded form body.
        server.enqueue(new MockResponse().setBody(json));
        return server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8();
    }

    @Test
    public void withdrawFormShowsBalanceFillsItAndSwitchesMethod() {
        start(BalanceWithdrawActivity.class);
        View root = activity.getWindow().getDecorView();
        assertEquals("当前平台币可提现12.50元，", text(root, R.id.txt_total_money));
        assertShown(true, R.id.ll_zfb, R.id.ll_zfb_name, R.id.img_zfb_selected);
        assertShown(false, R.id.img_wx_selected);
        click(R.id.txt_btn_total_money);
        assertEquals("12.5", text(root, R.id.edt_money));
        // 4 is the length of 12.5, so the cursor is put at the end of the filled amount.
        assertEquals(4, ((TextView) activity.findViewById(R.id.edt_money)).getSelectionEnd());
        // Choosing wx hides both zfb fields and moves the check mark, and choosing zfb again
        // restores them.
        click(R.id.rl_btn_withdraw_wx);
        assertShown(false, R.id.ll_zfb, R.id.ll_zfb_name, R.id.img_zfb_selected);
        assertShown(true, R.id.img_wx_selected);
        click(R.id.rl_btn_withdraw_zfb);
        assertShown(true, R.id.ll_zfb, R.id.ll_zfb_name, R.id.img_zfb_selected);
        assertShown(false, R.id.img_wx_selected);
    }

    @Test
    public void recordButtonOpensRecordsAndBackClosesBothScreens() {
        start(BalanceWithdrawActivity.class);
        click(R.id.ll_btn_withdraw_record);
        // Robolectric records the intent for the record screen without starting that screen.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BalanceWithdrawRecordActivity.class.getName(), started.getComponent().getClassName());
        click(R.id.btn_back);
        assertTrue(activity.isFinishing());
        start(BalanceWithdrawRecordActivity.class);
        click(R.id.btn_back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void smsQuerySendsUserAndToastsMsgOrError() throws Exception {
        start(BalanceWithdrawActivity.class);
        click(R.id.btn_sms_query);
        // With code 200, the server's msg is toasted as it is.
        assertEquals("user_id=42", answer("{\"code\":200,\"msg\":\"已发送\"}"));
        awaitToast("已发送");
        click(R.id.btn_sms_query);
        // Code 400 reaches onError through JsonCallback, and the msg is still the text toasted.
        answer("{\"code\":400,\"msg\":\"请稍后再试\"}");
        awaitToast("请稍后再试");
        // Queued before the click, unlike with answer, so the HTTP status alone becomes the error
        // text.
        server.enqueue(new MockResponse().setResponseCode(500));
        click(R.id.btn_sms_query);
        awaitToast("HTTP 500");
    }

    @Test
    public void loginAndFormAreCheckedBeforeSending() {
        // Empties the user table, so getUser returns null.
        SQLiteDbHelper.sqLiteOpenHelper.getWritableDatabase().delete("user", null, null);
        start(BalanceWithdrawRecordActivity.class);
        assertEquals("请先登录", getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        start(BalanceWithdrawActivity.class);
        type("5", "a@b.com", "Zhang", "123456");
        // Without a login, both the submit and SMS buttons refuse and send nothing.
        for (int id : new int[]{R.id.ll_btn_submit_withdraw, R.id.btn_sms_query}) {
            click(id);
            assertEquals("登录后可提现", getTextOfLatestToast());
        }
        logIn();
        // Each row holds the four fields, then the one toast expected. The rows cover an empty
        // amount, a non-numeric amount, a zero amount, a missing zfb account or name, and a
        // missing SMS code.
        String[][] steps = {
                {"", "", "", "", "请输入提现金额"},
                {"abc", "", "", "", "输入金额未识别"},
                {"0", "", "", "", "请重新输入金额"},
                {"5", "a@b.com", "", "", "请输入支付宝账号"},
                {"5", "", "Zhang", "", "请输入支付宝账号"},
                {"5", "a@b.com", "Zhang", "", "请输入短信验证码"},
        };
        for (String[] step : steps) {
            type(step);
            int toasts = ShadowToast.shownToastCount();
            click(R.id.ll_btn_submit_withdraw);
            // Exactly one new toast per click, so a check that reported twice would fail here.
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            assertEquals(step[4], getTextOfLatestToast());
        }
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void submitSendsFormClosesOnSuccessAndStaysOnError() throws Exception {
        start(BalanceWithdrawActivity.class);
        // The spaces around 5.5 are trimmed before sending.
        type(" 5.5 ", "a@b.com", "Zhang San", "123456");
        click(R.id.ll_btn_submit_withdraw);
        // The form order is fixed: user_id, promote_id (0 in this build), amount, type 3 for zfb,
        // both account fields URL-encoded, then the SMS code.
        assertEquals("user_id=42&promote_id=0&apply_amount=5.5&type=3&ali_account=a%40b.com&account_name=Zhang%20San"
                + "&sms_code=123456", answer("{\"code\":200,\"msg\":\"提现成功\"}"));
        // A success answer both closes the screen and toasts the server's msg.
        await(activity::isFinishing);
        assertEquals("提现成功", getTextOfLatestToast());

        start(BalanceWithdrawActivity.class);
        click(R.id.rl_btn_withdraw_wx);
        // With wx chosen, the account fields are blank yet still sent, empty, with type 4.
        type("3", "", "", "000000");
        click(R.id.ll_btn_submit_withdraw);
        assertEquals("user_id=42&promote_id=0&apply_amount=3&type=4&ali_account=&account_name=&sms_code=000000",
                answer("{\"code\":400,\"msg\":\"验证码错误\"}"));
        awaitToast("验证码错误");
        // An error answer leaves the screen open for another try.
        assertFalse(activity.isFinishing());
    }

    private static void drag(View view, float fromY, float toY) {
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // Sends down at fromY, then one move and an up at toY, all at x 50. SmartRefreshLayout
            // picks refresh or load more from the distance between the move and the down point.
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 50, action == MotionEvent.ACTION_DOWN ? fromY : toY, 0));
        }
    }

    private static String page(String total, String amount) {
        // Two rows per page. The second row has only an amount, so its time and status stay null.
        return "{\"code\":200,\"data\":{\"total_success\":\"" + total + "\",\"list\":[{\"amount\":\"" + amount
                + "\",\"time\":\"2026-12-01 10:00\",\"status\":\"已到账\"},{\"amount\":\"1.00\"}]}}";
    }

    @Test
    public void recordsLoadPageOneReloadOnPullDownAppendOnPullUpAndRetryHiddenListOnError() throws Exception {
        start(BalanceWithdrawRecordActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals("user_id=42&page=1&limit=20", answer(page("15.00", "14.00")));
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("15.00", text(activity.getWindow().getDecorView(), R.id.txt_total_withdraw_money));
        // Lays the list out so that it creates child rows that can be read.
        list.layout(0, 0, 480, 800);
        View row = list.getChildAt(0);
        assertEquals("14.00 2026-12-01 10:00 已到账",
                text(row, R.id.txt_amount) + " " + text(row, R.id.txt_time) + " " + text(row, R.id.txt_status));

        ViewGroup refresh = activity.findViewById(R.id.smartRefresh);
        // The header is child 0 because setRefreshHeader inserts it first.
        View header = refresh.getChildAt(0);
        // Dragging down from 100 to 400 reloads page 1 and replaces the rows, so the count stays
        // at 2.
        drag(refresh, 100, 400);
        assertEquals("user_id=42&page=1&limit=20", answer(page("15.00", "14.00")));
        // Waiting for the header to hide matters, because SmartRefreshLayout ignores drags while
        // its header or footer shows.
        await(() -> header.getVisibility() == View.GONE);
        assertEquals(2, list.getAdapter().getItemCount());
        drag(refresh, 400, 100);
        // Dragging up asks for page 2 and appends its rows, giving 4, and the total shown follows
        // the newest page.
        assertEquals("user_id=42&page=2&limit=20", answer(page("16.00", "0.50")));
        await(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("16.00", text(activity.getWindow().getDecorView(), R.id.txt_total_withdraw_money));

        drag(refresh, 400, 100);
        // A failed page 3 hides the list.
        assertEquals("user_id=42&page=3&limit=20", answer("{\"code\":400,\"msg\":\"用户不存在\"}"));
        await(() -> list.getVisibility() == View.GONE);
        drag(refresh, 400, 100);
        // The retry asks for page 3 again, so a failed page does not advance the page count. The
        // success that follows brings the list back with 6 rows.
        assertEquals("user_id=42&page=3&limit=20", answer(page("16.00", "0.50")));
        await(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 6);
    }
}
