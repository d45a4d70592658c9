/*
 * Drives the personal and company home screens, the today-report screens and the report tab under
 * Robolectric. Each test seeds data by calling the app's web service, then checks the counts, tile
 * titles, chart text and started intents. The helpers ws, addClient and followUp build the
 * ";;"-separated key=value payloads the app itself sends. text, drawn and gridTexts read back what
 * the screens show; drawn captures every string a view paints. Tests that depend on the weekday
 * swap the default time zone through onSunday, and restoreZone puts the saved zone back after
 * every test.
 */
package com.obvara;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.tools.FormatUtils;
import com.tools.GlobalVar;
import com.zenbenix.AppTestBase;
import com.zenbenix.R;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.apache.http.message.BasicNameValuePair;
import org.junit.After;
import org.junit.Test;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

/** Home (personal and company), today's reports and the report tab, against the stand-in server. */
public class HomeReportTest extends AppTestBase
{
	/**
	 * Captured when the test instance is built, before onSunday can replace the default, so
	 * restoreZone always has the original zone to put back.
	 */
	private final TimeZone zone = TimeZone.getDefault();

	@After
	public void restoreZone()
	{
		TimeZone.setDefault(zone);
	}

	/** Puts the app's clock on a Sunday (the week range and the weekday header once slipped on Sundays). */
	private void onSunday()
	{
		// ISO Sunday is 7, so days is 0 on a Sunday and 6 on a Monday; the raw offset moves local
		// time forward to the coming Sunday. For example, on a Wednesday (3) days is 4, giving an
		// offset of 345,600,000 ms, four days ahead of UTC.
		int days = 7 - LocalDate.now(ZoneOffset.UTC).getDayOfWeek().getValue();
		// the app's Calendar/SimpleDateFormat follow the offset; the id keeps java.time on real UTC
		TimeZone.setDefault(new SimpleTimeZone(days * 86400000, "UTC"));
	}

	/**
	 * kv holds alternating names and values; an odd length makes kv[i + 1] throw. The service's
	 * reply string is returned unchanged.
	 */
	private String ws(String method, String... kv) throws Exception
	{
		List<BasicNameValuePair> ps = new ArrayList<BasicNameValuePair>();
		for (int i = 0; i < kv.length; i += 2)
			ps.add(new BasicNameValuePair(kv[i], kv[i + 1]));
		return GlobalVar.callWebService(method, ps);
	}

	/** Adds a client registered today as ClientSaveClickListener and ClientSaveTask send it; returns its id. */
	private String addClient(String member, String project, String name, String status) throws Exception
	{
		// With a null status the client goes in as a personal ("Pub") record with no Dealstatus or
		// ProjectID; otherwise it goes in as a company ("Ent") record tied to project.
		// RegisterDate is today, so the client counts in today's figures.
		String info = "MemberID=" + member + ";;ClientName=" + name + ";;Telephone=13800000000;;RegisterDate="
				+ FormatUtils.formatNow("yyyy-MM-dd") + ";;" + (status == null ? "" : "Dealstatus=" + status + ";;ProjectID=" + project + ";;")
				+ "Sex=true;;CreateBy=" + member + ";;";
		return ws("AppClientAdd", "EntOrPub", status == null ? "Pub" : "Ent", "clientInfo", info, "projInfo", "");
	}

	/** A personal follow-up as SaveFollowUpListener sends it, due today. */
	private void followUp(String clientId, String status, boolean appoint) throws Exception
	{
		String today = FormatUtils.formatNow("yyyy-MM-dd");
		// NextAppoint is added only when appoint is true, so in personalHome only 丙 shows up in
		// the appointment figure, while NextFudate today puts both 乙 and 丙 in the follow-up
		// figure.
		ws("AddAppClientFuInfo", "fuInfo", "ClientID=" + clientId + ";;" + (appoint ? "NextAppoint=" + today + ";;" : "") + "NextFudate=" + today
				+ ";;CreateBy=" + GlobalVar.loginInfo.getMemberID() + ";;FuInfo=回访;;DealStatus=" + status + ";;ClientInten=3;;", "EntOrPub", "Pub");
	}

	/** The texts a view draws, in order, after "x<scale>" when the chart is zoomed. */
	private static String drawn(View view)
	{
		List<String> texts = new ArrayList<String>();
		// The anonymous Canvas records each drawText call instead of painting it; every other
		// drawing call keeps Canvas's default behaviour.
		Canvas canvas = new Canvas()
		{
			@Override
			public void drawText(String text, float x, float y, Paint paint)
			{
				texts.add(text);
			}
		};
		view.draw(canvas);
		// Robolectric's legacy canvas keeps the scale it was last given
		float scale = ReflectionHelpers.getField(Shadow.extract(canvas), "scaleX");
		return (scale == 0 || scale == 1 ? "" : "x" + scale + " ") + String.join(" ", texts);
	}

	private static String text(Activity a, int... ids)
	{
		List<String> texts = new ArrayList<String>();
		for (int id : ids)
			texts.add(((TextView) a.findViewById(id)).getText().toString());
		return String.join(" ", texts);
	}

	private void zoom(ZoomControls controls, String name)
	{
		// ZoomControls' buttons carry the framework ids "zoomIn" and "zoomOut", so the id is
		// looked up in the android package rather than in R.
		controls.findViewById(Resources.getSystem().getIdentifier(name, "id", "android")).performClick();
	}

	@Test
	public void personalHome() throws Exception
	{
		// Must run before sign-in and launch, so the header date and the week range are computed
		// on a Sunday.
		onSunday();
		signInPersonal("13900000001");
		addClient(GlobalVar.loginInfo.getMemberID(), null, "甲", null);
		followUp(addClient(GlobalVar.loginInfo.getMemberID(), null, "乙", null), "4", false);
		followUp(addClient(GlobalVar.loginInfo.getMemberID(), null, "丙", null), "6", true);

		HomeActivity home = launch(HomeActivity.class);
		assertEquals(FormatUtils.formatNow("yyyy-MM-dd") + " 星期日", text(home, R.id.txt_home_curtime));
		waitFor(() -> shown(home, R.id.home_main_chart));
		assertFalse(shown(home, R.id.home_progress));
		int[] today = { R.id.txt_home_tdcall, R.id.txt_home_tdvisit, R.id.txt_home_tdorder, R.id.txt_home_tddeal, R.id.txt_home_tdfu, R.id.txt_home_tdapt };
		// Three clients were added today and two were followed up, one with an appointment, giving
		// follow-ups 2 and appointments 1.
		assertEquals("1 1 0 1 2 1", text(home, today));
		assertEquals("1 1 0 1", text(home, R.id.txt_chart_call, R.id.txt_chart_visit, R.id.txt_chart_order, R.id.txt_chart_deal));
		// Three clients split evenly across call, visit and deal: 1 / 3 = 33.3% each, and 0.0% for
		// the empty order slot.
		assertEquals("33.3% 33.3% 0.0% 33.3%", drawn(home.chartView));

		addClient(GlobalVar.loginInfo.getMemberID(), null, "丁", null);
		click(home, R.id.btn_home_refresh);
		// The progress view shows as soon as refresh is clicked, before the reply arrives.
		assertTrue(shown(home, R.id.home_progress));
		waitFor(() -> shown(home, R.id.home_main_chart));
		assertEquals("2 1 0 1 2 1", text(home, today));
		// The fourth client raises calls to 2 out of 4, so 2 / 4 = 50.0% and each other non-zero
		// slot is 1 / 4 = 25.0%.
		assertEquals("50.0% 25.0% 0.0% 25.0%", drawn(home.chartView));

		click(home, R.id.btn_home_person);
		AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("个人信息", shadowOf(info).getTitle().toString());
		assertArrayEquals(new CharSequence[] { "姓名：13900000001" }, shadowOf(info).getItems());

		int[] tiles = { R.id.layout_home_call, R.id.layout_home_visit, R.id.layout_home_order, R.id.layout_home_deal, R.id.layout_home_fu, R.id.layout_home_apt };
		// Each tile title embeds the refreshed count, such as 今日电访(2) after the fourth client.
		String[] titles = { "今日电访(2)", "今日到访(1)", "今日排号(0)", "今日签约(1)", "今日跟进(2)", "今日预约(1)" };
		for (int i = 0; i < 6; i++)
		{
			click(home, tiles[i]);
			Intent list = nextStarted();
			assertEquals(ClientListActivity.class.getName(), list.getComponent().getClassName());
			assertEquals(titles[i], list.getStringExtra("ClientListTitle"));
		}

		// With the central address on port 1 of loopback the refresh fails, so the test expects
		// the network-error toast while the progress view stays up.
		System.setProperty("zenbenix.central", "127.0.0.1:1");
		click(home, R.id.btn_home_refresh);
		waitFor(() -> "网络错误！".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(shown(home, R.id.home_progress));
	}

	private List<String> gridTexts(GridView grid)
	{
		List<String> texts = new ArrayList<String>();
		// getView with a null convertView builds a fresh row for every position, so the texts are
		// read without the grid being laid out.
		for (int i = 0; i < grid.getAdapter().getCount(); i++)
			texts.add(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.grid_item_txt)).getText().toString());
		return texts;
	}

	@Test
	public void companyHome() throws Exception
	{
		signInCompany();
		// Held AsyncTask work runs only on runAll, so both network calls finish before the main
		// looper handles either result.
		PausedExecutorService tasks = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(tasks);
		GlobalVar.serverHost = "127.0.0.1:1";
		HomeEntActivity down = launch(HomeEntActivity.class);
		tasks.runAll(); // neither call gets through: the screen stays up, with no tiles and no chart
		// Delivers the failed tasks' results on the main thread before the empty grid is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, ((GridView) down.findViewById(R.id.home_gridview)).getAdapter().getCount());
		assertFalse(shown(down, R.id.homeent_main_chart));
		GlobalVar.serverHost = server.address();
		HomeEntActivity home = launch(HomeEntActivity.class);
		tasks.runAll(); // both replies (rules, month) arrive before the UI thread reads either: the tasks once shared one reply field
		// Restores the default executor, so the refresh and client-add tasks later in the test run
		// without runAll.
		ShadowPausedAsyncTask.overrideExecutor(null);
		GridView grid = home.findViewById(R.id.home_gridview);
		waitFor(() -> shown(home, R.id.homeent_main_chart) && grid.getAdapter().getCount() > 0);
		assertEquals(List.of("今日部门", "今日小组", "今日个人", "今日渠道", "今日项目", "今日跟进", "今日预约", "报备客户", "提醒客户", "客户添加"), gridTexts(grid));
		// With nothing recorded today, every slot of the chart reads 0.0%.
		assertEquals("0.0% 0.0% 0.0% 0.0%", drawn(home.chartView));

		click(home, R.id.btn_homeent_person);
		AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("个人信息", shadowOf(info).getTitle().toString());
		assertArrayEquals(new CharSequence[] { "部门：案场销售部", "权限：销售经理", "项目：阳光花园", "姓名：张三" }, shadowOf(info).getItems());

		// Position 9 is the last tile, 客户添加; it must start the add screen with HandlerFlag 0.
		grid.performItemClick(null, 9, 9);
		Intent addIntent = nextStarted();
		assertEquals(0, addIntent.getExtras().getInt("HandlerFlag", -1));
		ClientAddActivity add = launch(addIntent);
		waitFor(() -> add.statusCodes != null && !shown(add, R.id.client_add_progress));
		type(add, R.id.txt_add_clientname, "赵客");
		type(add, R.id.txt_add_telephone, "13811112222");
		click(add, R.id.txt_add_status);
		// The second status item makes the new client count as a visit, so after refresh visit is
		// 1 of 1 = 100.0%.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		click(add, R.id.btn_add_save);
		waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
		// Consumes the intent started after saving, so the next nextStarted returns a tile's
		// intent.
		nextStarted();

		click(home, R.id.btn_homeent_refresh);
		assertFalse(shown(home, R.id.homeent_main_chart));
		waitFor(() -> shown(home, R.id.homeent_main_chart));
		assertEquals("0 1 0 0", text(home, R.id.txt_chart_entcall, R.id.txt_chart_entvisit, R.id.txt_chart_entorder, R.id.txt_chart_entdeal));
		assertEquals("0.0% 100.0% 0.0% 0.0%", drawn(home.chartView));

		// Positions 5 to 8 are the follow-up, appointment, reported and reminded tiles; each must
		// open ClientListActivity titled with the tile's own text.
		for (int i = 5; i < 9; i++)
		{
			grid.performItemClick(null, i, i);
			Intent list = nextStarted();
			assertEquals(ClientListActivity.class.getName(), list.getComponent().getClassName());
			assertEquals(gridTexts(grid).get(i), list.getStringExtra("ClientListTitle"));
		}
	}

	private GridView loadedGrid()
	{
		HomeEntActivity home = launch(HomeEntActivity.class);
		GridView grid = home.findViewById(R.id.home_gridview);
		// The grid is returned only once both the chart and at least one tile are present.
		waitFor(() -> shown(home, R.id.homeent_main_chart) && grid.getAdapter().getCount() > 0);
		return grid;
	}

	@Test
	public void memberSeesOnlyTilesOfHisRights()
	{
		signIn(false, "demo", "lisi", "123456");
		// lisi's rights leave six tiles; the department, channel and project tiles and the add
		// tile are absent.
		assertEquals(List.of("今日小组", "今日个人", "今日跟进", "今日预约", "报备客户", "提醒客户"), gridTexts(loadedGrid()));
	}

	@Test
	public void todayReports() throws Exception
	{
		signInCompany();
		// Company seed: member 1 gets two status-3 clients and one status-4 client, member 3 gets
		// a status-6 client and member 4 a status-5 client, all in project 1.
		addClient("1", "1", "甲", "3");
		addClient("1", "1", "乙", "3");
		addClient("1", "1", "丙", "4");
		addClient("3", "1", "丁", "6");
		addClient("4", "1", "戊", "5");
		// Axis labels the bar charts draw before their bars and captions.
		String ticks = "0 1 2 3 4 5 6 7 8 9 10 ";
		String[][] cases = {
				{ "TdttlRpt", "今日部门业绩", "电访(50.0%) 到访(25.0%) 排号(0.0%) 签约(25.0%)" },
				{ "TddptRpt", "今日小组业绩", ticks + "2 电访 1 到访 0 排号 1 签约 案场销售部" },
				{ "TdpsnRpt", "今日个人业绩", ticks + "2 0 电访 1 0 到访 0 0 排号 0 1 签约 张三 王五" },
				{ "TdmktRpt", "今日渠道业绩", ticks + "0 电访 0 到访 1 排号 0 签约 渠道拓展部" },
				{ "TdprjRpt", "今日项目业绩", ticks + "2 电访 1 到访 0 排号 1 签约 案场销售部" } };
		GridView grid = loadedGrid();
		for (int i = 0; i < 5; i++)
		{
			String[] c = cases[i];
			grid.performItemClick(null, i, i);
			Intent next = nextStarted();
			assertEquals(c[0], next.getStringExtra("TdRptID"));
			HomeRptActivity rpt = launch(next);
			assertEquals(c[1], text(rpt, R.id.home_rpt_title));
			waitFor(() -> shown(rpt, R.id.layout_home_report));
			assertFalse(shown(rpt, R.id.home_report_progress));
			// c[0] is the assertion message, naming the report that failed.
			assertEquals(c[0], c[2], drawn(rpt.touchView));
			if (c[0].equals("TdpsnRpt"))
			{
				zoom(rpt.zoomControls, "zoomIn");
				// One zoomIn step must redraw the same texts at scale 1.2, and zoomOut must return
				// to scale 1.
				assertEquals("x1.2 " + c[2], drawn(rpt.touchView));
				zoom(rpt.zoomControls, "zoomOut");
				assertEquals(c[2], drawn(rpt.touchView));
			}
			click(rpt, R.id.btn_home_rpt);
			// The back button must finish the report screen.
			assertTrue(rpt.isFinishing());
		}
	}

	private void choosePeriod(ReportActivity report, int period)
	{
		click(report, R.id.btn_report_type);
		PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
		// The popup must list day, week, month and year in that order; period is the item id
		// passed to findItem (1 is day, 4 is year).
		assertEquals("日报表 周报表 月报表 年报表", menu.getMenu().getItem(0).getTitle() + " " + menu.getMenu().getItem(1).getTitle() + " "
				+ menu.getMenu().getItem(2).getTitle() + " " + menu.getMenu().getItem(3).getTitle());
		shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(period));
		// The progress view shows as soon as a period is picked.
		assertTrue(shown(report, R.id.report_progress));
		waitFor(() -> shown(report, R.id.layout_reportContent));
	}

	@Test
	public void personalReportTab() throws Exception
	{
		onSunday();
		signInPersonal("13900000002");
		addClient(GlobalVar.loginInfo.getMemberID(), null, "甲", null);
		followUp(addClient(GlobalVar.loginInfo.getMemberID(), null, "乙", null), "5", false);
		ReportActivity report = launch(ReportActivity.class);
		waitFor(() -> shown(report, R.id.layout_reportContent));
		// The week chart ends with 本周; the status-5 follow-up counts under 排号, as in todayReports.
		assertEquals("0 1 2 3 4 5 6 7 8 9 10 1 电访 0 到访 1 排号 0 签约 本周", drawn(report.touchView));
		choosePeriod(report, 4);
		// The same counts labelled 今年 after switching to the year period.
		assertEquals("0 1 2 3 4 5 6 7 8 9 10 1 电访 0 到访 1 排号 0 签约 今年", drawn(report.touchView));
	}

	@Test
	public void companyReportTab() throws Exception
	{
		signInCompany();
		addClient("1", "1", "甲", "3");
		addClient("3", "1", "乙", "6");
		ReportActivity report = launch(ReportActivity.class);
		waitFor(() -> shown(report, R.id.layout_reportContent));
		// The report tab opens on the weekly report.
		assertEquals("周报表", text(report, R.id.txt_report_title));
		String chart = "0 1 2 3 4 5 6 7 8 9 10 1 电访 0 到访 0 排号 1 签约 案场销售部";
		assertEquals(chart, drawn(report.touchView));
		choosePeriod(report, 4);
		assertEquals("年报表", text(report, R.id.txt_report_title));
		assertEquals(chart, drawn(report.touchView));
		choosePeriod(report, 1);
		assertEquals("日报表", text(report, R.id.txt_report_title));
		// The day report adds a single child to contentLayout.
		assertEquals(1, report.contentLayout.getChildCount());
		String day = drawn(report.touchView);
		zoom(report.zoomControls, "zoomIn");
		assertEquals("x1.2 " + day, drawn(report.touchView));
		zoom(report.zoomControls, "zoomOut");
		assertEquals(day, drawn(report.touchView));
	}
}
