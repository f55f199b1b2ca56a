/*
 * Robolectric tests that drive the honour-roll screen against the stub server and compare what it
 * shows with the stub data. Each test signs a user in through Screens.open, which builds the
 * activity and waits for the roll request, then works on the pager page currently shown. The
 * helpers find that page's list rows and read a row's rank, store and score cells. Paging, refresh
 * and search go through the refresh layout and the search box, and each asynchronous change is
 * awaited with Host.waitFor for up to three seconds. Other tests cover a search with no match, a
 * user without a store, a failing server, a reply that arrives after the screen has closed, and a
 * pull with no stored user.
 */
package cn.telrator.qds.host.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.testing.Host;
import cn.telrator.qds.host.ui.home.HonorListActivity;
import cn.telrator.qds.host.widget.MyRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import stub.server.Data;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J26: the honour roll by orders taken and by completion rate, with the own store's row, search, refresh and load more. */
@RunWith(RobolectricTestRunner.class)
public class HonorListTest {
    /**
     * Returns only after the roll request has been seen and the main loop idled, so the first page
     * of rows is already bound when a test reads it.
     */
    private static HonorListActivity open(String phone) throws Exception {
        return Screens.open(phone, HonorListActivity.class, "get_store_honor_roll.do");
    }

    /**
     * Screens.row scrolls to pos before reading the holder and fails the test if no row is bound
     * at that position.
     */
    private static View row(View page, int pos) throws Exception {
        return Screens.row(page.findViewById(R.id.mrv), pos);
    }

    /** Rank, store and score of a row. */
    private static java.util.List<String> cells(View row) {
        // The own-store row uses the same three view ids as a list row, so this one reader serves
        // both, always in rank, store, score order.
        return Arrays.asList(Host.text(row, R.id.tv_self_ranking), Host.text(row, R.id.tv_self_company_name),
                Host.text(row, R.id.tv_self_score));
    }

    @Test
    public void bothRankingsWithOwnRowSearchRefreshAndMore() throws Exception {
        HonorListActivity a = open("13800138000");
        View page = Screens.page(a, R.id.cvp);
        RecyclerView list = page.findViewById(R.id.mrv);
        assertEquals(Arrays.asList("1", "蓉城财税咨询", "150"), cells(row(page, 0)));
        // The own-store row sits outside the list under rl_item_honor, so it is found on the page
        // by id and not by position; its score keeps a decimal form that row 0's score lacks.
        assertEquals(Arrays.asList("5", "伟业财税服务中心", "128.0"), cells(page.findViewById(R.id.rl_item_honor)));
        // The first page holds 20 rows; load more must grow it to 24, and the later refresh must
        // bring it back to 20, which shows that refresh replaces the rows rather than appending to
        // them.
        assertEquals(20, list.getAdapter().getItemCount());
        ((MyRefreshLayout) page.findViewById(R.id.mrl)).autoLoadmore();
        assertTrue(Host.waitFor(() -> list.getAdapter().getItemCount() == 24, 3000));
        ((MyRefreshLayout) page.findViewById(R.id.mrl)).autoRefresh();
        assertTrue(Host.waitFor(() -> list.getAdapter().getItemCount() == 20, 3000));

        ((EditText) page.findViewById(R.id.et_search_text)).setText("锦城");
        // Search is sent by tapping the search label, not by the keyboard action; the single match
        // is expected at rank 16.
        Host.tap(page.findViewById(R.id.tv_search));
        assertTrue(Host.waitFor(() -> list.getAdapter().getItemCount() == 1, 3000));
        assertEquals(Arrays.asList("16", "锦城知识产权事务所", "64."), cells(row(page, 0)));

        // Choosing the completion-rate ranking changes the pager page, so the page is looked up
        // again instead of reusing page, whose rows belong to the order-count ranking.
        Host.tap(a.findViewById(R.id.ll_percentage_complete));
        View rates = Screens.page(a, R.id.cvp);
        assertEquals(Arrays.asList("1", "蓉城财税咨询", "1.0"), cells(row(rates, 0)));
        assertEquals(Arrays.asList("13", "伟业财税服务中心", "0.95"), cells(rates.findViewById(R.id.rl_item_honor)));
    }

    @Test
    public void searchWithoutMatchShowsNoData() throws Exception {
        View page = Screens.page(open("13800138000"), R.id.cvp);
        ((EditText) page.findViewById(R.id.et_search_text)).setText("不存在的店");
        Host.tap(page.findViewById(R.id.tv_search));
        // The empty-result text is searched anywhere on the page, because it may take the list's
        // place rather than appear as a row.
        assertTrue(Host.waitFor(() -> Host.findText(page, "暂无数据") != null, 3000));
    }

    @Test
    public void userWithoutStoreHasNoOwnRow() throws Exception {
        View page = Screens.page(open("13700137000"), R.id.cvp);
        assertEquals("1", Host.text(row(page, 0), R.id.tv_self_ranking));
        // A user without a store gets the ranking but has the own-store block rl_my hidden.
        assertEquals(View.GONE, page.findViewById(R.id.rl_my).getVisibility());
    }

    @Test
    public void failedSearchKeepsTheRowsShown() throws Exception {
        View page = Screens.page(open("13800138000"), R.id.cvp);
        // With the stub server down, the search must fail with a toast while the refresh layout
        // stays visible and the 20 earlier rows stay bound.
        StubServer.down = true;
        Host.tap(page.findViewById(R.id.tv_search));
        assertTrue(Host.waitFor(() -> Host.toast() != null, 3000));
        assertEquals(View.VISIBLE, page.findViewById(R.id.mrl).getVisibility());
        assertEquals(20, ((RecyclerView) page.findViewById(R.id.mrv)).getAdapter().getItemCount());
    }

    @Test
    public void listArrivingAfterLeavingIsDropped() throws Exception {
        Host.signIn("13800138000");
        // The activity is created and fully torn down while this lock is held, so the roll request
        // is still pending when the screen is destroyed. The test passes only if handling the late
        // reply after Host.asked and Host.idle throws nothing.
        synchronized (Data.class) {             // the server answers only once the screen is gone
            ActivityController<HonorListActivity> c = Robolectric.buildActivity(HonorListActivity.class).setup();
            c.pause().stop().destroy();
        }
        Host.asked("get_store_honor_roll.do");
        Host.idle();
    }

    @Test
    public void pullWithoutStoredUserLoadsTheList() throws Exception {
        // The activity is built without Host.signIn, so no user is stored; a pull to refresh must
        // still load a full first page of 20 rows.
        View page = Screens.page(Robolectric.buildActivity(HonorListActivity.class).setup().get(), R.id.cvp);
        ((MyRefreshLayout) page.findViewById(R.id.mrl)).autoRefresh();
        assertTrue(Host.waitFor(() -> ((RecyclerView) page.findViewById(R.id.mrv)).getAdapter().getItemCount() == 20, 3000));
    }
}
