/*
 * Robolectric tests for a shop's staff list, adding staff by phone, the shop data screen and the
 * download centre. Each test starts on the "my" tab of a signed-in phone, taps an entry, and
 * follows the screens the app starts. Results are checked on the screens, against the stub server,
 * or on disk. The nested Reader shadow stands in for the X5 reader view and records the file type
 * and Bundle the app passes to it in static fields. The download test reads those fields once the
 * reader screen has opened.
 */
package cn.telrator.qds.host.store;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.jsbridge.JsConstant;
import cn.telrator.qds.host.jsbridge.SingleWebActivity;
import cn.telrator.qds.host.testing.Host;
import cn.telrator.qds.host.ui.my.activity.DownLoadActivity;
import cn.telrator.qds.host.ui.my.activity.ShopDataActivity;
import cn.telrator.qds.host.ui.my.activity.StaffAddActivity;
import cn.telrator.qds.host.ui.my.activity.StaffMangerActivity;
import cn.telrator.qds.host.ui.my.activity.TbsActivity;

import com.tencent.smtt.sdk.TbsReaderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.nio.file.Files;

import stub.server.StubServer;

import static cn.telrator.qds.host.store.Screens.*;
import static cn.telrator.qds.host.testing.Host.asked;
import static cn.telrator.qds.host.testing.Host.tap;
import static cn.telrator.qds.host.testing.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J37 staff management, J38 shop data, J39 download centre and the TBS reader. */
@RunWith(RobolectricTestRunner.class)
public class StaffDataTest {

    /** Records what the app hands the X5 reader, whose core (downloaded at run time) is absent here. */
    @Implements(TbsReaderView.class)
    public static class Reader extends org.robolectric.shadows.ShadowViewGroup {
        /**
         * Set by preOpen. It is static because the shadow belongs to a view the screen creates
         * itself, which the test has no handle on.
         */
        static String type;
        /**
         * The Bundle last passed to openFile. It stays null until then, and the download test
         * polls for that change.
         */
        static Bundle opened;

        /**
         * Records the file type and returns true, so the app goes on as if the reader supports it.
         */
        @Implementation
        protected boolean preOpen(String type, boolean download) {
            Reader.type = type;
            return true;
        }

        @Implementation
        protected void openFile(Bundle bundle) {
            opened = bundle;
        }
    }

    /**
     * The staff list as reached from the owner account's "my" tab.
     */
    private static StaffMangerActivity staffScreen() throws Exception {
        tap(myTab("13800138000").getView(), R.id.tv_shop_staff);
        return open(StaffMangerActivity.class);
    }

    /**
     * Opens the add screen from the staff list's right title-bar icon and types the phone. It then
     * settles, so the lookup of that phone has filled the screen before the test reads it.
     */
    private static StaffAddActivity addScreen(String phone) throws Exception {
        StaffMangerActivity staff = staffScreen();
        tap(staff.getQtbBase().getIvRight());
        StaffAddActivity add = open(StaffAddActivity.class);
        ((EditText) add.findViewById(R.id.edt_phone)).setText(phone);
        settle();
        return add;
    }

    /**
     * Builds row i straight from the adapter with no recycled view, so rows can be read without
     * measuring or laying out the ListView.
     */
    private static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    @Test
    public void staffAreListedSearchedAndAdded() throws Exception {
        StaffMangerActivity staff = staffScreen();
        ListView list = staff.findViewById(R.id.lv_my_staff);
        // The owner's shop starts with one staff member. Their tv_num shows a share formatted with
        // one decimal and a percent sign.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("李娜", text(row(list, 0), R.id.tv_name));
        assertEquals("25.0%", text(row(list, 0), R.id.tv_num));
        list.performItemClick(row(list, 0), 0, 0);
        // The web URL is the stub server base plus the H5 page, an empty photoUrl and the ids.
        // dataId joins 20001 and the user id 10002 with a hyphen, as relateId 20001-10003 does
        // below for the added user.
        assertEquals(StubServer.get().url() + "/h5/index.html#" + JsConstant.js_person_manage + "?photoUrl=&userId=10002&dataId=20001-10002",
                next(SingleWebActivity.class).getStringExtra(JsConstant.JUMP_URL));
        search(staff, "王");
        // Searching for a name that is not on the list hides the ListView altogether.
        assertEquals(View.GONE, list.getVisibility());

        // This phone is registered but not yet in the shop, so its name is shown and its identity
        // check reads as not verified.
        StaffAddActivity add = addScreen("13700137000");
        assertEquals("姓       名:   王芳", text(add, R.id.tv_name));
        assertEquals("未实名认证", text(add, R.id.tv_is_check));
        tap(add, R.id.tv_sure);
        tapText(dialog("添加员工成功"), "确定");
        assertTrue(add.isFinishing());
        // Reopening the staff screen with its own Intent reloads the list from the server. The
        // settle lets the response fill it before rows are counted.
        list = Host.<StaffMangerActivity>open(staff.getIntent()).findViewById(R.id.lv_my_staff);
        settle();
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("王芳", text(row(list, 1), R.id.tv_name));
        // The newly added member is appended as row 1, and lin_no_add shows on that row.
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.lin_no_add).getVisibility());
        Host.signIn("13700137000");
        // Signs in as the invited user (id 10003) and reads that user's system messages straight
        // from the server. The invite carries relateId 20001-10003.
        String invites = server("GET", "qdsmerchant/api/portal/merchant/message_record/v1/get_message.do?userId=10003&msgType=QDS_MSG_TYPE_SYSTEM", null);
        assertTrue("invited in the message centre", invites.contains("张伟邀请你加入伟业财税服务中心") && invites.contains("\"relateId\":\"20001-10003\""));
    }

    @Test
    public void unregisteredPhoneFindsNoOne() throws Exception {
        StaffAddActivity add = addScreen("13500135000");
        // An unregistered phone gets a dialog instead of a profile, and the confirm button stays
        // disabled.
        dialog("未查询到该用户，请确认对方已注册账号");
        assertTrue(!add.findViewById(R.id.tv_sure).isEnabled());
    }

    @Test
    public void memberIsNotAddedTwice() throws Exception {
        StaffAddActivity add = addScreen("13900139000");
        tap(add, R.id.tv_sure);
        // 13900139000 is already a member of the shop, so confirming only shows a toast.
        assertTrue(toasted("该用户已是店铺成员"));
    }

    @Test
    public void shopDataOverPeriodsAndOtherStores() throws Exception {
        tap(myTab("13800138000").getView(), R.id.tv_more_data);
        ShopDataActivity data = open(ShopDataActivity.class);
        ListView list = data.findViewById(R.id.lv_my_shop_data);
        // Row 0 is the header with this shop's figures. Row 1 is another store's summary.
        View head = row(list, 0), other = row(list, 1);
        assertEquals("500.00 23 1 0", figures(head));
        assertEquals("锦城知识产权事务所", text(other, R.id.tv_shop_name));
        // The other store shows order, work-order and success counts: 1, 3 and 0.
        assertEquals("1 3 0", text(other, R.id.tv_order_num) + " " + text(other, R.id.tv_work_order_num) + " " + text(other, R.id.tv_success_num));
        tap(head.findViewById(R.id.tv_select_time));
        // Picking "全部" (all) widens the period. The header's figures go from money 500.00, 23
        // orders, 1 success and 0 overtime to 1600.00, 26, 3 and 1.
        pick(dialog("选择日期").findViewById(R.id.lv_data), "全部");
        settle();
        assertEquals("全部", text(head, R.id.tv_select_time));
        assertEquals("1600.00 26 3 1", figures(head));
    }

    /**
     * Joins the header's money, order, success and overtime figures with single spaces, so one
     * assertEquals covers all four.
     */
    private static String figures(View head) {
        return text(head, R.id.tv_get_money) + " " + text(head, R.id.tv_get_order_num) + " " + text(head, R.id.tv_success_num)
                + " " + text(head, R.id.tv_overtime_num);
    }

    @Test
    @Config(shadows = Reader.class, instrumentedPackages = "com.tencent.smtt.sdk")
    public void downloadedFileOpensInTheReader() throws Exception {
        tap(myTab("13800138000").getView(), R.id.tv_down_load);
        DownLoadActivity downloads = open(DownLoadActivity.class);
        RecyclerView list = downloads.findViewById(R.id.mrv_download);
        assertEquals(2, list.getAdapter().getItemCount());
        // Creates and binds a view holder of type 0 for position 0 by hand, so the row exists
        // without a RecyclerView layout pass.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals("服务合同.pdf", text(row.itemView, R.id.tv_proof_single));
        assertEquals("订单号：QDS2020031500012", text(row.itemView, R.id.tv_order_number));
        // The file goes to external storage, so both storage permissions are granted before the
        // preview icon is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(row.itemView.findViewById(R.id.iv_search));
        Intent reader = next(TbsActivity.class);
        assertEquals("服务合同.pdf", reader.getStringExtra("name"));
        TbsActivity tbs = Host.open(reader);
        // The download and the handoff to the reader run asynchronously. The test polls for up to
        // 5 s until openFile has been called.
        assertTrue(Host.waitFor(() -> Reader.opened != null, 5000));
        // The file is saved as contract-<order number>.pdf under dgg/qds/download on external
        // storage.
        File file = new File(Environment.getExternalStorageDirectory(), "dgg/qds/download/contract-QDS2020031500012.pdf");
        assertEquals("pdf", Reader.type);
        assertEquals(file.getPath(), Reader.opened.getString("filePath"));
        // The saved bytes begin with a PDF header, which shows the download was actually written
        // to that path.
        assertTrue(new String(Files.readAllBytes(file.toPath()), "UTF-8").startsWith("%PDF-1.4"));
        assertEquals("服务合同.pdf", tbs.getQtbBase().getTvTitleBarName().getText().toString());
    }

    @Test
    public void downloadCentreWithoutFilesSaysSo() throws Exception {
        // 13900139000 has no downloads, so the empty message is shown in place of the list.
        tap(myTab("13900139000").getView(), R.id.tv_down_load);
        DownLoadActivity downloads = open(DownLoadActivity.class);
        View empty = downloads.findViewById(R.id.tv_empty_message);
        assertTrue(empty.isShown());
        assertEquals("暂无下载", text(empty, R.id.tv_empty_message));
    }
}
