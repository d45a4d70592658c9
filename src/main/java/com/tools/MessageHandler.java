/*
 * Turns the raw push-message text that PushPollThread leaves in service.message into system
 * notifications. Message 1 parses the text, posts one notification per item and gathers the item
 * IDs into service.messageIds. MsgIdsUpdateThread then reports those IDs and posts message 2,
 * which does nothing here.
 */
package com.tools;

import android.os.Handler;
import android.os.Message;

import com.models.MsgPushMd;

import java.util.List;

class MessageHandler extends Handler
{
	MessageHandler(MessageService service)
	{
		this.service = service;
	}
	
    @Override  
    public void handleMessage(Message msg) 
    {  
        switch (msg.what) 
        {
        case 1:
        {
        	if(service.message != null && !service.message.equals(""))
        	{
        		List<MsgPushMd> items = JsonListParser.parseMsgPushList(service.message);
            	
            	service.messageIds = "";
            	
            	for(MsgPushMd item : items)
            	{
            		service.notification.tickerText = item.getMessageText();
            		// Each ID is followed by ";;", e.g. IDs 7 and 9 give "7;;9;;".
            		service.messageIds = service.messageIds + item.getMessageID() + ";;";
            		
            		service.notification.setLatestEventInfo(service.context, "", 
            				item.getMessageText(), service.pendingIntent);
            		// notificationId 作为通知的id，每条通知递增以保证唯一
    				service.notificationManager.notify(service.notificationId, service.notification);
            		++service.notificationId;
            	}
            	
            	// MsgIdsUpdateThread reads service.messageIds and overwrites service.message, so
            	// it starts only after both are used here.
            	if(!service.messageIds.equals(""))
            		new MsgIdsUpdateThread(this).start();
        	}
        }
            break;  
        case 2:
            break;  
        }  
    }
    
    MessageService service;
}
