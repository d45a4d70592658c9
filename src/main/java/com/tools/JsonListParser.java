/*
 * Turns server response text into model objects or into rows for list display. Each list method
 * first trims the text to its outer JSON array with FormatUtils.extractBrackets, then has Gson
 * build a typed list from a TypeToken subclass. The fill methods append one HashMap per item to
 * the caller's list without clearing it, formatting fields through FormatUtils helpers. Phone
 * numbers go through unmaskPhone only while the shared GlobalVar.phoneMasked flag is set.
 */
package com.tools;

import com.google.gson.Gson;
import com.models.ClientDetMd;
import com.models.ClientListMd;
import com.models.KeyValueMd;
import com.models.MsgListMd;
import com.models.MsgPushMd;
import com.models.OrderClientMd;
import com.models.PubFuInfoMd;

import java.util.HashMap;
import java.util.List;

/**
 * 解析Json格式的数据[{...},{...},{...}]
 *
 */
public class JsonListParser {


    /**
     * Returns the parsed push messages directly, with no row mapping.
     */
    public static List<MsgPushMd> parseMsgPushList(String src) {
        src = FormatUtils.extractBrackets(src);
        Gson gson = new Gson();
        return gson.fromJson(src, new MsgPushListTypeToken().getType());
    }

    public static void fillClientList(List<HashMap<String, Object>> target, String src) {
        src = FormatUtils.extractBrackets(src);
        Gson gson = new Gson();
        List<ClientListMd> list = gson.fromJson(src, new ClientListTypeToken().getType());
        for (ClientListMd t : list) {
            HashMap<String, Object> obj = new HashMap<String, Object>();
            obj.put("ClientID", t.getClientID());
            obj.put("ClientName", t.getClientName());
            // When phoneMasked is set, the stored telephone is taken to be the 15-character masked form
            // and converted back. Otherwise it is shown as received.
            if (GlobalVar.phoneMasked) {
                obj.put("Telephone", FormatUtils.unmaskPhone(t.getTelephone()));
            } else {
                obj.put("Telephone", t.getTelephone());
            }
            obj.put("ProjectDesc", t.getProjectDesc());
            obj.put("ClientInten", FormatUtils.toStars(t.getClientInten()));
            // The caption depends on the deal status code, and a "0:00:00" time part is stripped
            // from the date. A non-numeric code throws NumberFormatException from getTimeLabel.
            obj.put("TheDate", FormatUtils.getTimeLabel(t.getDealstatusID())
                    + t.getRegisterDate().replace("0:00:00", ""));
            obj.put("DealstatusDesc", t.getDealstatusDesc());

            target.add(obj);
        }

    }

    /**
     * 解析[{...},{...},{...}]
     */
    public static List<KeyValueMd> parseKeyValueList(String src) {
        src = FormatUtils.extractBrackets(src);
        Gson gson = new Gson();
        return gson.fromJson(src, new KeyValueListTypeToken().getType());
    }

    /**
     * 解析 [{...},{...},{...}]
     */
    public static void fillOrderClientList(List<HashMap<String, Object>> target, String src) {
        src = FormatUtils.extractBrackets(src);
        Gson gson = new Gson();
        List<OrderClientMd> list = gson.fromJson(src, new OrderClientListTypeToken().getType());
        for (OrderClientMd t : list) {
            HashMap<String, Object> obj = new HashMap<String, Object>();
            obj.put("ClientID", t.getClientID());
            obj.put("ClientName", t.getClientName());
            // Same phone handling as fillClientList.
            if (GlobalVar.phoneMasked) {
                obj.put("Telephone", FormatUtils.unmaskPhone(t.getTelephone()));
            } else {
                obj.put("Telephone", t.getTelephone());
            }
            obj.put("ProjectDesc", t.getProjectDesc());
            obj.put("ClientInten", FormatUtils.toStars(t.getClientInten()));
            obj.put("TheDate", FormatUtils.getTimeLabel(t.getDealstatusID())
                    + t.getRegisterDate().replace("0:00:00", ""));
            obj.put("DealstatusDesc", t.getDealstatusDesc());
            // Both dates go through formatShortDate and always carry their prefix, even when the
            // date is empty.
            obj.put("Birthdate", "生日:" + FormatUtils.formatShortDate(t.getBirthdate()));
            obj.put("MarryDate", "结婚:" + FormatUtils.formatShortDate(t.getMarryDate()));

            target.add(obj);
        }
    }

    /**
     * 解析 {...}
     */
    public static ClientDetMd parseClientDetail(String src) {
        // Parses a single object, so unlike the list methods the text is not trimmed to brackets.
        Gson gson = new Gson();
        return gson.fromJson(src, ClientDetMd.class);
    }

    /**
     * 解析 [{...},{...},{...}]
     */
    public static void fillPubFuInfoList(List<HashMap<String, Object>> target, String src) {
        src = FormatUtils.extractBrackets(src);
        Gson gson = new Gson();
        List<PubFuInfoMd> list = gson.fromJson(src, new PubFuInfoListTypeToken().getType());
        for (PubFuInfoMd t : list) {
            HashMap<String, Object> obj = new HashMap<String, Object>();
            obj.put("CreateDate", t.getCreateDate());
            obj.put("ClientInten", FormatUtils.toStars(t.getClientInten()));
            // The numeric code becomes a label, and an empty code gives an empty label.
            obj.put("DealStatus", FormatUtils.mapDealStatus(t.getDealStatus()));
            obj.put("MemberName", t.getMemberName());
            obj.put("FUremark", t.getFUremark());

            target.add(obj);
        }
    }

    /**
     * 解析 [{...},{...},{...}]
     */
    public static void fillMsgList(List<HashMap<String, Object>> target, String src) {
        src = FormatUtils.extractBrackets(src);
        Gson gson = new Gson();
        List<MsgListMd> list = gson.fromJson(src, new MsgListTypeToken().getType());
        for (MsgListMd t : list) {
            HashMap<String, Object> obj = new HashMap<String, Object>();
            obj.put("MessageID", t.getMessageID());
            String msgText = t.getMessageText();
            // For "Hi[客户编号:42]" the row gets MessageText "Hi" and ClientID "42". Without the
            // marker, ClientID is "" so every row has that key.
            if (msgText.contains("[客户编号:")) {
                String[] r = msgText.split("\\[客户编号:");
                obj.put("ClientID", r[1].replace("]", ""));
                obj.put("MessageText", r[0]);
            } else {
                obj.put("MessageText", t.getMessageText());
                obj.put("ClientID", "");
            }
            obj.put("CreateDate", t.getCreateDate());
            target.add(obj);
        }
    }

    /**
     * 解析 [{...},{...},{...}]
     */
    public static void fillKeyValueList(List<HashMap<String, Object>> target, String src) {
        // Reuses parseKeyValueList and stores each pair under ProjectName and ProjectID.
        List<KeyValueMd> list = parseKeyValueList(src);
        for (KeyValueMd t : list) {
            HashMap<String, Object> obj = new HashMap<String, Object>();
            obj.put("ProjectName", t.getItemName());
            obj.put("ProjectID", t.getItemValue());

            target.add(obj);
        }
    }

}
