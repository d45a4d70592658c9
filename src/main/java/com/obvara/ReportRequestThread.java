/*
 * Fetches report data on a worker thread and hands it to ReportActivity's handler. It builds the
 * request text in activity.reportText as key=value pairs, each ending in ;;. Login type 1 sends
 * Pub and a date range; other logins send Ent, grouping fields and a RegisterDate range. It then
 * calls ShowAPPClientReport, stores the reply in reportData and sends message 1, or 0 if the call
 * throws.
 */
package com.obvara;

import com.tools.FormatUtils;
import com.tools.GlobalVar;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

class ReportRequestThread extends Thread {
	// region 变量定义或初始化
	final ReportActivity activity;

	// endregion

	ReportRequestThread(ReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Reset first because every step below appends with +=; otherwise the previous run's text
		// would remain.
		this.activity.reportText = "";
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// period: 1 day, 2 week, 3 month, otherwise year
		if (GlobalVar.loginType == 1) {
			params.add(new BasicNameValuePair("EntOrPub", "Pub"));
			this.activity.reportText += ("MemberID="
					+ GlobalVar.loginInfo.getMemberID() + ";;");
			// Each period takes its begin and end dates from FormatUtils; a year is written
			// directly as -01-01 to -12-31 of the current year.
			if (this.activity.reportPeriod == 1) {
				this.activity.reportText += ("BeginDate="
						+ FormatUtils.formatNow("yyyy-MM-dd") + ";;");
				this.activity.reportText += ("EndDate="
						+ FormatUtils.formatNow("yyyy-MM-dd") + ";;");
			} else if (this.activity.reportPeriod == 2) {
				this.activity.reportText += ("BeginDate="
						+ FormatUtils.getWeekMondayDate() + ";;");
				this.activity.reportText += ("EndDate="
						+ FormatUtils.getWeekSundayDate() + ";;");
			} else if (this.activity.reportPeriod == 3) {
				this.activity.reportText += ("BeginDate="
						+ FormatUtils.getFirstDayOfMonth() + ";;");
				this.activity.reportText += ("EndDate="
						+ FormatUtils.getLastDayOfMonth() + ";;");
			} else {
				this.activity.reportText += "BeginDate=" + FormatUtils.formatNow("yyyy") + "-01-01;;";
				this.activity.reportText += "EndDate=" + FormatUtils.formatNow("yyyy") + "-12-31;;";
			}
		} else {
			params.add(new BasicNameValuePair("EntOrPub", "Ent"));
			// ProjectID 0 selects ItemType 2 grouped by DevDepartID; any other project uses
			// ItemType 1 grouped by VisDepartID.
			if (GlobalVar.loginInfo.getProjectID().equals("0")) {
				this.activity.reportText += "ItemType=2;;";
				this.activity.reportText += "GroupByStr=DealType+DevDepartID;;";
			}
			else {
				this.activity.reportText += "ItemType=1;;";
				this.activity.reportText += "GroupByStr=DealType+VisDepartID;;";
			}
			this.activity.reportText += ("ProjectID="
					+ GlobalVar.loginInfo.getProjectID() + ";;");
			// DepartID and TypeStr are sent with empty values.
			this.activity.reportText += "DepartID=;;";
			this.activity.reportText += "TypeStr=;;";
			if (this.activity.reportPeriod == 1) {
				// The WhereStr value puts both dates in single quotes; e.g. begin A and end B give
				// RegisterDate between 'A' and 'B'.
				this.activity.reportText += ("WhereStr=RegisterDate between '"
						+ FormatUtils.formatNow("yyyy-MM-dd") + "' and '" + FormatUtils
						.formatNow("yyyy-MM-dd") + "';;");
			} else if (this.activity.reportPeriod == 2) {
				this.activity.reportText += ("WhereStr=RegisterDate between '"
						+ FormatUtils.getWeekMondayDate() + "' and '" + FormatUtils
						.getWeekSundayDate() + "';;");
			} else if (this.activity.reportPeriod == 3) {
				this.activity.reportText += ("WhereStr=RegisterDate between '"
						+ FormatUtils.getFirstDayOfMonth() + "' and '" + FormatUtils
						.getLastDayOfMonth() + "';;");
			} else {
				this.activity.reportText += "WhereStr=RegisterDate between '" + FormatUtils.formatNow("yyyy") + "-01-01' and '" + FormatUtils.formatNow("yyyy") + "-12-31';;";
			}
		}
		// This runs on the whole text after it is built. It turns any 年 and 月 into hyphens and
		// drops 日, so a date written with those characters reaches the service in hyphen form; any
		// other use of them in the text changes too.
		this.activity.reportText = this.activity.reportText.replace("年", "-")
				.replace("月", "-").replace("日", "");
		params.add(new BasicNameValuePair("reportInfo",
				this.activity.reportText));
		try {
			// reportData is set before message 1 is sent, because the handler reads it as soon as
			// it runs.
			this.activity.reportData = GlobalVar.callWebService(
					"ShowAPPClientReport", params);
			this.activity.handler.sendEmptyMessage(1);
		} catch (Exception ex) {
			this.activity.handler.sendEmptyMessage(0);
		}
	}
}
