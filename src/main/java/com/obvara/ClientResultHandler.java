/*
 * Handles a client-summary result on the handler's thread. It hides the progress bar for every
 * message, and shows a toast for codes -2, -3, -4 and 0. On code 1 it parses the activity's
 * clientKey into keyValues and writes each category's count into the matching label. The total,
 * item "20", is read in a first pass because the three rate labels in the second pass are computed
 * against it.
 */
package com.obvara;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.models.KeyValueMd;
import com.tools.FormatUtils;

class ClientResultHandler extends Handler {

	final ClientActivity activity;
	
	ClientResultHandler(ClientActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void handleMessage(Message msg)
    {  
		ClientActivity context = activity;
		// Hidden before any branch, so a failed or denied request also stops the spinner.
		context.progressBar.setVisibility(View.GONE); 
		if(msg.what == -2)
		{
			Toast.makeText(context, "网络错误！", Toast.LENGTH_SHORT).show();
		}
		else if(msg.what == -3)
		{
			Toast.makeText(context, "解析错误！", Toast.LENGTH_SHORT).show();
		}
		else if(msg.what == -4)
		{
			Toast.makeText(context, "未知错误！", Toast.LENGTH_SHORT).show();
		}
		else if(msg.what == 0)
		{
			Toast.makeText(context, "无权限进入！", Toast.LENGTH_SHORT).show();
		}
		else if(msg.what == 1)
		{ 
			//初始化值列表
			Gson gson = new Gson(); 
			// The list type comes from KeyValueListToken, and the raw clientKey text is passed
			// through extractBrackets before Gson parses it.
			context.keyValues = gson.fromJson(FormatUtils.extractBrackets(context.clientKey), new KeyValueListToken(this).getType());
			
			// Stays "0" when no item "20" is in the list, and setPercentText then receives "0" as
			// the total.
			String totalCount = "0";
		    for(KeyValueMd kv : context.keyValues)
		    {
		    	if(kv.getItemName().equals("20"))//总客户
		    	{
		    		totalCount = kv.getItemValue();
		    	}
		    }
		    
		    context.titleText.setText("客户("+totalCount+")");
			
			for(KeyValueMd kv : context.keyValues)
		    {
		    	// Items "1" and "3" both write callText, so whichever comes later in the list
		    	// decides what it shows.
		    	if(kv.getItemName().equals("1"))//电访客户
		    	{
		    		context.callText.setText("电访客户("+kv.getItemValue()+")");
		    	}
		    	else if(kv.getItemName().equals("3"))//电访客户
		    	{
		    		context.callText.setText("电访客户("+kv.getItemValue()+")");
		    	}
		    	else if(kv.getItemName().equals("4"))//到访客户
		    	{
		    		context.visitText.setText("到访客户("+kv.getItemValue()+")");
		    		
		    		context.setPercentText(context.visitPerText, "到访率", kv.getItemValue(), totalCount);
		    	}
		    	else if(kv.getItemName().equals("5"))//排号客户
		    	{
		    		context.orderText.setText("排号客户("+kv.getItemValue()+")");
		    		
		    		context.setPercentText(context.orderPerText, "排号率", kv.getItemValue(), totalCount);
		    	}
		    	else if(kv.getItemName().equals("6"))//签约客户
		    	{
		    		context.dealText.setText("签约客户("+kv.getItemValue()+")");
		    		
		    		context.setPercentText(context.dealPerText, "签约率", kv.getItemValue(), totalCount);
		    	}
		    	else if(kv.getItemName().equals("8"))//未成交客户
		    	{
		    		context.unDealText.setText("未成交客户("+kv.getItemValue()+")");
		    	}
		    	else if(kv.getItemName().equals("13"))//黑名单客户
		    	{
		    		context.blackText.setText("黑名单客户("+kv.getItemValue()+")");
		    	}
		    }
		}
    }
}
