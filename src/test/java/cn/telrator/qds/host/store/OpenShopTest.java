/*
 * Robolectric tests that walk a signed-in user through opening a shop and a store owner through
 * adding, retyping and deleting store products, against the stub server. Each test drives real
 * screens through the Screens steps and the Host helper. It taps views, waits for the next started
 * intent, opens it, then settles until the server log stops growing. Private helpers chain these
 * steps into whole flows: the shop form, city picking, the licence photo, a business submission,
 * adding products directly, and deleting rows. Nearly every flow signs in first, and some tests
 * read back server state or switch the stub server down to make a request fail.
 */
package cn.telrator.qds.host.store;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.adpter.SetBusinessCityRightAdapter;
import cn.telrator.qds.host.bean.my.AddShopResult;
import cn.telrator.qds.host.bean.my.CompanyCityBean;
import cn.telrator.qds.host.event.Event;
import cn.telrator.qds.host.testing.Host;
import cn.telrator.qds.host.ui.my.activity.AddShopChooseActivity;
import cn.telrator.qds.host.ui.my.activity.AddShopMsgActivity;
import cn.telrator.qds.host.ui.my.activity.BusinessMangerOneActivity;
import cn.telrator.qds.host.ui.my.activity.BusinessMangerThreeActivity;
import cn.telrator.qds.host.ui.my.activity.BusinessMangerTwoActivity;
import cn.telrator.qds.host.ui.my.activity.add_business.AddBusinessFourActivity;
import cn.telrator.qds.host.ui.my.activity.add_business.AddBusinessOneActivity;
import cn.telrator.qds.host.ui.my.activity.add_business.AddBusinessThreeActivity;
import cn.telrator.qds.host.ui.my.activity.add_business.AddBusinessTwoActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stub.server.StubServer;

import static cn.telrator.qds.host.store.Screens.*;
import static cn.telrator.qds.host.testing.Host.asked;
import static cn.telrator.qds.host.testing.Host.tap;
import static cn.telrator.qds.host.testing.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J35 open a shop and add business to a store, J36 business management. */
@RunWith(RobolectricTestRunner.class)
public class OpenShopTest {

    /** The shop form for the signed-in user (陈刚, verified, his last application refused), filled in up to the address. */
    private static AddShopMsgActivity shopForm(String name) throws Exception {
        // No sign-in happens here, so callers sign in first, either through myTab or through
        // Host.signIn.
        AddShopMsgActivity form = Host.open(new Intent(RuntimeEnvironment.getApplication(), AddShopMsgActivity.class)
                .putExtra("user_phone", "13300133000"));
        // Lets the form's startup requests get their replies before the name is typed.
        settle();
        ((EditText) form.findViewById(R.id.edt_shop_name)).setText(name);
        tap(form, R.id.tv_choose_address);
        // The region dialog moves down one level per pick (province, city, district). Settling
        // after each pick loads the next level's list before the next lookup, and dialog is looked
        // up again each time.
        for (String place : new String[]{"四川省", "成都市", "武侯区"}) {
            pick(dialog("选择地区").findViewById(R.id.lv_address), place);
            settle();
        }
        // The three picks are joined with commas into the address field.
        assertEquals("四川省,成都市,武侯区", text(form, R.id.tv_choose_address));
        ((EditText) form.findViewById(R.id.edt_address)).setText("天府大道中段1号");
        return form;
    }

    /** Picks cities on the city screen the chooser opens, and confirms. */
    private static void cities(AddShopChooseActivity choose, String... names) throws Exception {
        tap(choose, R.id.city_click);
        AddBusinessFourActivity four = open(AddBusinessFourActivity.class);
        for (String name : names) {
            tapText(root(four), name);
        }
        List<String> ticked = new ArrayList<>();
        // Ticks are read from the adapter's beans, not from views, in adapter order. Callers must
        // therefore pass names in the order the list shows them.
        for (CompanyCityBean.DataBean city : ((SetBusinessCityRightAdapter) ((RecyclerView) four.findViewById(R.id.gv_right)).getAdapter()).getDataList()) {
            if (city.getClick()) {
                ticked.add(city.getName());
            }
        }
        assertEquals(Arrays.asList(names), ticked);
        // Confirming returns the chosen cities to the chooser, where tests then read city_tips.
        tap(four, R.id.tv_sure);
    }

    @Test
    public void openShopSubmitsTheApplication() throws Exception {
        // myTab signs in 13300133000, so shopForm's precondition holds.
        tap(myTab("13300133000").getView(), R.id.tv_open_shop);
        assertEquals("13300133000", next(AddShopMsgActivity.class).getStringExtra("user_phone"));
        tap(shopForm("蓉城企业服务中心"), R.id.tv_sure);
        AddShopChooseActivity choose = open(AddShopChooseActivity.class);
        cities(choose, "成都市", "重庆市");
        assertEquals("成都市,重庆市", text(choose, R.id.city_tips));
        tap(choose, R.id.business_click);
        Intent types = next(AddBusinessOneActivity.class);
        // The chosen cities travel as comma-joined codes in the same order as the picks: 成都市 is
        // 510100 and 重庆市 is 500100.
        assertEquals("510100,500100", types.getStringExtra("BUSSINESS_CODE"));
        // next already took this intent off the started queue, so it is opened directly rather
        // than through open.
        AddBusinessOneActivity one = Host.open(types);
        settle();
        tapText(root(one), "公司注册");
        tapText(root(one), "代理记账");
        tap(one, R.id.next_click);
        assertEquals("公司注册,代理记账", text(choose, R.id.business_tips));
        tap(choose, R.id.examine_click);
        tapText(dialog("已提交平台审核"), "确认");
        assertTrue(choose.isFinishing());
        // Checks the result on the server itself, as the same user. The new store belongs to this
        // user as owner, with storeStatus 0.
        String stores = server("POST", "qdsmerchant/api/system/merchant/store/v1/get_my_store.do", "{\"userId\":\"10004\"}");
        assertTrue(stores, stores.contains("\"merchantName\":\"蓉城企业服务中心\",\"roleCode\":\"MERCHANT_STORE_OWNER\",\"storeStatus\":0"));
    }

    @Test
    public void anotherProvinceDropsTheCityPickedBefore() throws Exception {
        // No myTab here, so the test signs in itself before opening the form.
        Host.signIn("13300133000");
        AddShopMsgActivity form = Host.open(new Intent(RuntimeEnvironment.getApplication(), AddShopMsgActivity.class)
                .putExtra("user_phone", "13300133000"));
        settle();
        tap(form, R.id.tv_choose_address);
        View address = dialog("选择地区");
        for (String place : new String[]{"四川省", "成都市"}) {
            pick(address.findViewById(R.id.lv_address), place);
            settle();
        }
        // tv_one returns the dialog to the province level after a province and a city were picked.
        tap(address, R.id.tv_one);
        pick(address.findViewById(R.id.lv_address), "广东省");
        settle();
        tap(address, R.id.re_delete);
        // Only the new province is left; the city picked under 四川省 is not kept.
        assertEquals("广东省", text(form, R.id.tv_choose_address));
    }

    @Test
    public void takenShopNameIsRefused() throws Exception {
        Host.signIn("13300133000");
        tap(shopForm("伟业财税服务中心"), R.id.tv_sure);
        assertTrue(toasted("店铺名称已存在"));
        // No screen starts within 500 ms, so the refused name never reaches the chooser.
        assertNull(Host.nextStarted(500));
    }

    /** The shop form (name typed) after a licence photo, carrying these fields (null: none), went to OCR. */
    private static AddShopMsgActivity licence(String name, String fields) throws Exception {
        // Camera and storage permissions are granted up front so tapping the licence frame goes
        // straight to the camera screen.
        Host.signIn("13300133000");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Host.picture is only called when fields are given; with null it is skipped.
        if (fields != null) {
            Host.picture(fields);
        }
        AddShopMsgActivity form = shopForm(name);
        tap(form, R.id.fm_business_license);
        Intent camera = next(CameraActivity.class);
        Robolectric.buildActivity(CameraActivity.class, camera).setup();
        // The form gets RESULT_OK with an empty intent for the camera request, as if the photo had
        // been taken.
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, new Intent());
        // Every caller relies on the form having sent the OCR request by this point.
        asked("POST ocr/detect");
        return form;
    }

    @Test
    public void licencePhotoFillsTheShopNameAndIsUploaded() throws Exception {
        AddShopMsgActivity form = licence("", "org_name=蓉城企业服务中心\nlegal_person=陈刚");
        // Polls for up to 3000 ms, because the recognised name reaches the field only after the
        // OCR reply.
        assertTrue(Host.waitFor(() -> "蓉城企业服务中心".equals(text(form, R.id.edt_shop_name)), 3000));
        asked("POST annex/upload.do");
        // The upload flag is a private field, so it is read by reflection and polled until it
        // turns true.
        assertTrue("upload accepted", Host.waitFor(() -> ReflectionHelpers.<Boolean>getField(form, "mIsUpLoadPic"), 3000));
    }

    @Test
    public void licencePhotoWithoutANameIsNotRecognised() throws Exception {
        AddShopMsgActivity form = licence("蓉城企业服务中心", null);
        assertTrue(toasted("图片识别失败"));
        // The name typed before the photo is gone, even though recognition failed.
        assertEquals("", text(form, R.id.edt_shop_name));
    }

    @Test
    public void productsFoundBySearchAreAddedToTheStore() throws Exception {
        // 13800138000 is the store owner that every business-management test uses.
        tap(myTab("13800138000").getView(), R.id.tv_shop_business);
        BusinessMangerOneActivity business = open(BusinessMangerOneActivity.class);
        tap(business, R.id.lin_business_manger);
        AddShopChooseActivity choose = open(AddShopChooseActivity.class);
        cities(choose, "成都市");
        tap(choose, R.id.business_click);
        AddBusinessOneActivity one = open(AddBusinessOneActivity.class);
        // Searching on the type screen starts the product screen; next then picks up that intent.
        search(one, "记账");
        Intent products = next(AddBusinessTwoActivity.class);
        AddBusinessTwoActivity two = Host.open(products);
        search(two, "记账");
        // Searching 记账 there leaves two products, and selector_all ticks both.
        assertEquals(2, ((ListView) two.findViewById(R.id.lv_select_child)).getAdapter().getCount());
        tap(two, R.id.selector_all);
        tap(two, R.id.tv_sure);
        assertEquals("记账", text(choose, R.id.business_tips));
        // Hands the product screen's result code back to the type screen, which then finishes
        // itself.
        shadowOf(one).receiveResult(products, AddBusinessTwoActivity.codeName, null);
        assertTrue(one.isFinishing());
        tap(choose, R.id.examine_click);
        tapText(dialog("已提交平台审核"), "确认");
        assertTrue(choose.isFinishing());
        business = Host.open(business.getIntent());
        settle();
        // The count goes from 1 (as byType expects elsewhere) to 3 once the two found products are
        // added.
        assertEquals("3", count(business, "财税服务"));
    }

    @Test
    public void addingABusinessTheStoreHasIsRefused() throws Exception {
        addBusiness("代理记账");
        // The owner's store already has 代理记账, so submitting it again is refused with that
        // product's name.
        assertTrue(toasted("已添加过该业务：代理记账"));
    }

    /** As the owner, submits one business in 成都市 for the first store. */
    private static void addBusiness(String product) throws Exception {
        Host.signIn("13800138000");
        BusinessMangerOneActivity business = Host.open(new Intent(RuntimeEnvironment.getApplication(), BusinessMangerOneActivity.class));
        tap(business, R.id.lin_business_manger);
        AddShopChooseActivity choose = open(AddShopChooseActivity.class);
        cities(choose, "成都市");
        tap(choose, R.id.business_click);
        AddBusinessOneActivity one = open(AddBusinessOneActivity.class);
        tapText(root(one), product);
        tap(one, R.id.next_click);
        // The submit dialog is left open; callers that need it confirm it themselves.
        tap(choose, R.id.examine_click);
    }

    @Test
    public void businessByTypeAndChangingAProductsCities() throws Exception {
        BusinessMangerThreeActivity three = byType("知识产权", "1");
        View row = row(three, 0);
        assertEquals("商标注册", text(row, R.id.tv_name));
        // The first 知识产权 product starts with two cities.
        assertEquals(2, ((RecyclerView) row.findViewById(R.id.rc_view)).getAdapter().getItemCount());
        tap(row, R.id.im_more);
        AddBusinessFourActivity four = open(AddBusinessFourActivity.class);
        assertEquals(2, ((RecyclerView) four.findViewById(R.id.rc_select)).getAdapter().getItemCount());
        // Ticking 重庆市 adds a third city, and the changed product goes back under review.
        tapText(root(four), "重庆市");
        tap(four, R.id.tv_sure);
        tapText(dialog("修改成功"), "确认");
        assertTrue(four.isFinishing());
        // Reopening with the same intent reloads the list from the server.
        row = row(Host.open(three.getIntent()), 0);
        assertEquals(3, ((RecyclerView) row.findViewById(R.id.rc_view)).getAdapter().getItemCount());
        assertEquals("审核中", text(row, R.id.tv_status));
    }

    @Test
    public void deletingAProductEmptiesItsType() throws Exception {
        BusinessMangerThreeActivity three = byType("知识产权", "1");
        // The title bar's right text toggles edit mode. Once a row is ticked, that same text reads
        // 删除 and asks before deleting.
        TextView edit = three.getQtbBase().getTvRight();
        tap(edit);
        tap(row(three, 0), R.id.lin_root);
        assertEquals("删除", edit.getText().toString());
        tap(edit);
        tapText(dialog("请确认是否删除此产品"), "删除");
        assertTrue(toasted("操作成功"));
        settle();
        assertEquals(View.VISIBLE, three.mLinNoData.getVisibility());
        assertEquals(0, ((ListView) three.findViewById(R.id.lv_business)).getAdapter().getCount());
        BusinessMangerOneActivity business = Host.open(new Intent(RuntimeEnvironment.getApplication(), BusinessMangerOneActivity.class));
        settle();
        // After its only product is deleted, the 知识产权 type is no longer listed, leaving two cells.
        assertEquals(2, ((GridView) business.findViewById(R.id.gv_business_manger)).getAdapter().getCount());
    }

    @Test
    public void deletingRemovesOnlyTheTickedProducts() throws Exception {
        // Adds 税务筹划, so 财税服务 counts 2 when byType checks it.
        addBusiness("税务筹划");
        tapText(dialog("已提交平台审核"), "确认");
        BusinessMangerThreeActivity three = byType("财税服务", "2");
        // Row 0 is ticked, and row 1 is ticked and then unticked, so only row 0 is deleted: 2 − 1
        // = 1 row, which is 税务筹划.
        deleteRows(three, 0, 1, 1);
        assertEquals(1, ((ListView) three.findViewById(R.id.lv_business)).getAdapter().getCount());
        assertEquals("税务筹划", text(row(three, 0), R.id.tv_name));
    }

    @Test
    public void untickingOneOfRowsOfTheSameTypeKeepsTheOthers() throws Exception {
        Host.signIn("13800138000");
        // Adds two products to the one 财税服务 product, so byType expects 3.
        addProducts(2);
        BusinessMangerThreeActivity three = byType("财税服务", "3");
        // Rows 0, 1 and 2 are ticked, then 0 is unticked, so rows 1 and 2 go and 代理记账 stays first.
        deleteRows(three, 0, 1, 2, 0);
        assertEquals(1, ((ListView) three.findViewById(R.id.lv_business)).getAdapter().getCount());
        assertEquals("代理记账", text(row(three, 0), R.id.tv_name));
    }

    @Test
    public void laterPagesAddToTheListAfterAReloadAndAFailedPage() throws Exception {
        BusinessMangerThreeActivity three = byType("财税服务", "1");
        // The products are added after the list is open, so the delete's reload is what brings
        // them in. 1 + 25 − 1 leaves 25 on the server, and the first page shows 20.
        addProducts(25);
        deleteRows(three, 0);
        ListView list = three.findViewById(R.id.lv_business);
        assertEquals(20, list.getAdapter().getCount());
        SmartRefreshLayout refresh = three.findViewById(R.id.swipe_refresh);
        // With the stub server down, this load-more request fails. autoLoadmore returning true
        // only shows that a load was started.
        StubServer.down = true;
        assertTrue("load-more on", refresh.autoLoadmore());
        settle();
        StubServer.down = false;
        // After the failed page, a second load-more must still fetch the next page, making 20 + 5
        // = 25.
        assertTrue(refresh.autoLoadmore());
        settle();
        assertEquals(25, list.getAdapter().getCount());
    }

    /** In edit mode, taps the rows at these positions (a second tap unticks), then deletes the ticked ones. */
    private static void deleteRows(BusinessMangerThreeActivity three, int... positions) throws Exception {
        // The first tap enters edit mode; the second, after ticking, asks to delete. With no
        // positions, nothing is ticked before the second tap.
        tap(three.getQtbBase().getTvRight());
        for (int position : positions) {
            tap(row(three, position), R.id.lin_root);
        }
        tap(three.getQtbBase().getTvRight());
        tapText(dialog("请确认是否删除此产品"), "删除");
        assertTrue(toasted("操作成功"));
        settle();
    }

    /** The signed-in owner's first store gets n more products of 代理记账 in 成都市. */
    private static void addProducts(int n) throws Exception {
        List<AddShopResult.ProductBean> items = new ArrayList<>();
        for (int i = 1; i <= n; i++) {
            AddShopResult.ProductBean item = new AddShopResult.ProductBean();
            // Ids and names count up from i = 1, e.g. p2101 and 代理记账1. Every item uses code CSFW01
            // and area 510100 (成都市).
            item.setProductId("p2" + (100 + i));
            item.setProductName("代理记账" + i);
            item.setBusinessProductCode("CSFW01");
            item.setAreas("510100");
            items.add(item);
        }
        JSONObject body = new JSONObject();
        body.put("storeId", "20001");
        // The product list goes in as a JSON string inside the JSON body, not as a nested array.
        body.put("productJson", JSON.toJSONString(items));
        // Posts straight to the stub server as the signed-in owner, skipping the screens; storeId
        // 20001 is that owner's first store.
        server("POST", "qdsmerchant/api/portal/merchant/store_applicant/v2/add_product.do", body.toJSONString());
    }

    @Test
    public void aBusinessTypeListsOnlyTheBusinessesUnderIt() throws Exception {
        Host.signIn("13800138000");
        // Opened directly with a type code and name instead of through the business grid.
        BusinessMangerTwoActivity two = Host.open(new Intent(RuntimeEnvironment.getApplication(), BusinessMangerTwoActivity.class)
                .putExtra(BusinessMangerTwoActivity.YT_CODE_ONE, "CSFW").putExtra(BusinessMangerTwoActivity.YT_NAME_ONE, "财税服务"));
        settle();
        ListView list = two.findViewById(R.id.lv_business);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("代理记账", text(list.getAdapter().getView(0, null, list), R.id.tv_name));
    }

    @Test
    public void confirmingWithoutProductsSaysSo() throws Exception {
        Host.signIn("13800138000");
        Event event = new Event();
        event.setType(5);
        event.setObj(new AddShopResult());
        // The event is posted sticky before the screen opens, so EventBus still delivers it when
        // the screen subscribes. Its empty result has no products, which leads to the toast.
        EventBus.getDefault().postSticky(event);
        tap(Host.open(new Intent(RuntimeEnvironment.getApplication(), AddBusinessThreeActivity.class)), R.id.tv_sure);
        assertTrue(toasted("产品信息缺失"));
    }

    @Test
    public void productsWithoutAChosenTypeShowNoLoading() throws Exception {
        Host.signIn("13800138000");
        // Opened with no extras, so no business type is chosen.
        Host.open(new Intent(RuntimeEnvironment.getApplication(), AddBusinessTwoActivity.class));
        Dialog loading = ShadowDialog.getLatestDialog();
        // Passes whether no dialog was ever created or the latest one is not showing.
        assertTrue(loading == null || !loading.isShowing());
    }

    /** The owner's business screen, then the products of one type. */
    private static BusinessMangerThreeActivity byType(String type, String count) throws Exception {
        tap(myTab("13800138000").getView(), R.id.tv_shop_business);
        BusinessMangerOneActivity business = open(BusinessMangerOneActivity.class);
        // Checks the type's count before picking it, so each caller states the count it expects.
        assertEquals(count, count(business, type));
        pick(business.findViewById(R.id.gv_business_manger), type);
        return open(BusinessMangerThreeActivity.class);
    }

    private static View row(BusinessMangerThreeActivity three, int position) {
        ListView list = three.findViewById(R.id.lv_business);
        // Builds the row with a null convertView, so it works without the list being laid out.
        return list.getAdapter().getView(position, null, list);
    }

    /** The count shown for a business type on the business screen. */
    private static String count(BusinessMangerOneActivity business, String type) {
        GridView grid = business.findViewById(R.id.gv_business_manger);
        // Returns null when no cell names the type, so a caller's assertEquals fails showing null.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            if (type.equals(text(cell, R.id.tv_name))) {
                return text(cell, R.id.tv_num);
            }
        }
        return null;
    }
}
