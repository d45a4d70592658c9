/*
 * Shows one client's record, lets the user follow it up, and can turn speech into the remark text.
 * onCreate binds the views and reads the client ID from the intent. It then fills the option
 * arrays through loadDropdownOptions and loadOptionList, sets up the speech recognizer and dialog,
 * attaches the button listeners and starts a ClientDetailLoadTask in MODE_DETAIL. Code outside
 * this class reads the package-visible fields, such as the option arrays, statusCodes and the
 * views. Speech results pass through appendRecognizedText, which collects each result segment in
 * resultMap and rewrites the remark field from all of them.
 */
package com.obvara;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zenbenix.R;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.models.ClientDetMd;
import com.models.KeyValueMd;
import com.tools.CloseActivities;
import com.tools.FormatUtils;
import com.tools.GlobalVar;
import com.tools.JsonListParser;
import com.tools.ResultStringParser;

import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户详情，含语音听写
 */
public class ClientDetailActivity extends Activity {
	
	
	private Button fuButton = null, backButton = null, callButton = null, msgButton = null, updateButton = null;
	Button saveButton = null, cancelButton = null;
	CheckBox checkBox = null;
	EditText statusEditText = null, fuDateEditText = null, aptDateEditText = null, remarkEditText = null;
	RatingBar ratingBar = null;
	ProgressBar progressBar = null;
	LinearLayout contentLayout = null;
	private TextView followUpHistoryView = null;//跟进记录
	
	TextView nameView = null, telephoneView = null,  registerDateView = null, followUpDateView = null, sexView = null, appointmentDateView = null,  intentionView = null, statusView = null, 
			projectsView = null, followUpInfoView = null, ageView = null, birthdayView = null, marriedView = null, marryDayView = null, jobView = null, addressView = null, 
			wantAreaView = null, wantFloorView = null, wantForView = null, payTypeView = null, budgetView = null, preBudgetView = null, respondPriceView = null;
	
	Calendar calendar = null;
	Dialog dialog = null;
	
	/** 客户信息ID */
	String clientId = null;
	 String fuInfo = null;
	 ClientDetMd clientDetail = null;
	SharedPreferences loginPrefs = null;
	String resultText = null;
	 boolean updated = false;
	
	 /**
	  * Load modes passed to ClientDetailLoadTask: MODE_DETAIL loads the client detail and
	  * MODE_OPTIONS reloads the option lists when none are cached.
	  */
	 static final int MODE_DETAIL = 0, MODE_FOLLOW_UP = 1, MODE_OPTIONS = 2;
	 /**
	  * loadOptionList fills each names/values pair together from one parsed list, so index i of a
	  * names array labels the code at index i of its values array.
	  */
	 private String[] projectNames = null;
	 private String[] projectValues = null;
	 /**
	  * statusLabels and statusCodes match index by index, six each; statusCodes stays null until
	  * loadDropdownOptions finds cached option lists.
	  */
	 String[] statusLabels = new String[]{"未到访", "已到访", "已排号", "已签约", "未成交", "黑名单"}, statusCodes = null;
	 String[] ageNames = null, ageValues = null, jobDetailNames = null, jobDetailValues = null, 
			wantedAreaNames = null, wantedAreaValues = null, wantedForNames = null, 
			wantedForValues = null, wantedFloorNames = null, wantedFloorValues = null;
	 String[] budgetNames = null, budgetValues = null, perBudgetNames = null, perBudgetValues = null, 
			paymentTypeNames = null, paymentTypeValues = null, respondPriceNames = null, respondPriceValues = null;
	
	/**
	 * 加载下拉选项
	 */
	final void loadDropdownOptions(){
		loginPrefs = getSharedPreferences("ShareLoginInfo", Context.MODE_PRIVATE);
		// The cached value holds several option lists in one string joined by "&&", and each part
		// is one JSON list.
		String initItemString = loginPrefs.getString("InitAddItems", "");
		// With nothing cached, a MODE_OPTIONS task is started instead and no arrays are filled
		// here, so statusCodes and every names/values pair remain null.
		if(initItemString.equals("")){
			progressBar.setVisibility(View.VISIBLE);
			new ClientDetailLoadTask(this, this, MODE_OPTIONS).execute();
		}else{
			//加载各个选项
			if(GlobalVar.loginType!=1&&!GlobalVar.loginInfo.getProjectID().equals("0")){
				statusCodes = new String[]{"3", "4", "5", "6", "8", "13"};
			}else{
				statusCodes = new String[]{"1", "4", "5", "6", "8", "13"};
			}
		
			// Each "&&" part is parsed on its own; a part that contains none of the keys checked
			// in loadOptionList leaves every array unchanged.
			String[] initItems = initItemString.split("&&");
			for(int i = 0; i < initItems.length; i++){
				loadOptionList(initItems[i]);
			}
		}
	}
	
	/**
	 * 解析与加载选项列表
	 * @param jsonString 待解析的字符串
	 */
	private void loadOptionList(String jsonString){
		// The keys are tested as case-sensitive substrings in the order written, so the first key
		// found decides which pair is filled. For example, a string containing both "Project" and
		// "Age" fills only the project pair. Each branch allocates new arrays sized to the parsed
		// list, which replaces any pair from an earlier call.
		List<KeyValueMd> projectNodes = JsonListParser.parseKeyValueList(jsonString);
		if(jsonString.contains("Project")){
			projectNames = new String[projectNodes.size()];
			projectValues = new String[projectNodes.size()];
			for(int i = 0; i < projectNodes.size(); i++){
				KeyValueMd projectNode = projectNodes.get(i);
				projectNames[i]= projectNode.getItemName();
				projectValues[i] = projectNode.getItemValue();
			}
		}else if(jsonString.contains("Age")){
			ageNames = new String[projectNodes.size()];
			ageValues = new String[projectNodes.size()];
			for(int i = 0; i < projectNodes.size(); i++){
				KeyValueMd projectNode = projectNodes.get(i);
				ageNames[i]= projectNode.getItemName();
				ageValues[i] = projectNode.getItemValue();
			}
		}else if(jsonString.contains("JobDetail")){
			jobDetailNames = new String[projectNodes.size()];
			jobDetailValues = new String[projectNodes.size()];
			for(int i = 0; i < projectNodes.size(); i++){
				KeyValueMd projectNode = projectNodes.get(i);
				jobDetailNames[i]= projectNode.getItemName();
				jobDetailValues[i] = projectNode.getItemValue();
			}
		}else if(jsonString.contains("WantedArea")){
			wantedAreaNames = new String[projectNodes.size()];
			wantedAreaValues = new String[projectNodes.size()];
			for(int i = 0; i < projectNodes.size(); i++){
				KeyValueMd projectNode = projectNodes.get(i);
				wantedAreaNames[i]= projectNode.getItemName();
				wantedAreaValues[i] = projectNode.getItemValue();
			}
		}else if(jsonString.contains("WantedFor")){
			wantedForNames = new String[projectNodes.size()];
			wantedForValues = new String[projectNodes.size()];
			for(int i = 0; i < projectNodes.size(); i++){
				KeyValueMd projectNode = projectNodes.get(i);
				wantedForNames[i]= projectNode.getItemName();
				wantedForValues[i] = projectNode.getItemValue();
			}
		}else if(jsonString.contains("WantedFloor")){
			wantedFloorNames = new String[projectNodes.size()];
			wantedFloorValues = new String[projectNodes.size()];
			for(int i = 0; i < projectNodes.size(); i++){
				KeyValueMd projectNode = projectNodes.get(i);
				wantedFloorNames[i]= projectNode.getItemName();
				wantedFloorValues[i] = projectNode.getItemValue();
			}
		}else if(jsonString.contains("Budget")){
			budgetNames = new String[projectNodes.size()];
			budgetValues = new String[projectNodes.size()];
			for(int i = 0; i < projectNodes.size(); i++){
				KeyValueMd projectNode = projectNodes.get(i);
				budgetNames[i]= projectNode.getItemName();
				budgetValues[i] = projectNode.getItemValue();
			}
		}else if(jsonString.contains("Perbudget")){
			perBudgetNames = new String[projectNodes.size()];
			perBudgetValues = new String[projectNodes.size()];
			for(int i = 0; i < projectNodes.size(); i++){
				KeyValueMd projectNode = projectNodes.get(i);
				perBudgetNames[i]= projectNode.getItemName();
				perBudgetValues[i] = projectNode.getItemValue();
			}
		}else if(jsonString.contains("PaymentType")){
			paymentTypeNames = new String[projectNodes.size()];
			paymentTypeValues = new String[projectNodes.size()];
			for(int i = 0; i < projectNodes.size(); i++){
				KeyValueMd projectNode = projectNodes.get(i);
				paymentTypeNames[i]= projectNode.getItemName();
				paymentTypeValues[i] = projectNode.getItemValue();
			}
		}else if(jsonString.contains("RespondForPrice")){
			respondPriceNames = new String[projectNodes.size()];
			respondPriceValues = new String[projectNodes.size()];
			for(int i = 0; i < projectNodes.size(); i++){
				KeyValueMd projectNode = projectNodes.get(i);
				respondPriceNames[i]= projectNode.getItemName();
				respondPriceValues[i] = projectNode.getItemValue();
			}
		}
	}
	
	/**
	 * 格式化客户状态信息
	 */
	final String formatStatusSummary(String originalStatus){
		// Status history arrives as entries split by ";;", with each entry's fields split by '+'.
		// The second field is the display text and the third is a status code passed to
		// FormatUtils.reverseLookup with statusLabels and statusCodes. For example,
		// "a+t1+4;;a+t2+5" builds "\nt1->X\nt2->Y", where X and Y are the lookup results.
		String statusSummary = "";
		if(originalStatus!=null){
			if(originalStatus.contains(";;")){
				String[] statusArrays = originalStatus.split(";;");
				for(String statusItem : statusArrays){
					// Entries without '+' are skipped; an entry with '+' must have at least three
					// fields, or indexing [2] throws.
					if(statusItem.contains("+")){
						String[] statusSubItems = statusItem.split("\\+");
						statusSummary += "\n" + statusSubItems[1] + "->" + FormatUtils.reverseLookup(statusLabels, statusCodes, statusSubItems[2]);
					}
				}
			}else if(originalStatus.contains("+")){
				String[] statusSubItems = originalStatus.split("\\+");
				statusSummary += "\n" + statusSubItems[1] + "->" + FormatUtils.reverseLookup(statusLabels, statusCodes, statusSubItems[2]);
			}
			// Dropping the first newline removes the one added before the first entry. Non-null
			// input with no '+' anywhere returns "" rather than the original text, and null input
			// returns null.
			originalStatus = statusSummary.replaceFirst("\n", "");
		}
		return originalStatus;
	}

    //语音转写文本
    private SpeechRecognizer recognizer;
    RecognizerDialog recognizerDialog;
    //转写引擎类型
    private String engineType = "cloud";
    /**
     * A LinkedHashMap keeps keys in the order they first arrive. A segment sent again with the
     * same sn therefore replaces its text in place instead of moving to the end.
     */
    HashMap<String, String> resultMap = new LinkedHashMap<String, String>();

    private InitListener initListener = new SpeechInitListener(this);

    RecognizerDialogListener dialogListener = new SpeechRecognizeListener(this);

    /**
     * 配置语音识别参数
     */
    public void configureRecognizer(){
        // 清空参数
        recognizer.setParameter("params", null);
        // 设置听写引擎
        recognizer.setParameter("engine_type", engineType);
        // 设置返回结果格式
        recognizer.setParameter("result_type", "json");

        // 设置语言
        recognizer.setParameter("language", "zh_cn");
        // 设置语言区域
        recognizer.setParameter("accent", "mandarin");
        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
		recognizer.setParameter("vad_bos", "4000");
		// 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
		recognizer.setParameter("vad_eos", "1000");
		// 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
		recognizer.setParameter("asr_ptt", "1");

        // 设置音频保存路径
        recognizer.setParameter("asr_audio_path", Environment.getExternalStorageDirectory()+"/iflytek/wavaudio.pcm");

        recognizer.setParameter("asr_dwa", "0");
    }
    
    /** 将听写结果追加到EditText文本里*/
    void appendRecognizedText(RecognizerResult results) {
        // If the result string is not valid JSON, sn stays null and the text is stored under the
        // null key.
        String text = ResultStringParser.parseResult(results.getResultString());

        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn  = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        resultMap.put(sn, text);

        // The whole field is rebuilt from every stored segment, not appended to. For example, sn
        // "1" → "今天" and sn "2" → "下午" give "今天下午". This method does not clear resultMap, so
        // everything it holds is written back each time.
        StringBuffer resultBuffer = new StringBuffer();
        for(String key : resultMap.keySet()){
            resultBuffer.append(resultMap.get(key));
        }

        remarkEditText.setText(resultBuffer.toString());
        // Moves the cursor to the end of the rebuilt text.
        remarkEditText.setSelection(remarkEditText.length());
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);
		CloseActivities.getInstance().addActivity(this);
		// Views are bound before loadDropdownOptions, which may show progressBar, and before any
		// task or listener that reads them.
		backButton = (Button)findViewById(R.id.btn_det_back);
		updateButton = (Button)findViewById(R.id.btn_det_update);
		callButton = (Button)findViewById(R.id.btn_det_call);
		fuButton = (Button)findViewById(R.id.btn_det_fu);
		msgButton = (Button)findViewById(R.id.btn_det_msg);
		progressBar = (ProgressBar)findViewById(R.id.detail_progress);
		contentLayout = (LinearLayout)findViewById(R.id.layout_det_content);		
		followUpHistoryView = (TextView)findViewById(R.id.btn_client_fuhis);
		nameView = (TextView)findViewById(R.id.txt_det_name); telephoneView = (TextView)findViewById(R.id.txt_det_telephone);
		registerDateView = (TextView)findViewById(R.id.txt_det_registerdate); followUpDateView = (TextView)findViewById(R.id.txt_det_fudate); sexView = (TextView)findViewById(R.id.txt_det_sex);
		appointmentDateView = (TextView)findViewById(R.id.txt_det_aptdate);  intentionView = (TextView)findViewById(R.id.txt_det_inten);
		statusView = (TextView)findViewById(R.id.txt_det_status);projectsView = (TextView)findViewById(R.id.txt_det_projs);
		followUpInfoView = (TextView)findViewById(R.id.txt_det_fuinfo); ageView = (TextView)findViewById(R.id.txt_det_age); birthdayView = (TextView)findViewById(R.id.txt_det_birthday);
		marriedView = (TextView)findViewById(R.id.txt_det_ismarry); marryDayView = (TextView)findViewById(R.id.txt_det_marryday); jobView = (TextView)findViewById(R.id.txt_det_job);
		addressView = (TextView)findViewById(R.id.txt_det_address); wantAreaView = (TextView)findViewById(R.id.txt_det_wantarea);  wantFloorView = (TextView)findViewById(R.id.txt_det_wantfloor);
		wantForView = (TextView)findViewById(R.id.txt_det_wantfor); payTypeView = (TextView)findViewById(R.id.txt_det_paytype); budgetView = (TextView)findViewById(R.id.txt_det_budget);
		preBudgetView = (TextView)findViewById(R.id.txt_det_prebudget); respondPriceView = (TextView)findViewById(R.id.txt_det_respforprice);

		Intent extraData = getIntent();
		// clientId is read from the "ClientID" extra before the detail task starts.
		clientId = extraData.getStringExtra("ClientID");
		
		//加载各选项
		loadDropdownOptions();

        //配置语音识别引擎
        SpeechUtility.createUtility(ClientDetailActivity.this, "appid=YOUR_APPID,force_login=true"); 
        // SpeechUtility.createUtility has to run before the recognizer and dialog are created.
        // Both report their initialization to the same initListener.
        recognizer = SpeechRecognizer.createRecognizer(ClientDetailActivity.this, initListener);
        recognizerDialog = new RecognizerDialog(ClientDetailActivity.this, initListener);

		// Each listener gets this activity, so the listeners can reach its fields and views.
		backButton.setOnClickListener(new CloseClickListener(this));
		updateButton.setOnClickListener(new EditClickListener(this));
		fuButton.setOnClickListener(new FollowUpDialogClickListener(this));
		callButton.setOnClickListener(new CallClientListener(this));
		msgButton.setOnClickListener(new SmsClientListener(this));
		followUpHistoryView.setOnClickListener(new OpenFuDetailListener(this));
		
		//获取客户详情
		new ClientDetailLoadTask(this, this, MODE_DETAIL).execute();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
        // cancel stops any recognition in progress before destroy releases the recognizer created
        // in onCreate.
        recognizer.cancel();
        recognizer.destroy();
	}

	
	
}
