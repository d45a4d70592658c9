package com.obvara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import com.tools.GlobalVar;
import com.zenbenix.AppTestBase;
import com.zenbenix.R;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

public class ClientJobsTest extends AppTestBase
{
	/**
	 * Fixed once when the class loads, so every date in one run refers to the same day.
	 */
	private static final LocalDate TODAY = LocalDate.now();

	@Test
	public void overviewCountsRatesRefreshTilesAndAddRight() throws Exception
	{
		// The home screen is opened and its funcRules awaited first; the end of this test ties
		// GlobalVar.clientTabAddEnabled to that step.
		signInCompany();
		HomeEntActivity home = launch(HomeEntActivity.class);
		waitFor(() -> home.funcRules != null);
		// Four clients in project 1: the expectations count both status 3 rows as calls, the
		// status 4 row as a visit and the status 6 row as a deal, so 1 of 4 gives 25.00% for both
		// rates.
		for (int status : new int[] { 3, 3, 4, 6 })
			client("客户" + status, "13800000000", status, 1);
		ClientActivity overview = launch(ClientActivity.class);
		waitFor(() -> text(overview, R.id.txt_client_title).equals("客户(4)"));
		assertEquals("电访客户(2)", text(overview, R.id.txt_client_call));
		assertEquals("到访客户(1)", text(overview, R.id.txt_client_visit));
		assertEquals("到访率(25.00%)", text(overview, R.id.txt_client_visitPer));
		assertEquals("签约率(25.00%)", text(overview, R.id.txt_client_dealPer));

		// A fifth client with status 5 makes the order rate 1 of 5, shown as 20.00% after the
		// refresh.
		client("客户5", "13800000005", 5, 1);
		click(overview, R.id.btn_client_refresh);
		waitFor(() -> text(overview, R.id.txt_client_title).equals("客户(5)"));
		assertEquals("排号率(20.00%)", text(overview, R.id.txt_client_orderPer));
		// Each tile opens the client list with its own label, count included, as the
		// ClientListTitle extra.
		int[][] tiles = { { R.id.layout_client_call, R.id.txt_client_call }, { R.id.layout_client_visit, R.id.txt_client_visit },
				{ R.id.layout_client_order, R.id.txt_client_order }, { R.id.layout_client_deal, R.id.txt_client_deal },
				{ R.id.layout_client_unDeal, R.id.txt_client_unDeal }, { R.id.layout_client_black, R.id.txt_client_black } };
		for (int[] tile : tiles)
		{
			click(overview, tile[0]);
			Intent list = nextStarted();
			assertEquals(ClientListActivity.class.getName(), list.getComponent().getClassName());
			assertEquals(text(overview, tile[1]), list.getStringExtra("ClientListTitle"));
		}
		assertEquals("黑名单客户(0)", text(overview, R.id.txt_client_black));

		assertTrue(shown(overview, R.id.btn_client_add));
		click(overview, R.id.btn_client_add);
		Intent add = nextStarted();
		assertEquals(ClientAddActivity.class.getName(), add.getComponent().getClassName());
		// HandlerFlag 0 is the add mode; the detail screen's edit button passes 1.
		assertEquals(0, add.getExtras().getInt("HandlerFlag", -1));
		// a member tied to one project picks only the status; the client joins that project
		ClientAddActivity form = launch(add);
		assertTrue(shown(form, R.id.layout_add_entstatus));
		assertFalse(shown(form, R.id.layout_add_entprojs) || shown(form, R.id.layout_add_pubprojs));
		// Waits for ageNames to load before using the pickers.
		waitFor(() -> form.ageNames != null);
		type(form, R.id.txt_add_clientname, "杨光");
		type(form, R.id.txt_add_telephone, "13800000006");
		pickFor(form, R.id.txt_add_status, 0);
		click(form, R.id.btn_add_save);
		// The saved client's ID comes back as a string extra on the screen started after saving;
		// status index 0 is stored as DealstatusID 3.
		int added = Integer.parseInt(nextStarted().getStringExtra("ClientID"));
		assertEquals(3L, count("SELECT DealstatusID FROM Client WHERE ProjectID = 1 AND ClientID = " + added));

		// With the host unreachable, the refresh must toast the network error and hide its
		// progress view.
		GlobalVar.serverHost = "127.0.0.1:1";
		click(overview, R.id.btn_client_refresh);
		waitFor(() -> "网络错误！".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(shown(overview, R.id.client_progress));

		// lisi lacks right 150325180656: no add button
		signIn(false, "demo", "lisi", "123456");
		HomeEntActivity home2 = launch(HomeEntActivity.class);
		waitFor(() -> home2.funcRules != null);
		assertFalse(GlobalVar.clientTabAddEnabled);
		assertFalse(shown(launch(ClientActivity.class), R.id.btn_client_add));
	}

	@Test
	public void clientListPagesRefreshesFiltersAndOpensClient() throws Exception
	{
		signInCompany();
		// Eleven status 4 clients with phones 13900000011 to 13900000021, plus one more, make 12
		// visits: one 10-row page and a 2-row remainder.
		for (int i = 1; i <= 11; i++)
			client("到访" + i, "139000000" + (10 + i), 4, 1);
		int lilei = client("李雷", "13912345678", 4, 1);
		ClientListActivity list = launchList("到访客户(12)");
		waitFor(() -> rows(list.listView) == 10);
		assertEquals("到访客户(12)", text(list, R.id.client_list_title));
		TextView footer = (TextView) footer(list.listView).findViewById(R.id.loadmore_text);
		footer(list.listView).findViewById(R.id.loadmore_layout).performClick();
		waitFor(() -> rows(list.listView) == 12);
		assertEquals("没有更多了", footer.getText().toString());
		// The second footer click finds nothing more, so the count must stay 12.
		footer(list.listView).findViewById(R.id.loadmore_layout).performClick();
		waitFor(() -> true);
		assertEquals(12, rows(list.listView));

		client("新客", "13700000000", 4, 1);
		// A pull refresh starts again from page one: 13 in the title, 10 rows, and the footer
		// reset to its load-more label.
		pull(list.listView);
		waitFor(() -> text(list, R.id.client_list_title).equals("到访客户(13)"));
		assertEquals(10, rows(list.listView));
		assertEquals("点击加载更多", footer.getText().toString());

		assertFalse(shown(list, R.id.layout_client_filter));
		click(list, R.id.btn_show_filter);
		assertTrue(shown(list, R.id.layout_client_filter));
		// Only 李雷 contains 李, so the filtered title counts 1.
		type(list, R.id.txt_client_filter, "李");
		click(list, R.id.btn_client_filter);
		waitFor(() -> text(list, R.id.client_list_title).equals("到访客户(1)"));
		// Position 1 is the first data row, as position 0 is the list's header view.
		View row = row(list.listView, 1);
		assertEquals("13912345678", txt(row, R.id.client_list_telephone));
		// client() seeds ClientInten 3, shown as three stars.
		assertEquals("★★★", txt(row, R.id.client_list_ClientInten));
		list.listView.performItemClick(row, 1, 1);
		Intent detail = nextStarted();
		assertEquals(ClientDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(String.valueOf(lilei), detail.getStringExtra("ClientID"));
		click(list, R.id.btn_clientlist_back);
		assertTrue(list.isFinishing());

		// reminders: a birthday today is near, a client without dates is not
		sql("UPDATE Client SET Birthdate = ? WHERE ClientID = ?", TODAY.minusYears(30), lilei);
		ClientListActivity remind = launchList("提醒客户");
		waitFor(() -> text(remind, R.id.client_list_title).equals("提醒客户(1)"));
		assertEquals("生日:" + TODAY.getMonthValue() + "月" + TODAY.getDayOfMonth(), txt(row(remind.listView, 1), R.id.client_list_birthdate));
	}

	@Test
	public void companyAddEveryFieldDetailCallSmsAndEdit() throws Exception
	{
		// Each authority gets its own Rows instance, so the contact picker and the call-log picker
		// read back only the row inserted into them.
		Robolectric.setupContentProvider(Rows.class, ContactsContract.AUTHORITY);
		Robolectric.setupContentProvider(Rows.class, CallLog.AUTHORITY);
		ContentValues c = new ContentValues();
		c.put(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, "王小明");
		// The contact number is stored with country code and spaces; the form later shows it as
		// 13800138000.
		c.put(ContactsContract.CommonDataKinds.Phone.NUMBER, "+86 138 0013 8000");
		app.getContentResolver().insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, c);
		ContentValues call = new ContentValues();
		call.put(CallLog.Calls.NUMBER, "13611112222");
		call.put(CallLog.Calls.CACHED_NAME, "赵四");
		app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, call);

		signIn(false, "demo", "zhouba", "123456");
		ClientAddActivity add = launchAdd();
		assertTrue(shown(add, R.id.layout_add_entprojs) && shown(add, R.id.layout_add_entstatus));
		assertFalse(shown(add, R.id.layout_add_pubprojs));
		waitFor(() -> add.projectNames != null && add.ageNames != null);

		// Saving checks fields in a fixed order, name, telephone, status, then project, with a
		// toast for the first gap; the count at the end confirms nothing was stored.
		click(add, R.id.btn_add_save);
		assertEquals("请填写客户姓名", ShadowToast.getTextOfLatestToast());
		// btn_get_call fills name and number from the call log, btn_get_dial from the contacts.
		click(add, R.id.btn_get_call);
		pick(0);
		assertEquals("赵四", text(add, R.id.txt_add_clientname));
		assertEquals("13611112222", text(add, R.id.txt_add_telephone));
		type(add, R.id.txt_add_telephone, "");
		click(add, R.id.btn_add_save);
		assertEquals("请填写电话号码", ShadowToast.getTextOfLatestToast());
		click(add, R.id.btn_get_dial);
		pick(0);
		assertEquals("王小明", text(add, R.id.txt_add_clientname));
		assertEquals("13800138000", text(add, R.id.txt_add_telephone));
		click(add, R.id.btn_add_save);
		assertEquals("请选择客户状态", ShadowToast.getTextOfLatestToast());
		// Status index 1 is shown as 已到访 in the form and as 到访 on the detail screen.
		pickFor(add, R.id.txt_add_status, 1);
		click(add, R.id.btn_add_save);
		assertEquals("请选择客户所属项目", ShadowToast.getTextOfLatestToast());
		assertEquals(0L, count("SELECT COUNT(*) FROM Client"));

		// Each picker gets index 1 and must then show the matching entry of names.
		int[] pickers = { R.id.txt_add_entprojs, R.id.txt_add_age, R.id.txt_add_job, R.id.txt_add_wantarea, R.id.txt_add_wantfor,
				R.id.txt_add_wantfloor, R.id.txt_add_budget, R.id.txt_add_perbudget, R.id.txt_add_paytype, R.id.txt_add_respforprice };
		String[] names = { "滨江一号", "25-35岁", "企业职员", "90-120平米", "投资", "中层", "100-200万", "1-2万/平米", "商业贷款", "偏高" };
		for (int i = 0; i < pickers.length; i++)
		{
			pickFor(add, pickers[i], 1);
			assertEquals(names[i], text(add, pickers[i]));
		}
		assertEquals("已到访", text(add, R.id.txt_add_status));
		// The form prints dates as Y-M-D without padding, for example 1988-3-9, while the detail
		// screen uses the net() form 1988/3/9.
		LocalDate reg = TODAY.minusDays(2), birth = LocalDate.of(1988, 3, 9), marry = LocalDate.of(2015, 5, 20);
		click(add, R.id.txt_add_register);
		pickDate(reg);
		click(add, R.id.txt_add_birthday);
		pickDate(birth);
		click(add, R.id.txt_add_marryday);
		pickDate(marry);
		assertEquals(reg.getYear() + "-" + reg.getMonthValue() + "-" + reg.getDayOfMonth(), text(add, R.id.txt_add_register));
		assertEquals("1988-3-9", text(add, R.id.txt_add_birthday));
		assertEquals("2015-5-20", text(add, R.id.txt_add_marryday));
		type(add, R.id.txt_add_address, "江滨路8号");
		((RadioButton) add.findViewById(R.id.rdo_add_sexwoman)).setChecked(true);
		click(add, R.id.btn_add_save);
		Intent opened = nextStarted();
		assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

		// MSGTEMPLET in ShareLoginInfo supplies the SMS body checked below.
		app.getSharedPreferences("ShareLoginInfo", 0).edit().putString("MSGTEMPLET", "您好，欢迎来看房").commit();
		ClientDetailActivity detail = launch(opened);
		waitFor(() -> text(detail, R.id.txt_det_name).equals("王小明"));
		int[] ids = { R.id.txt_det_telephone, R.id.txt_det_registerdate, R.id.txt_det_sex, R.id.txt_det_status, R.id.txt_det_projs,
				R.id.txt_det_age, R.id.txt_det_birthday, R.id.txt_det_ismarry, R.id.txt_det_marryday, R.id.txt_det_address, R.id.txt_det_job,
				R.id.txt_det_wantarea, R.id.txt_det_wantfor, R.id.txt_det_wantfloor, R.id.txt_det_budget, R.id.txt_det_prebudget,
				R.id.txt_det_paytype, R.id.txt_det_respforprice };
		// Projects show as project->status, here 滨江一号->已到访.
		String[] shownTexts = { "13800138000", net(reg), "女", "到访", "滨江一号->已到访", "25-35岁", "1988/3/9", "是", "2015/5/20", "江滨路8号",
				"企业职员", "90-120平米", "投资", "中层", "100-200万", "1-2万/平米", "商业贷款", "偏高" };
		for (int i = 0; i < ids.length; i++)
			assertEquals(shownTexts[i], text(detail, ids[i]).trim());

		click(detail, R.id.btn_det_call);
		Intent dial = nextStarted();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:13800138000", dial.getDataString());
		click(detail, R.id.btn_det_msg);
		Intent sms = nextStarted();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:13800138000", sms.getDataString());
		assertEquals("您好，欢迎来看房", sms.getStringExtra("sms_body"));
		click(detail, R.id.btn_client_fuhis);
		Intent history = nextStarted();
		assertEquals(FuDetailActivity.class.getName(), history.getComponent().getClassName());
		assertEquals(opened.getStringExtra("ClientID"), history.getStringExtra("ClientID"));

		click(detail, R.id.btn_det_update);
		Intent editIntent = nextStarted();
		// HandlerFlag 1 opens the form in edit mode, prefilled and without the project picker.
		assertEquals(1, editIntent.getExtras().getInt("HandlerFlag"));
		ClientAddActivity edit = launch(editIntent);
		assertEquals("王小明", text(edit, R.id.txt_add_clientname));
		assertEquals("已到访", text(edit, R.id.txt_add_status));
		assertEquals("偏高", text(edit, R.id.txt_add_respforprice));
		assertFalse(shown(edit, R.id.layout_add_entprojs));
		type(edit, R.id.txt_add_clientname, "王晓明");
		// Age index 3 is shown as 46-55岁; the single Client row afterwards shows the edit updated
		// rather than inserted.
		pickFor(edit, R.id.txt_add_age, 3);
		click(edit, R.id.btn_add_save);
		Intent back = nextStarted();
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		assertTrue(edit.isFinishing());
		ClientDetailActivity again = launch(back);
		waitFor(() -> text(again, R.id.txt_det_name).equals("王晓明"));
		assertEquals("46-55岁", text(again, R.id.txt_det_age));
		assertEquals("滨江一号->已到访", text(again, R.id.txt_det_projs));
		assertEquals(1L, count("SELECT COUNT(*) FROM Client"));
		click(again, R.id.btn_det_back);
		click(add, R.id.btn_clientadd_back);
		assertTrue(again.isFinishing() && add.isFinishing());
	}

	@Test
	public void companyFollowUpWithSpeechAndHistoryBubbles() throws Exception
	{
		signInCompany();
		// A status 3 client in project 1, linked to that project with status 3 through
		// ClientProject.
		int id = client("韩梅梅", "13512345678", 3, 1);
		sql("INSERT INTO ClientProject VALUES (?, 1, 3)", id);
		ClientDetailActivity detail = launchDetail(id);
		assertEquals("★★★", text(detail, R.id.txt_det_inten));
		click(detail, R.id.btn_det_fu);
		Dialog fu = ShadowDialog.getLatestDialog();
		assertEquals("未到访", txt(fu, R.id.txt_fu_status));
		assertEquals(3f, ((RatingBar) fu.findViewById(R.id.rbar_fu_inten)).getRating(), 0);
		// Two taps without a next follow-up date must leave the dialog open with the prompt as
		// hint and store no FollowUp row.
		for (int tap = 0; tap < 2; tap++)
			fu.findViewById(R.id.btn_fu_save).performClick();
		waitFor(() -> true);
		assertTrue(fu.isShowing());
		assertEquals("请选择下次跟进时间!", ((EditText) fu.findViewById(R.id.txt_fu_fudate)).getHint().toString());
		assertEquals(0L, count("SELECT COUNT(*) FROM FollowUp"));

		LocalDate next = TODAY.plusDays(1), apt = TODAY.plusDays(3);
		// Status index 2 is 排号 here; for project 1 it appears as 阳光花园->已排号.
		fu.findViewById(R.id.txt_fu_status).performClick();
		pick(2);
		fu.findViewById(R.id.txt_fu_fudate).performClick();
		pickDate(next);
		fu.findViewById(R.id.txt_fu_aptdate).performClick();
		pickDate(apt);
		((RatingBar) fu.findViewById(R.id.rbar_fu_inten)).setRating(4);
		((CheckBox) fu.findViewById(R.id.chk_fu_speech)).setChecked(true);
		fu.findViewById(R.id.txt_fu_remark).performClick();
		AlertDialog speech = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(speech).getView()).setText("客户想看样板间");
		speech.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("客户想看样板间", txt(fu, R.id.txt_fu_remark));
		fu.findViewById(R.id.btn_fu_save).performClick();
		// A valid save closes the dialog and the detail screen reloads status, dates, rating and
		// projects.
		waitFor(() -> text(detail, R.id.txt_det_fuinfo).equals("客户想看样板间"));
		assertFalse(fu.isShowing());
		assertEquals("排号", text(detail, R.id.txt_det_status));
		assertEquals(net(next), text(detail, R.id.txt_det_fudate).trim());
		assertEquals(net(apt), text(detail, R.id.txt_det_aptdate).trim());
		assertEquals("★★★★", text(detail, R.id.txt_det_inten));
		assertEquals("阳光花园->已排号", text(detail, R.id.txt_det_projs));

		// no appointment date picked: none is sent
		click(detail, R.id.btn_det_fu);
		Dialog fu2 = ShadowDialog.getLatestDialog();
		// Cancel closes the dialog without saving; the next dialog sets only the follow-up date.
		fu2.findViewById(R.id.btn_fu_cancel).performClick();
		assertFalse(fu2.isShowing());
		click(detail, R.id.btn_det_fu);
		Dialog fu3 = ShadowDialog.getLatestDialog();
		fu3.findViewById(R.id.txt_fu_fudate).performClick();
		pickDate(next);
		fu3.findViewById(R.id.btn_fu_save).performClick();
		// Waits for the second stored follow-up and the reloaded content before checking that
		// fuInfo carried no AptDate key.
		waitFor(() -> count("SELECT COUNT(*) FROM FollowUp") == 2 && shown(detail, R.id.layout_det_content));
		assertFalse(detail.fuInfo.contains("AptDate"));

		// the other side (market member zhouba) follows up too
		sql("INSERT INTO FollowUp(ClientID, MemberID, DealStatus, ClientInten, FUremark, CreateDate) VALUES (?, 4, 5, 2, '渠道回访', NOW())", id);
		click(detail, R.id.btn_client_fuhis);
		Intent history = nextStarted();
		// The history screen is first opened against an unreachable host, then again with the real
		// address restored.
		GlobalVar.serverHost = "127.0.0.1:1";
		FuDetailActivity down = launch(history);
		waitFor(() -> !shown(down, R.id.fudet_progress)); // a failed load shows an empty list
		GlobalVar.serverHost = server.address();
		FuDetailActivity his = launch(history);
		waitFor(() -> rows(his.listView) == 3);
		// Row 1 is the inserted record from the other member, drawn with the left bubble, and row
		// 2 one of this member's own, drawn with the right bubble.
		View other = row(his.listView, 1), own = row(his.listView, 2);
		assertNotNull(other.findViewById(R.id.talk_left_img));
		assertEquals("周八", txt(other, R.id.fu_item_memName));
		assertEquals("渠道回访", txt(other, R.id.fu_item_fuRemark));
		assertNotNull(own.findViewById(R.id.talk_right_img));
		assertEquals("张三", txt(own, R.id.fu_item_memName));
		// Three records fit in one page, so the footer already reports nothing more.
		assertEquals("没有更多了", txt(footer(his.listView), R.id.loadmore_text));
	}

	@Test
	public void personalProjectsListAddRenameDelete() throws Exception
	{
		signInPersonal("13912340001");
		ClientActivity overview = launch(ClientActivity.class);
		waitFor(() -> text(overview, R.id.txt_client_title).equals("客户(0)"));
		// For a personal member the add button opens a popup menu: item 1 leads to the add form in
		// add mode, item 2 to the project list.
		click(overview, R.id.btn_client_add);
		PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
		assertEquals("添加客户", menu.getMenu().findItem(1).getTitle().toString());
		shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(1));
		assertEquals(0, nextStarted().getExtras().getInt("HandlerFlag", -1));
		assertEquals("添加楼盘", menu.getMenu().findItem(2).getTitle().toString());
		shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(2));
		Intent projects = nextStarted();
		// The central address property is saved, pointed at an unreachable host for the failing
		// load and save, then restored.
		String central = System.getProperty("zenbenix.central");
		System.setProperty("zenbenix.central", "127.0.0.1:1");
		PubProjsActivity down = launch(projects);
		waitFor(() -> !shown(down, R.id.pubprojs_progress)); // a failed load shows an empty list
		type(down, R.id.txt_pubprojs_name, "翡翠城");
		click(down, R.id.btn_projs_save);
		waitFor(() -> "操作失败，请检查网络！".equals(ShadowToast.getTextOfLatestToast()));
		waitFor(() -> !shown(down, R.id.pubprojs_progress));
		System.setProperty("zenbenix.central", central);
		PubProjsActivity projs = launch(projects);
		waitFor(() -> !shown(projs, R.id.pubprojs_progress));
		// Each save is awaited by the list growing by one; new projects are appended, so 碧桂园 is at
		// position 1.
		for (String name : new String[] { "翡翠城", "碧桂园" })
		{
			int n = projs.projects.size();
			type(projs, R.id.txt_pubprojs_name, name);
			click(projs, R.id.btn_projs_save);
			waitFor(() -> projs.projects.size() == n + 1);
		}
		assertEquals("碧桂园", txt(row(projs.projListView, 1), R.id.txt_pubproj_name));
		// A trailing space still matches an existing name, and the duplicate toast appears without
		// any wait; the database keeps 2 projects.
		type(projs, R.id.txt_pubprojs_name, "翡翠城 ");
		click(projs, R.id.btn_projs_save);
		assertEquals("已经存在", ShadowToast.getTextOfLatestToast());
		waitFor(() -> true);
		assertEquals(2L, count("SELECT COUNT(*) FROM Project WHERE MemberID IS NOT NULL"));

		rename(projs, "翡翠城", "翡翠城二期");
		// Deleting 碧桂园 leaves one project, which is renamed a second time.
		row(projs.projListView, 1).findViewById(R.id.btn_pubproj_delete).performClick();
		waitFor(() -> projs.projects.size() == 1);
		rename(projs, "翡翠城二期", "翡翠城三期");
		// each edit sends only its own keys: none rides along to the next one
		assertEquals(1L, count("SELECT COUNT(*) FROM Project WHERE ProjectName = '翡翠城三期' AND Status"));
		assertEquals(1L, count("SELECT COUNT(*) FROM Project WHERE ProjectName = '碧桂园' AND NOT Status"));
		type(projs, R.id.txt_pubprojs_name, "万科城");
		click(projs, R.id.btn_projs_save);
		waitFor(() -> projs.projects.size() == 2);
		// two deletes in flight at once: each removes its own project
		row(projs.projListView, 0).findViewById(R.id.btn_pubproj_delete).performClick();
		row(projs.projListView, 1).findViewById(R.id.btn_pubproj_delete).performClick();
		waitFor(() -> projs.projects.isEmpty());
		assertEquals(0L, count("SELECT COUNT(*) FROM Project WHERE MemberID IS NOT NULL AND Status"));
		click(projs, R.id.btn_pubprojs_back);
		assertTrue(projs.isFinishing());
	}

	/**
	 * Works on row 0 only; the dialog's EditText must be prefilled with from before to is
	 * confirmed.
	 */
	private void rename(PubProjsActivity projs, String from, String to)
	{
		row(projs.projListView, 0).findViewById(R.id.btn_pubproj_update).performClick();
		AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
		EditText input = (EditText) shadowOf(rename).getView();
		assertEquals(from, input.getText().toString());
		input.setText(to);
		rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> txt(row(projs.projListView, 0), R.id.txt_pubproj_name).equals(to));
	}

	@Test
	public void personalAddWithProjectLinesSaveTwiceAndEdit() throws Exception
	{
		signInPersonal("13912340002");
		// count() reads the MemberID column here, and sql() returns each new project's generated
		// key.
		String member = String.valueOf(count("SELECT MemberID FROM Member WHERE LoginName = '13912340002'"));
		int p1 = sql("INSERT INTO Project(ProjectName, MemberID) VALUES ('翡翠城', ?)", member);
		int p2 = sql("INSERT INTO Project(ProjectName, MemberID) VALUES ('碧桂园', ?)", member);
		ClientAddActivity add = launchAdd();
		// A personal member gets only the project-lines field; status and company projects are
		// hidden.
		assertTrue(shown(add, R.id.layout_add_pubprojs));
		assertFalse(shown(add, R.id.layout_add_entstatus) || shown(add, R.id.layout_add_entprojs));
		waitFor(() -> add.projectNames != null && add.ageNames != null);
		type(add, R.id.txt_add_clientname, "林涛");
		type(add, R.id.txt_add_telephone, "13722223333");

		// The first tap on the empty field opens a single-line dialog; once a line exists, the
		// next tap opens the lines list with an add button.
		click(add, R.id.txt_add_pubprojs);
		Dialog one = ShadowDialog.getLatestDialog();
		one.findViewById(R.id.txt_pubproj_projs).performClick();
		// Project index 0 with status index 1 gives 翡翠城->已到访; the second line, indexes 1 and 2,
		// gives 碧桂园->已排号.
		pick(0);
		one.findViewById(R.id.txt_pubproj_status).performClick();
		pick(1);
		one.findViewById(R.id.btn_pubproj_save).performClick();
		assertEquals("翡翠城->已到访", text(add, R.id.txt_add_pubprojs));
		click(add, R.id.txt_add_pubprojs);
		Dialog lines = ShadowDialog.getLatestDialog();
		lines.findViewById(R.id.btn_projrel_add).performClick();
		Dialog more = ShadowDialog.getLatestDialog();
		more.findViewById(R.id.txt_pubproj_projs).performClick();
		pick(1);
		more.findViewById(R.id.txt_pubproj_status).performClick();
		pick(2);
		more.findViewById(R.id.btn_pubproj_save).performClick();
		assertEquals(2, ((ListView) lines.findViewById(R.id.pubprojrel_listView)).getAdapter().getCount());
		lines.findViewById(R.id.btn_projrel_save).performClick();
		assertEquals("翡翠城->已到访\n碧桂园->已排号", text(add, R.id.txt_add_pubprojs));
		click(add, R.id.btn_add_save);
		Intent opened = nextStarted();
		int first = Integer.parseInt(opened.getStringExtra("ClientID"));
		// Below status 7 the highest status wins with its project: 已到访 is 4 and 已排号 is 5, so the
		// client gets 5 and p2.
		assertEquals(5L, count("SELECT DealstatusID FROM Client WHERE ClientID = " + first));
		assertEquals((long) p2, count("SELECT ProjectID FROM Client WHERE ClientID = " + first));

		// a second save from the same form sends only its own lines
		type(add, R.id.txt_add_clientname, "林海");
		// Typing the field directly replaces the lines, so the second save sends one line and
		// clientInfo holds ClientName once.
		type(add, R.id.txt_add_pubprojs, "碧桂园->已签约");
		click(add, R.id.btn_add_save);
		int second = Integer.parseInt(nextStarted().getStringExtra("ClientID"));
		assertEquals(add.clientInfo.indexOf("ClientName="), add.clientInfo.lastIndexOf("ClientName="));
		assertEquals(1L, count("SELECT COUNT(*) FROM ClientProject WHERE ClientID = " + second));
		assertEquals(2L, count("SELECT COUNT(*) FROM ClientProject WHERE ClientID = " + first));
		assertEquals(0L, count("SELECT COUNT(*) FROM ClientProject WHERE ProjectID = " + p1 + " AND ClientID = " + second));
		// with every status 7 or above, the smallest one and its project are the client's
		type(add, R.id.txt_add_clientname, "林波");
		type(add, R.id.txt_add_pubprojs, "翡翠城->黑名单\n碧桂园->未成交");
		click(add, R.id.btn_add_save);
		int third = Integer.parseInt(nextStarted().getStringExtra("ClientID"));
		// 未成交 on 碧桂园 yields 8 with p2, the smaller of the two statuses.
		assertEquals(8L, count("SELECT DealstatusID FROM Client WHERE ClientID = " + third));
		assertEquals((long) p2, count("SELECT ProjectID FROM Client WHERE ClientID = " + third));

		ClientDetailActivity detail = launch(opened);
		waitFor(() -> text(detail, R.id.txt_det_name).equals("林涛"));
		// The first client's detail and its edit form keep both lines, and saving the edit leaves
		// them unchanged.
		assertEquals("排号", text(detail, R.id.txt_det_status));
		assertEquals("翡翠城->已到访\n碧桂园->已排号", text(detail, R.id.txt_det_projs));
		click(detail, R.id.btn_det_update);
		ClientAddActivity edit = launch(nextStarted());
		assertEquals("翡翠城->已到访\n碧桂园->已排号", text(edit, R.id.txt_add_pubprojs));
		type(edit, R.id.txt_add_clientname, "林涛涛");
		click(edit, R.id.btn_add_save);
		ClientDetailActivity again = launch(nextStarted());
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		waitFor(() -> text(again, R.id.txt_det_name).equals("林涛涛"));
		assertEquals("翡翠城->已到访\n碧桂园->已排号", text(again, R.id.txt_det_projs));
	}

	@Test
	public void personalTodayListFollowUpAndHistoryPaging() throws Exception
	{
		signInPersonal("13912340003");
		long member = count("SELECT MemberID FROM Member WHERE LoginName = '13912340003'");
		int id = client("周杰", "13633334444", 4, (int) member);
		// The UPDATE has no WHERE clause, so it turns every existing client, here only 周杰, into a
		// Pub client with no visiting member, department or project.
		sql("UPDATE Client SET EntOrPub = 'Pub', VisMemberID = NULL, VisDepartID = NULL, ProjectID = NULL");
		client("旧客", "13633335555", 4, (int) member);
		// 旧客 is registered 3 days ago, so only 周杰 counts as visiting today.
		sql("UPDATE Client SET RegisterDate = ? WHERE ClientName = '旧客'", TODAY.minusDays(3));
		ClientListActivity today = launchList("今日到访(1)");
		waitFor(() -> rows(today.listView) == 1);
		assertEquals("今日到访(1)", text(today, R.id.client_list_title));
		assertEquals("到访", txt(row(today.listView, 1), R.id.client_list_DealDesc));
		assertEquals("周杰", txt(row(today.listView, 1), R.id.client_list_name));

		ClientDetailActivity detail = launchDetail(id);
		click(detail, R.id.btn_det_fu);
		Dialog fu = ShadowDialog.getLatestDialog();
		// The dialog starts at the client's status 4, shown as 已到访.
		assertEquals("已到访", txt(fu, R.id.txt_fu_status));
		fu.findViewById(R.id.txt_fu_fudate).performClick();
		pickDate(TODAY.plusDays(2));
		((EditText) fu.findViewById(R.id.txt_fu_remark)).setText("下周再约");
		fu.findViewById(R.id.btn_fu_save).performClick();
		waitFor(() -> text(detail, R.id.txt_det_fuinfo).equals("下周再约"));
		assertEquals(net(TODAY.plusDays(2)), text(detail, R.id.txt_det_fudate).trim());
		// The follow-up saved for a personal member sends no NextAppoint key.
		assertFalse(detail.fuInfo.contains("NextAppoint"));

		// Ten more records make 11: the first page shows the ten newest with 记录10 on top, and the
		// footer loads the dialog's record as row 11.
		for (int i = 1; i <= 10; i++)
			sql("INSERT INTO FollowUp(ClientID, MemberID, DealStatus, ClientInten, FUremark, CreateDate) VALUES (?, ?, 4, 2, ?, NOW())", id, member, "记录" + i);
		click(detail, R.id.btn_client_fuhis);
		FuDetailActivity his = launch(nextStarted());
		waitFor(() -> rows(his.listView) == 10);
		View top = row(his.listView, 1);
		assertEquals("记录10", txt(top, R.id.fu_item_fuRemark));
		// DealStatus 4 and ClientInten 2 show as 已到访 and two stars.
		assertEquals("已到访", txt(top, R.id.fu_item_dealstatus));
		assertEquals("★★", txt(top, R.id.fu_item_inten));
		footer(his.listView).findViewById(R.id.loadmore_layout).performClick();
		waitFor(() -> rows(his.listView) == 11);
		assertEquals("下周再约", txt(row(his.listView, 11), R.id.fu_item_fuRemark));
		assertEquals("没有更多了", txt(footer(his.listView), R.id.loadmore_text));
		click(his, R.id.btn_fudet_back);
		assertTrue(his.isFinishing());
	}

	/** Stands in for the device's contacts and call-log providers: rows put in by insert, read back by query. */
	public static class Rows extends ContentProvider
	{
		final List<ContentValues> rows = new ArrayList<ContentValues>();

		public boolean onCreate()
		{
			return true;
		}

		public Cursor query(Uri uri, String[] cols, String selection, String[] args, String order)
		{
			// Returns every inserted row in insertion order with only the requested columns, null
			// where a row lacks one; selection, arguments and sort order are ignored.
			MatrixCursor cursor = new MatrixCursor(cols);
			for (ContentValues v : rows)
			{
				Object[] r = new Object[cols.length];
				for (int i = 0; i < cols.length; i++)
					r[i] = v.get(cols[i]);
				cursor.addRow(r);
			}
			return cursor;
		}

		public Uri insert(Uri uri, ContentValues values)
		{
			// Keeps the given ContentValues object itself and returns the URI unchanged.
			rows.add(values);
			return uri;
		}

		public String getType(Uri uri)
		{
			return null;
		}

		/**
		 * Deletes and updates change nothing and report 0 rows.
		 */
		public int delete(Uri uri, String selection, String[] args)
		{
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args)
		{
			return 0;
		}
	}

	private ClientListActivity launchList(String title)
	{
		// Lists are opened only by their title extra, as the overview tiles do.
		return launch(new Intent(app, ClientListActivity.class).putExtra("ClientListTitle", title));
	}

	private ClientAddActivity launchAdd()
	{
		return launch(new Intent(app, ClientAddActivity.class).putExtra("HandlerFlag", 0));
	}

	private ClientDetailActivity launchDetail(int id)
	{
		ClientDetailActivity detail = launch(new Intent(app, ClientDetailActivity.class).putExtra("ClientID", String.valueOf(id)));
		// Waits until the client's name has loaded, so callers can read the detail fields at once.
		waitFor(() -> !text(detail, R.id.txt_det_name).isEmpty());
		return detail;
	}

	private void pickFor(Activity a, int id, int index)
	{
		click(a, id);
		pick(index);
	}

	private void pick(int index)
	{
		// Answers whichever AlertDialog was shown last, so the picker must have just been opened.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
	}

	private void pickDate(LocalDate d)
	{
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months start at 0, so March, month value 3, is passed as 2.
		dialog.updateDate(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the work posted by the confirm click before callers assert.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Pulls the list down past its header and lets go. */
	private void pull(ListView list)
	{
		long t = SystemClock.uptimeMillis();
		// Goes down at y 5, moves in 50 px steps from y 50 to 600 at x 50, and lets go at y 600.
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 5, 0));
		for (int y = 50; y <= 600; y += 50)
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 50, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 600, 0));
	}

	private static int rows(ListView list)
	{
		// Counts only data rows, e.g. an adapter count of 12 with one header and one footer gives
		// 10.
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	private static View row(ListView list, int position)
	{
		// Builds a fresh view for the adapter position, which counts header views, so data rows
		// start after them.
		return list.getAdapter().getView(position, null, list);
	}

	private static View footer(ListView list)
	{
		return row(list, list.getAdapter().getCount() - 1);
	}

	private static String net(LocalDate d)
	{
		// Unpadded Y/M/D, e.g. 2015-05-20 becomes 2015/5/20.
		return d.getYear() + "/" + d.getMonthValue() + "/" + d.getDayOfMonth();
	}

	private static String text(Activity a, int id)
	{
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static String txt(View root, int id)
	{
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static String txt(Dialog root, int id)
	{
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private int client(String name, String tel, int status, int member) throws Exception
	{
		// Inserts an Ent client in project 1 registered today, with intent 3, Sex TRUE, department
		// 1 and the member as both owner and visiting member, and returns its generated ClientID.
		return sql("INSERT INTO Client(MemberID, ClientName, Telephone, RegisterDate, DealstatusID, ClientInten, Sex, ProjectID, EntOrPub,"
				+ " VisMemberID, VisDepartID) VALUES (?, ?, ?, CURRENT_DATE, ?, 3, TRUE, 1, 'Ent', ?, 1)", member, name, tel, status, member);
	}

	private int sql(String sql, Object... args) throws Exception
	{
		// Binds args in order and returns the first generated key, or 0 when the statement creates
		// none, as for an UPDATE.
		try (PreparedStatement ps = server.connection().prepareStatement(sql, Statement.RETURN_GENERATED_KEYS))
		{
			for (int i = 0; i < args.length; i++)
				ps.setObject(i + 1, args[i]);
			ps.executeUpdate();
			ResultSet keys = ps.getGeneratedKeys();
			return keys.next() ? keys.getInt(1) : 0;
		}
	}

	private Object one(String sql)
	{
		// Returns the first column of the first row, or null for no rows; checked exceptions are
		// wrapped so count() can run inside waitFor lambdas.
		try (ResultSet rs = server.connection().createStatement().executeQuery(sql))
		{
			return rs.next() ? rs.getObject(1) : null;
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	private long count(String sql)
	{
		// Works for any numeric column, not only COUNT(*); an empty result gives null and a
		// NullPointerException.
		return ((Number) one(sql)).longValue();
	}
}
