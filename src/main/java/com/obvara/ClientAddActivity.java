/*
 * Runs the add and edit form for a client record. onCreate binds the form views, gives every
 * picker field and button its own listener object, and picks which project and status sections
 * show from GlobalVar.loginType and the login project ID, starting a FLAG_NEW ClientSaveTask in
 * two of the three cases. It then writes today's date into the register field and calls initItems,
 * which loads cached option lists from shared preferences, or starts a FLAG_EDIT task when none
 * are cached, and fills the form from a ClientDetMd for FLAG_EDIT intents. Because the date is
 * written first, edit mode replaces it with the stored date.
 */
package com.obvara;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.SimpleAdapter;

import com.zenbenix.R;
import com.models.ClientDetMd;
import com.models.KeyValueMd;
import com.tools.CloseActivities;
import com.tools.FormatUtils;
import com.tools.GlobalVar;
import com.tools.JsonListParser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class ClientAddActivity extends Activity {

	/**
	 * 编辑客源常量
	 */
	static final int FLAG_NEW=0;
	/**
	 * FLAG_NEW and FLAG_EDIT are the modes handed to ClientSaveTask; initItems also compares the
	 * intent's HandlerFlag extra with FLAG_EDIT to decide whether to prefill the form.
	 */
	static final int FLAG_EDIT=1;
	private static final int FLAG_VIEW=2;
	private static final int FLAG_DELETE=3;
	
	//画面控件信息
	ProgressBar progressBar =null;		//进度条
	private LinearLayout pubProjsLayout=null;	//公盘项目布局
	private LinearLayout entProjsLayout=null;	//内部项目布局
	private LinearLayout entStatusLayout=null;	//内部状态布局
	private View line1=null;		//外层功能项分割线
	private View line2=null;		//内层功能项分割线
	private View line3=null;		//内层功能项分割线
	private Button backButton=null;		//返回按钮
	private Button saveButton=null;		//保存按钮
	private Button dialButton=null;			//联系人按钮
	private Button callButton=null;			//去电信息按钮
	Button sendButton=null;		//发送按钮
	Button cancelButton=null;	//关闭按钮
	ListView listView =null;	//列表
	Button listAddButton=null;		//下一页
	Button listSaveButton=null;		//上一页
	Button listCancelButton=null;	//选择项目按钮
	
	EditText clientNameText=null;		//客户姓名
	EditText telephoneText=null;		//联系电话
	RadioButton manRadio=null;			//性别
	private RadioButton womanRadio=null;
	EditText registerDateText=null;		//登记日期
	EditText entProjsText=null;			//带看项目
	EditText pubProjsText=null;			//公盘项目
	EditText projectPickText=null;
	EditText statusPickText=null;
	EditText statusText=null;			//成交状态
	EditText ageText=null;				//年龄层次
	EditText birthdayText=null;			//生日
	EditText marryDayText=null;			//结婚日期
	EditText addressText=null;			//地址
	EditText jobText=null;				//工作类型
	EditText wantAreaText=null;			//关注面积
	EditText wantForText=null;			//购房用途
	EditText wantFloorText=null;		//关注楼层
	EditText budgetText=null;			//预算
	EditText perBudgetText=null;		//单价预算
	EditText payTypeText=null;			//支付方式
	EditText respondPriceText=null;		//价格反应
	boolean modified=false;				//页面是否有输入
	
	SimpleAdapter adapter=null;
	//列表数据容器
	List<HashMap<String, String>> items=new ArrayList<HashMap<String, String>>();
	//项目选择结果集
	String selectedProject=null;
	//保存共享参数
	SharedPreferences prefs=null;
	//日期选择器
	Calendar calendar=null;
	Dialog dialog=null;
	//选择的项目名称
	String clientInfo="";
	String projInfo="";
	/**
	 * Parallel arrays: projectNames[j] and projectValues[j] come from the same KeyValueMd entry in
	 * loadOptions, and each Names/Values pair below is paired the same way.
	 */
	String [] projectNames=null;
	String [] projectValues=null;
	/**
	 * Six labels matched index by index with the six statusCodes that initItems assigns;
	 * formatProjectDesc looks status codes up against this pair.
	 */
	String [] statusLabels={"未到访","已到访","已排号","已签约","未成交","黑名单"};
	/**
	 * Stays null until initItems finds cached option lists; the two sets it can assign differ only
	 * in their first code.
	 */
	String [] statusCodes=null;
	//各选择项名称及取值
	String [] ageNames=null;
	String [] ageValues=null;
	String [] jobNames=null;
	String [] jobValues=null;
	String [] wantAreaNames=null;
	String [] wantAreaValues=null;
	String [] wantForNames=null;
	String [] wantForValues=null;
	String [] wantFloorNames=null;
	String [] wantFloorValues=null;
	String [] budgetNames=null;
	String [] budgetValues=null;
	String [] perBudgetNames=null;
	String [] perBudgetValues=null;
	String [] payTypeNames=null;
	String [] payTypeValues=null;
	String [] respondPriceNames=null;
	String [] respondPriceValues=null;
	String [] phoneEntries=null;
	
	List<String> selectedItems=new ArrayList<String>();
    //客户信息结构
	ClientDetMd clientDetail=null;

	/**
	 * 项目跟踪处理信息
	 */
	private String formatProjectDesc(String projectDesc) {
		// Null input, or input with no '+', returns the empty string.
		String newDesc="";
		if(projectDesc!=null&&projectDesc.contains(";;"))
		{
			// Multi-entry form, e.g. "a+P1+3;;b+P2+4": each ';;' entry is split on '+', and field
			// 1 (P1) is joined by '->' to the result of looking up field 2 (3) in statusLabels and
			// statusCodes.
			String [] parts=projectDesc.split(";;");
			for(String part:parts)
			{
				// Entries without '+' are skipped; an entry with fewer than three '+' fields
				// throws ArrayIndexOutOfBoundsException.
				if(part.contains("+"))
				{
					// This local array shadows the items list field.
					String [] items=part.split("\\+");
					newDesc+="\n"+items[1]+"->"+FormatUtils.reverseLookup(statusLabels,statusCodes,items[2]);
				}
			}
			// Every entry was prefixed with a newline, so removing the first one leaves one entry
			// per line with no leading blank line.
			newDesc=newDesc.replaceFirst("\n", "");
		}
		else if(projectDesc!=null&&projectDesc.contains("+"))
		{
			// Single-entry form without ';;', e.g. "a+P1+3", gives "P1->" plus the looked-up
			// label, with no newline.
			String [] parts=projectDesc.split("\\+");
			newDesc+=parts[1]+"->"+FormatUtils.reverseLookup(statusLabels,statusCodes,parts[2]);
		}
		return newDesc;
	}
	
	/**
	 * 初始化共用选择数据
	 */
	final void initItems()
	{
		// Key InitAddItems holds all option lists joined by '&&'; a missing key reads as the empty
		// default, which counts as no cache.
		prefs =this.getSharedPreferences("ShareLoginInfo", Activity.MODE_PRIVATE);
		//取存储的选择项
		String clientItems=prefs.getString("InitAddItems","");
		// With no cache, a FLAG_EDIT ClientSaveTask starts with the progress bar shown, and
		// statusCodes and the option arrays are not set in this method.
		if(clientItems.equals(""))
		{
			progressBar.setVisibility(View.VISIBLE);
			new ClientSaveTask(this,ClientAddActivity.this,FLAG_EDIT).execute();
		}
		else
		{
			//设置状态项目
			if(GlobalVar.loginType!=1&&!GlobalVar.loginInfo.getProjectID().equals("0"))
			{
				// A user who is not loginType 1 and is bound to a project (ID other than "0") gets
				// "3" as the code for the first label; everyone else gets "1".
				statusCodes=new String[]{"3","4","5","6","8","13"};
			}
			else
			{
				statusCodes=new String[]{"1","4","5","6","8","13"};
			}				
			//填充相应的选择项
			String [] clientLists= clientItems.split("&&");
			// Each '&&' segment is one option list, and loadOptions decides its category from a
			// keyword inside the segment.
			for(int i=0;i<clientLists.length;i++)
			{
				this.loadOptions(clientLists[i]);
			}
		}
		//填充文本域信息
		Bundle bundle = this.getIntent().getExtras();
		// getInt returns 0 when HandlerFlag is absent, which equals FLAG_NEW and leaves the form
		// unfilled except for the register date.
		int flagValue=bundle.getInt("HandlerFlag");
		if(flagValue==FLAG_EDIT)
		{
			// Editing hides the internal project picker and its divider, whichever sections
			// onCreate chose to show.
			entProjsLayout.setVisibility(View.GONE);
			line1.setVisibility(View.GONE);
			// getSerializable returns null when the extra is missing, so a FLAG_EDIT intent must
			// carry a ClientDetMd or the calls below throw NullPointerException.
			clientDetail=(ClientDetMd)bundle.getSerializable("ClientDetMd");
			clientNameText.setText(clientDetail.getClientName());
			// When GlobalVar.phoneMasked is set, the stored number passes through
			// FormatUtils.unmaskPhone before it is shown.
			if(GlobalVar.phoneMasked) telephoneText.setText(FormatUtils.unmaskPhone(clientDetail.getTelephone()));
			else telephoneText.setText(clientDetail.getTelephone());
			// true checks the man radio and false the woman radio; both are set, so exactly one
			// ends up checked.
			boolean bool=clientDetail.isSex();
			manRadio.setChecked(bool);
			womanRadio.setChecked(!bool);
			// replace removes the literal text 0:00:00, so "<date> 0:00:00" shows as "<date> "
			// with a trailing space, and null shows as empty.
			registerDateText.setText(clientDetail.getRegisterDate()==null?"":clientDetail.getRegisterDate().replace("0:00:00", ""));
			// With loginType 1 the public project follow-up is shown; otherwise only the deal
			// status is shown, matching the layouts made visible in onCreate.
			if(GlobalVar.loginType==1)	//公盘项目信息
			{
				pubProjsText.setText(formatProjectDesc(clientDetail.getProjectDesc()));
			}
			else
			{
				statusText.setText(FormatUtils.mapVisitStatus(clientDetail.getDealstatusDesc()));
			}
			// Each stored code is passed with its category's name and value arrays to
			// FormatUtils.reverseLookup, so loadOptions must already have filled those arrays.
			ageText.setText(FormatUtils.reverseLookup(ageNames,ageValues,clientDetail.getAge()));
			birthdayText.setText(clientDetail.getBirthdate()==null?"":clientDetail.getBirthdate().replace("0:00:00"	, ""));
			marryDayText.setText(clientDetail.getMarrryDate()==null?"":clientDetail.getMarrryDate().replace("0:00:00"	, ""));
			addressText.setText(clientDetail.getAddress());
			jobText.setText(FormatUtils.reverseLookup(jobNames,jobValues,clientDetail.getJob()));
			wantAreaText.setText(FormatUtils.reverseLookup(wantAreaNames,wantAreaValues,clientDetail.getWantedArea()));
			wantForText.setText(FormatUtils.reverseLookup(wantForNames,wantForValues,clientDetail.getWantedFor()));
			wantFloorText.setText(FormatUtils.reverseLookup(wantFloorNames,wantFloorValues,clientDetail.getWantedFloor()));
			budgetText.setText(FormatUtils.reverseLookup(budgetNames,budgetValues,clientDetail.getBudget()));
			perBudgetText.setText(FormatUtils.reverseLookup(perBudgetNames,perBudgetValues,clientDetail.getPreBudget()));
			payTypeText.setText(FormatUtils.reverseLookup(payTypeNames,payTypeValues,clientDetail.getPayType()));
			respondPriceText.setText(FormatUtils.reverseLookup(respondPriceNames,respondPriceValues,clientDetail.getRespondForPrice()));
		}
	}
	/**
	 * 填充选择列表信息
	 */
	final void loadOptions(String item)
	{
		// The segment is parsed before its category is known; a segment that matches no keyword
		// below is parsed and then discarded.
		List<KeyValueMd> keyValues=JsonListParser.parseKeyValueList(item);
		// Categories are matched by case-sensitive substring on the raw segment and the first
		// match wins, so a segment containing "Project" anywhere becomes the project list; the
		// keyword Perbudget does not satisfy the Budget test because its b is lowercase.
		if(item.contains("Project"))
		{
			// Both arrays are recreated at the list's size, so a later segment of the same
			// category replaces an earlier one, and an empty list gives zero-length arrays.
			projectNames=new String[keyValues.size()];
			projectValues=new String[keyValues.size()];
			for(int j=0;j<keyValues.size();j++)
			{
				KeyValueMd keyValue=keyValues.get(j);
				projectNames[j]=keyValue.getItemName();
				projectValues[j]=keyValue.getItemValue();
			}
		}
		else if(item.contains("Age"))
		{
			ageNames=new String[keyValues.size()];
			ageValues=new String[keyValues.size()];
			for(int j=0;j<keyValues.size();j++)
			{
				KeyValueMd keyValue=keyValues.get(j);
				ageNames[j]=keyValue.getItemName();
				ageValues[j]=keyValue.getItemValue();
			}
		}
		else if(item.contains("JobDetail"))
		{
			jobNames=new String[keyValues.size()];
			jobValues=new String[keyValues.size()];
			for(int j=0;j<keyValues.size();j++)
			{
				KeyValueMd keyValue=keyValues.get(j);
				jobNames[j]=keyValue.getItemName();
				jobValues[j]=keyValue.getItemValue();
			}
		}
		else if(item.contains("WantedArea"))
		{
			wantAreaNames=new String[keyValues.size()];
			wantAreaValues=new String[keyValues.size()];
			for(int j=0;j<keyValues.size();j++)
			{
				KeyValueMd keyValue=keyValues.get(j);
				wantAreaNames[j]=keyValue.getItemName();
				wantAreaValues[j]=keyValue.getItemValue();
			}
		}
		else if(item.contains("WantedFor"))
		{
			wantForNames=new String[keyValues.size()];
			wantForValues=new String[keyValues.size()];
			for(int j=0;j<keyValues.size();j++)
			{
				KeyValueMd keyValue=keyValues.get(j);
				wantForNames[j]=keyValue.getItemName();
				wantForValues[j]=keyValue.getItemValue();
			}
		}
		else if(item.contains("WantedFloor"))
		{
			wantFloorNames=new String[keyValues.size()];
			wantFloorValues=new String[keyValues.size()];
			for(int j=0;j<keyValues.size();j++)
			{
				KeyValueMd keyValue=keyValues.get(j);
				wantFloorNames[j]=keyValue.getItemName();
				wantFloorValues[j]=keyValue.getItemValue();
			}
		}
		else if(item.contains("Budget"))
		{
			budgetNames=new String[keyValues.size()];
			budgetValues=new String[keyValues.size()];
			for(int j=0;j<keyValues.size();j++)
			{
				KeyValueMd keyValue=keyValues.get(j);
				budgetNames[j]=keyValue.getItemName();
				budgetValues[j]=keyValue.getItemValue();
			}
		}
		else if(item.contains("Perbudget"))
		{
			perBudgetNames=new String[keyValues.size()];
			perBudgetValues=new String[keyValues.size()];
			for(int j=0;j<keyValues.size();j++)
			{
				KeyValueMd keyValue=keyValues.get(j);
				perBudgetNames[j]=keyValue.getItemName();
				perBudgetValues[j]=keyValue.getItemValue();
			}
		}
		else if(item.contains("PaymentType"))
		{
			payTypeNames=new String[keyValues.size()];
			payTypeValues=new String[keyValues.size()];
			for(int j=0;j<keyValues.size();j++)
			{
				KeyValueMd keyValue=keyValues.get(j);
				payTypeNames[j]=keyValue.getItemName();
				payTypeValues[j]=keyValue.getItemValue();
			}
		}
		else if(item.contains("RespondForPrice"))
		{
			respondPriceNames=new String[keyValues.size()];
			respondPriceValues=new String[keyValues.size()];
			for(int j=0;j<keyValues.size();j++)
			{
				KeyValueMd keyValue=keyValues.get(j);
				respondPriceNames[j]=keyValue.getItemName();
				respondPriceValues[j]=keyValue.getItemValue();
			}
		}
	}	
	
	/**
	 * 程序开始
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, which would otherwise return
		// null.
		setContentView(R.layout.activity_client_add);
		
		//应用程序关闭机制
		CloseActivities.getInstance().addActivity(this);;
		
		progressBar=(ProgressBar)findViewById((R.id.client_add_progress));
		//布局管理器
		pubProjsLayout=(LinearLayout)findViewById(R.id.layout_add_pubprojs);
		entProjsLayout=(LinearLayout)findViewById(R.id.layout_add_entprojs);
		entStatusLayout=(LinearLayout)findViewById(R.id.layout_add_entstatus);
		line1=(View)findViewById(R.id.view_add_line1);
		line2=(View)findViewById(R.id.view_add_line2);
		line3=(View)findViewById(R.id.view_add_line3);
		//按钮处理
		backButton=(Button)findViewById(R.id.btn_clientadd_back);
		saveButton=(Button)findViewById(R.id.btn_add_save);
		dialButton=(Button)findViewById(R.id.btn_get_dial);
		callButton=(Button)findViewById(R.id.btn_get_call);
		//文本框处理(性别单选)
		manRadio=(RadioButton)findViewById(R.id.rdo_add_sexman);
		womanRadio=(RadioButton)findViewById(R.id.rdo_add_sexwoman);
		clientNameText=(EditText)findViewById(R.id.txt_add_clientname);
		telephoneText=(EditText)findViewById(R.id.txt_add_telephone);
		registerDateText=(EditText)findViewById(R.id.txt_add_register);
		pubProjsText=(EditText)findViewById(R.id.txt_add_pubprojs);
		entProjsText=(EditText)findViewById(R.id.txt_add_entprojs);
		statusText=(EditText)findViewById(R.id.txt_add_status);
		ageText=(EditText)findViewById(R.id.txt_add_age);
		birthdayText=(EditText)findViewById(R.id.txt_add_birthday);
		marryDayText=(EditText)findViewById(R.id.txt_add_marryday);
		addressText=(EditText)findViewById(R.id.txt_add_address);
		jobText=(EditText)findViewById(R.id.txt_add_job);
		wantAreaText=(EditText)findViewById(R.id.txt_add_wantarea);
		wantForText=(EditText)findViewById(R.id.txt_add_wantfor);
		wantFloorText=(EditText)findViewById(R.id.txt_add_wantfloor);
		budgetText=(EditText)findViewById(R.id.txt_add_budget);
		perBudgetText=(EditText)findViewById(R.id.txt_add_perbudget);
		payTypeText=(EditText)findViewById(R.id.txt_add_paytype);
		respondPriceText=(EditText)findViewById(R.id.txt_add_respforprice);

		//增加功能按钮处理
		backButton.setOnClickListener(new ClientAddCloseClickListener(this));
		// Each control gets its own listener object holding this activity, from which it can reach
		// the package-visible fields and views.
		saveButton.setOnClickListener(new ClientSaveClickListener(this));
		dialButton.setOnClickListener(new ContactPickerOpener(this));
		callButton.setOnClickListener(new CallLogClickListener(this));
		//增加日期选择事件处理
		registerDateText.setOnClickListener(new DatePickClickListener(this));
		//增加选项选择事件处理
		entProjsText.setOnClickListener(new EntProjectPickClickListener(this));
		pubProjsText.setOnClickListener(new ProjectFollowClickListener(this));
		statusText.setOnClickListener(new ClientAddStatusPickClickListener(this));
		//增加类型选择事件处理
		ageText.setOnClickListener(new AgePickClickListener(this));
		//增加日期选择事件处理
		birthdayText.setOnClickListener(new ClientAddBirthdayClickListener(this));
		marryDayText.setOnClickListener(new ClientAddMarryDayClickListener(this));
		//增加多选择处理事件
		jobText.setOnClickListener(new ClientAddJobClickListener(this));
		wantAreaText.setOnClickListener(new ClientAddWantAreaClickListener(this));
		wantForText.setOnClickListener(new ClientAddWantForClickListener(this));
		wantFloorText.setOnClickListener(new ClientAddWantFloorClickListener(this));
		budgetText.setOnClickListener(new ClientAddBudgetClickListener(this));
		perBudgetText.setOnClickListener(new PreBudgetPickerOpener(this));
		payTypeText.setOnClickListener(new PayTypePickerOpener(this));
		respondPriceText.setOnClickListener(new RespondPricePickerOpener(this));
		//录入项目功能显示
		if(GlobalVar.loginType==1)//只显示公盘项目录入
		{	
			// loginType 1: only the public project section and line3 show, and the option lists
			// are fetched by a FLAG_NEW ClientSaveTask.
			entProjsLayout.setVisibility(View.GONE);
			entStatusLayout.setVisibility(View.GONE);
			pubProjsLayout.setVisibility(View.VISIBLE);
			line1.setVisibility(View.GONE);
			line2.setVisibility(View.GONE);
			line3.setVisibility(View.VISIBLE);
			new ClientSaveTask(this,ClientAddActivity.this,FLAG_NEW).execute();
		}
		else
		{
			if(GlobalVar.loginInfo.getProjectID().equals("0"))//可以选择内部项目及状态
			{
				// Project ID "0": both the internal project and status pickers show, with line1
				// and line2, and a FLAG_NEW task is started.
				entProjsLayout.setVisibility(View.VISIBLE);
				entStatusLayout.setVisibility(View.VISIBLE);
				pubProjsLayout.setVisibility(View.GONE);
				line1.setVisibility(View.VISIBLE);
				line2.setVisibility(View.VISIBLE);
				line3.setVisibility(View.GONE);
				new ClientSaveTask(this,ClientAddActivity.this,FLAG_NEW).execute();
			}
			else		//只能录入内部客户(不能选择项目)
			{
				// Bound to a single project: only the status picker shows, no task starts here,
				// and the progress bar is hidden at once.
				entProjsLayout.setVisibility(View.GONE);
				entStatusLayout.setVisibility(View.VISIBLE);
				pubProjsLayout.setVisibility(View.GONE);
				line1.setVisibility(View.GONE);
				line2.setVisibility(View.VISIBLE);
				line3.setVisibility(View.GONE);
				//进度条指示器关闭
				progressBar.setVisibility(View.GONE);				
			}
		}
		//登记日期默认为当前日期
		registerDateText.setText(FormatUtils.formatNow("yyyy-MM-dd"));
		//初始化选择组件内容
		initItems();
	}
}
