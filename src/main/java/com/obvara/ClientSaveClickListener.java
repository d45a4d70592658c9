/*
 * Runs when save is tapped. The required fields are checked first, and a failed check shows a
 * toast and starts no task. Fields are then appended to clientInfo in a fixed order, and optional
 * fields are added only when filled in. Picker labels are turned into codes with
 * FormatUtils.lookupValue and the matching name and value arrays. Whether clientDetail is set
 * decides between the edit and add paths at the end.
 */
package com.obvara;

import android.view.View;
import android.widget.Toast;

import com.tools.FormatUtils;
import com.tools.GlobalVar;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Validates the client form and builds the request in activity.clientInfo as "Key=value;;" pairs.
 * It then starts ClientSaveTask in mode 3 to edit or mode 2 to add.
 */
class ClientSaveClickListener implements View.OnClickListener {

	final ClientAddActivity activity;

	ClientSaveClickListener(ClientAddActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// Both strings are reset on each tap, so a second save does not append to the text left by
		// the previous attempt.
		activity.clientInfo = "";
		activity.projInfo = "";
		// 检查必填项
		if (activity.clientNameText.getText().toString().trim().equals("")) {
			Toast.makeText(activity, "请填写客户姓名", Toast.LENGTH_SHORT).show();
		} else if (activity.telephoneText.getText().toString().trim()
				.equals("")) {
			Toast.makeText(activity, "请填写电话号码", Toast.LENGTH_SHORT).show();
		} else {
			// 拼接报文
			activity.clientInfo += "MemberID=" + GlobalVar.loginInfo.getMemberID()
					+ ";;";
			// The name and phone are sent as typed, without the trim that the emptiness checks
			// above applied.
			activity.clientInfo += "ClientName="
					+ activity.clientNameText.getText().toString() + ";;";
			// When phoneMasked is set, the phone goes through maskPhone instead of being sent as typed.
			if (GlobalVar.phoneMasked) {
				activity.clientInfo += "Telephone="
						+ FormatUtils.maskPhone(activity.telephoneText
								.getText().toString()) + ";;";
			} else {
				activity.clientInfo += "Telephone="
						+ activity.telephoneText.getText().toString() + ";;";
			}

			activity.clientInfo += "RegisterDate="
					+ activity.registerDateText.getText().toString() + ";;";

			// With loginType 1, projects and statuses come from pubProjsText, one "project->status"
			// per line. Otherwise a single status picker is used.
			if (GlobalVar.loginType == 1)
			{
				// An empty pubProjsText adds neither Dealstatus nor ProjectID, and the save still
				// goes ahead.
				if (!activity.pubProjsText.getText().toString().equals(""))// 排除没有填写的情况
				{
					String[] subs = activity.pubProjsText.getText().toString()
							.split("\n");

					ArrayList<String> tmArr = new ArrayList<String>();
					HashMap<String, String> projArr = new HashMap<String, String>();

					boolean belowSeven = false;
					for (String sub : subs) {
						// Each line is expected in the form "project->status": index 0 holds the
						// project label and index 1 the status label.
						String[] itemD = sub.split("->");
						// Both labels are turned into codes with the same lookup used for the
						// single-choice pickers.
						String statusCode = FormatUtils.lookupValue(
								activity.statusLabels, activity.statusCodes,
								itemD[1]);
						String projCode = FormatUtils.lookupValue(
								activity.projectNames,
								activity.projectValues, itemD[0]);
						// Each pair is also recorded in projInfo as "projCode=statusCode;;".
						activity.projInfo += projCode + "=" + statusCode
								+ ";;";

						// Records whether any project's status is below 7, which chooses between
						// the two selection rules below.
						if (Integer.valueOf(statusCode) < 7) {
							belowSeven = true;
						}

						// The map is keyed by status code, so two projects with the same status
						// keep only the later one. ProjectID is read from this map with the chosen
						// code.
						projArr.put(statusCode, projCode);
						tmArr.add(statusCode);
					}

					// If any status is below 7, the largest of those wins: 3, 5, 8 gives 5.
					// Otherwise the smallest code wins: 8 and 13 give 8.
					int maxCode = 0;
					if (belowSeven) {
						maxCode = 0;
						for (String tm : tmArr) {
							int tmCode = Integer.valueOf(tm);

							if (tmCode < 7 && tmCode > maxCode) {
								maxCode = tmCode;
							}
						}
					} else {
						maxCode = 0;
						for (String tm : tmArr) {
							int tmCode = Integer.valueOf(tm);
							if (maxCode == 0 || tmCode < maxCode) {
								maxCode = tmCode;
							}
						}
					}

					// Only one status and one project go into clientInfo; the full per-project
					// list stays in projInfo.
					activity.clientInfo += "Dealstatus=" + String.valueOf(maxCode)
							+ ";;";
					activity.clientInfo += "ProjectID="
							+ projArr.get(String.valueOf(maxCode)) + ";;";
				}
			} else {
				// Without loginType 1 a status is required. Returning here leaves the progress bar
				// hidden and starts no task.
				if (activity.statusText.getText().toString().equals("")) {
					Toast.makeText(activity, "请选择客户状态", Toast.LENGTH_SHORT).show();
					return;
				} else {
					activity.clientInfo += "Dealstatus="
							+ FormatUtils.lookupValue(activity.statusLabels,
									activity.statusCodes, activity.statusText
											.getText().toString()) + ";;";

					// When the login's ProjectID is "0", the project comes from entProjsText for a
					// new client or from clientDetail for an edit. Otherwise the login's own
					// ProjectID is sent.
					if (GlobalVar.loginInfo.getProjectID().equals("0"))
					{
						if (activity.clientDetail == null)// 客户新增
						{
							if (activity.entProjsText.getText().toString()
									.equals("")) {
								Toast.makeText(activity, "请选择客户所属项目",
										Toast.LENGTH_SHORT).show();

								return;
							} else {
								activity.clientInfo += "ProjectID="
										+ FormatUtils
												.lookupValue(
														activity.projectNames,
														activity.projectValues,
														activity.entProjsText
																.getText()
																.toString())
										+ ";;";
							}
						} else {
							activity.clientInfo += "ProjectID="
									+ activity.clientDetail.getProjectID()
									+ ";;";// 意向项目程序保持原样
						}
					} else {
						activity.clientInfo += "ProjectID="
								+ GlobalVar.loginInfo.getProjectID() + ";;";// 当前项目ID
					}
				}
			}

			// Each optional field below is appended only when its text is non-empty, so a picker
			// left untouched adds no key.
			if (!activity.ageText.getText().toString().equals("")) {
				activity.clientInfo += "Age="
						+ FormatUtils.lookupValue(activity.ageNames,
								activity.ageValues, activity.ageText.getText()
										.toString()) + ";;";
			}
			// Sex is sent as the text "true" or "false", taken from the male radio button.
			activity.clientInfo += "Sex="
					+ activity.manRadio.isChecked() + ";;";
			if (!activity.birthdayText.getText().toString().equals("")) {
				activity.clientInfo += "Birthday="
						+ activity.birthdayText.getText().toString() + ";;";
			}
			if (!activity.marryDayText.getText().toString().equals("")) {
				activity.clientInfo += "MarrryDate="
						+ activity.marryDayText.getText().toString() + ";;";
			}
			if (!activity.addressText.getText().toString().equals("")) {
				activity.clientInfo += "Address="
						+ activity.addressText.getText().toString() + ";;";
			}
			if (!activity.jobText.getText().toString().equals("")) {
				activity.clientInfo += "Job="
						+ FormatUtils.lookupValue(activity.jobNames,
								activity.jobValues, activity.jobText.getText()
										.toString()) + ";;";
			}

			if (!activity.wantAreaText.getText().toString().equals("")) {
				activity.clientInfo += "WantedArea="
						+ FormatUtils.lookupValue(activity.wantAreaNames,
								activity.wantAreaValues, activity.wantAreaText
										.getText().toString()) + ";;";
			}
			if (!activity.wantForText.getText().toString().equals("")) {
				activity.clientInfo += "WantedFor="
						+ FormatUtils.lookupValue(activity.wantForNames,
								activity.wantForValues, activity.wantForText
										.getText().toString()) + ";;";
			}
			if (!activity.wantFloorText.getText().toString().equals("")) {
				activity.clientInfo += "WantedFloor="
						+ FormatUtils.lookupValue(activity.wantFloorNames,
								activity.wantFloorValues,
								activity.wantFloorText.getText().toString())
						+ ";;";
			}
			if (!activity.budgetText.getText().toString().equals("")) {
				activity.clientInfo += "Budget="
						+ FormatUtils.lookupValue(activity.budgetNames,
								activity.budgetValues, activity.budgetText
										.getText().toString()) + ";;";
			}
			if (!activity.perBudgetText.getText().toString().equals("")) {
				activity.clientInfo += "PreBudget="
						+ FormatUtils.lookupValue(activity.perBudgetNames,
								activity.perBudgetValues,
								activity.perBudgetText.getText().toString())
						+ ";;";
			}
			if (!activity.payTypeText.getText().toString().equals("")) {
				activity.clientInfo += "PayType="
						+ FormatUtils.lookupValue(activity.payTypeNames,
								activity.payTypeValues, activity.payTypeText
										.getText().toString()) + ";;";
			}
			if (!activity.respondPriceText.getText().toString().equals("")) {
				activity.clientInfo += "RespondForPrice="
						+ FormatUtils.lookupValue(activity.respondPriceNames,
								activity.respondPriceValues,
								activity.respondPriceText.getText().toString())
						+ ";;";
			}

			// CreateBy repeats the login member ID that is already sent as MemberID.
			activity.clientInfo += "CreateBy=" + GlobalVar.loginInfo.getMemberID()
					+ ";;";

			// Shown only after every validation has passed, just before the task starts.
			activity.progressBar.setVisibility(View.VISIBLE);

			// 新增or修改
			if (activity.clientDetail != null) {
				// ClientID is added only on the edit path, and it is the last field appended
				// before the task starts.
				activity.clientInfo += "ClientID="
						+ activity.clientDetail.getClientID() + ";;";
				new ClientSaveTask(activity, activity, 3).execute();// 修改
			} else {
				new ClientSaveTask(activity, activity, 2).execute(); // 新增
			}
		}
	}
}
