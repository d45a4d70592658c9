/*
 * Shows the client statistics screen: six tappable category panels with count and percentage
 * texts, plus refresh and add buttons. onCreate sets the layout, registers the activity with
 * CloseActivities, binds every view, hides the add button for some users, attaches one listener
 * object per control, and finally calls loadData, which starts a ClientTypeCountTask thread.
 * setPercentText turns a count string and a total string into a bracketed percentage for the
 * percentage texts.
 */
package com.obvara;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenbenix.R;
import com.models.KeyValueMd;
import com.tools.CloseActivities;
import com.tools.FormatUtils;
import com.tools.GlobalVar;

import java.util.List;

public class ClientActivity extends Activity {

	/**
	 * 客源页面(首页)类型及总量设计
	 */
    
	private LinearLayout callLayout=null;		//初始录入布局(图标及数目)
	private LinearLayout visitLayout=null;		//到访排号布局(图标及数目)
	private LinearLayout orderLayout=null;		//订房登记布局(图标及数目)
	Message message;
	private LinearLayout dealLayout=null;		//成交布局(图标及数目)
	private LinearLayout unDealLayout=null;		//未购布局(图标及数目)
	private LinearLayout blackLayout=null;		//黑名单布局(图标及数目)
	private Button addButton=null;		//录入客源
	private Button refreshButton=null;	//刷新显示
	/**
	 * Package-visible, like the text views below, so classes in com.obvara that are handed this
	 * activity can reach it directly.
	 */
	ProgressBar progressBar;			//显示等待指示器
	/**
	 * 各个客源覆盖区域
	 */
	String clientKey=null;				//客源的统计键
	List<KeyValueMd> keyValues=null;	//键值解包后的列表
	TextView titleText=null;
	TextView callText=null;				//各个客源类型数目统计显示
	TextView visitText=null;
	TextView visitPerText=null;
	TextView orderText=null;
	TextView orderPerText=null;
	TextView dealText=null;
	TextView dealPerText=null;
	TextView unDealText=null;
	TextView blackText=null;
	

	/**
	 * Created once per activity instance at field initialization and given this activity; the lint
	 * suppression silences the warning about a Handler subclass holding an activity reference.
	 */
	@SuppressLint("HandlerLeak") 
	Handler handler = new ClientResultHandler(this);
			
	//获取客源统计信息
	public void loadData()
	{
		// Each call starts a new thread; loadData runs last in onCreate, so every view is bound
		// before the task starts.
		new ClientTypeCountTask(this).start();
	}
	
	//采用指定符号格式化百分比
	public void setPercentText(TextView valueText,String prefix,String count,String total)
	{
		// Both strings must parse as numbers: Double.valueOf throws NumberFormatException on
		// non-numeric text and NullPointerException on null.
		double num= Double.valueOf(count);
		double denom= Double.valueOf(total);
		// A zero total clears the text, because double division by zero would give Infinity or NaN
		// instead of failing.
		if(denom==0) valueText.setText("");
		else
		{
			// Example: count "25" and total "200" give 12.5, formatted with pattern "0.00",
			// followed by "%" and wrapped as prefix(...%).
			double per = num*100/denom;
			String strPer=FormatUtils.formatDecimal(per, "0.00")+"%";
			valueText.setText(prefix+"("+strPer+")");
		}
	}
	//响应程序
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_client);
		
		//应用程序关闭机制
		CloseActivities.getInstance().addActivity(this);;
				
		//access form controller
		callLayout =(LinearLayout)findViewById(R.id.layout_client_call);
		visitLayout =(LinearLayout)findViewById(R.id.layout_client_visit);
		orderLayout =(LinearLayout)findViewById(R.id.layout_client_order);	
		dealLayout =(LinearLayout)findViewById(R.id.layout_client_deal);
		unDealLayout =(LinearLayout)findViewById(R.id.layout_client_unDeal);	
		blackLayout =(LinearLayout)findViewById(R.id.layout_client_black);	
		addButton	=(Button)findViewById(R.id.btn_client_add);
		refreshButton=(Button)findViewById(R.id.btn_client_refresh);
		progressBar=(ProgressBar)findViewById(R.id.client_progress);
		//显示数字信息
		titleText =(TextView)findViewById(R.id.txt_client_title);
		callText =(TextView)findViewById(R.id.txt_client_call);
		visitText=(TextView)findViewById(R.id.txt_client_visit);
		visitPerText=(TextView)findViewById(R.id.txt_client_visitPer);
		orderText =(TextView)findViewById(R.id.txt_client_order);
		orderPerText=(TextView)findViewById(R.id.txt_client_orderPer);
		dealText =(TextView)findViewById(R.id.txt_client_deal);
		dealPerText=(TextView)findViewById(R.id.txt_client_dealPer);
		unDealText =(TextView)findViewById(R.id.txt_client_unDeal);
		blackText =(TextView)findViewById(R.id.txt_client_black);
		//动态控制录入客源按钮
		if(!GlobalVar.clientTabAddEnabled&&GlobalVar.loginType!=1) addButton.setVisibility(View.GONE);
		
		//按钮事件响应程序设置
		refreshButton.setOnClickListener(new ClientRefreshClickListener(this));

		
		//层事件响应程序设置
		callLayout.setOnClickListener(new ClientCallListOpener(this));
		visitLayout.setOnClickListener(new ClientVisitListOpener(this));
		orderLayout.setOnClickListener(new ClientOrderListOpener(this));
		dealLayout.setOnClickListener(new ClientDealListOpener(this));
		unDealLayout.setOnClickListener(new ClientUnDealListOpener(this));
		blackLayout.setOnClickListener(new ClientBlackListOpener(this));
		// This listener is attached even when the button was set to GONE above, which happens only
		// when clientTabAddEnabled is false and loginType is not 1; a gone view cannot be tapped.
		addButton.setOnClickListener(new ClientAddMenuClickListener(this));

		//填充各种统计信息
		loadData();		
	}

}
