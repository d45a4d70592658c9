/*
 * Answers each web method by name in call. Its string parameters become SQL on the one shared
 * connection, and the resulting rows become text the app parses: JSON from json, a page of rows
 * followed by "#+#(total&pages)", or two parts joined by "#@#" or "&". Structured inputs arrive as
 * "Key=value;;" text split by kv, and num turns unreadable numbers into null while day accepts
 * several date shapes. All queries go through prepare, which binds arguments by position, so each
 * caller must pass them in the order of its question marks. The constructor runs the seed script
 * first, so the tables exist before any call, and adding a client or recording a follow-up also
 * inserts a Message row.
 */
package standin;

import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the CRM web service's database procedures: every web method reads or writes the H2 tables
 * created by stubs/server/seed.sql (loaded by file path, the working directory being the project root).
 */
class StandInData
{
	private static final DateTimeFormatter NET_DATE = DateTimeFormatter.ofPattern("yyyy/M/d H:mm:ss");
	private static final DateTimeFormatter APP_DATE = DateTimeFormatter.ofPattern("u-M-d");
	/** Clients a member sees: owned, developed or received. */
	private static final String SCOPE = "(c.MemberID = ? OR c.DevMemberID = ? OR c.VisMemberID = ?)";
	private static final String DEAL_TYPE = "CASE WHEN DealstatusID IN (1, 3) THEN '电访' WHEN DealstatusID = 4 THEN '到访'"
			+ " WHEN DealstatusID = 5 THEN '排号' WHEN DealstatusID = 6 THEN '签约' END";
	private static final String DEAL_DESC = "CASE WHEN c.DealstatusID IN (1, 3) THEN '电访' WHEN c.DealstatusID = 2 THEN '报备'"
			+ " WHEN c.DealstatusID = 4 THEN '到访' WHEN c.DealstatusID = 5 THEN '排号' WHEN c.DealstatusID = 6 THEN '签约'"
			+ " WHEN c.DealstatusID = 8 THEN '未成交' ELSE '公共池' END";
	private static final String PROJECT_DESC = "(SELECT STRING_AGG(CONCAT(cp.ProjectID, '+', p.ProjectName, '+', cp.StatusID), ';;')"
			+ " WITHIN GROUP (ORDER BY cp.ProjectID) FROM ClientProject cp JOIN Project p ON p.ProjectID = cp.ProjectID WHERE cp.ClientID = c.ClientID)";
	private static final String LIST_COLS = "c.ClientID, c.ClientName, c.Telephone, " + PROJECT_DESC + " ProjectDesc, c.ClientInten,"
			+ " c.DealstatusID, c.RegisterDate, " + DEAL_DESC + " DealstatusDesc";
	private static final String FORM_COLS = "ClientName, Telephone, RegisterDate, DealstatusID, ProjectID, Age, Sex, Birthdate, MarryDate, IsMarry,"
			+ " Address, Job, WantedArea, WantedFor, WantedFloor, Budget, PreBudget, PayType, RespondForPrice";

	private final Connection conn;
	private final String address;

	StandInData(Connection conn, String address) throws SQLException
	{
		this.conn = conn;
		this.address = address;
		try (Statement st = conn.createStatement())
		{
			st.execute("RUNSCRIPT FROM '" + Paths.get("stubs/server/seed.sql").toAbsolutePath() + "' CHARSET 'UTF-8'");
		}
	}

	String call(String method, Map<String, String> p) throws SQLException
	{
		switch (method)
		{
		case "AppLogin":
			return appLogin(p.get("LoginType"), p.get("loginName"), p.get("passWord"));
		case "GetServerIPByCode":
			return one("SELECT CompanyCode FROM Company WHERE CompanyCode = ?", p.get("code")) == null ? "" : address;
		case "InitItemForClientAdd":
			StringBuilder items = new StringBuilder();
			for (String cls : p.get("ItemClassArray").split(";;"))
			{
				items.append(items.length() == 0 ? "" : "&&").append(cls)
						.append(json(rows("SELECT ItemName, ItemValue FROM Item WHERE ItemClass = ? ORDER BY SortNumber", cls)));
			}
			return items.toString();
		case "InitProjForClientAdd":
			return "Project" + json("Pub".equals(p.get("EntOrPub"))
					? rows("SELECT ProjectName ItemName, ProjectID ItemValue FROM Project WHERE MemberID = ? AND Status ORDER BY ProjectID", p.get("MemberID"))
					: rows("SELECT ProjectName ItemName, ProjectID ItemValue FROM Project WHERE MemberID IS NULL ORDER BY ProjectID"));
		case "SendMessage":
			exec("INSERT INTO Sms(Phone, MsgText, CreateDate) VALUES (?, ?, ?)", p.get("phoneNum"), p.get("msgTxt"), LocalDateTime.now());
			System.out.println("SMS to " + p.get("phoneNum") + ": " + p.get("msgTxt"));
			return "提交成功";
		case "AddAppMember":
			if (count("SELECT COUNT(*) FROM Member WHERE LoginName = ? AND LoginType = 1", p.get("phoneNum")) > 0)
			{
				return "exist";
			}
			exec("INSERT INTO Member(LoginName, Password, MemberName, MemberType, LoginType) VALUES (?, ?, ?, 'V', 1)",
					p.get("phoneNum"), p.get("passWord"), p.get("phoneNum"));
			return "success";
		case "UpdateAppMember":
			Map<String, String> mi = kv(p.get("memberInfo"));
			return exec("UPDATE Member SET Password = ? WHERE LoginName = ? AND LoginType = 1", mi.get("Password"), mi.get("TelePhone")) > 0 ? "success" : "non-exist";
		case "UpdateEntPassWord":
			Object pass = one("SELECT Password FROM Member WHERE MemberID = ?", p.get("memberID"));
			if (pass == null)
			{
				return "non-exist";
			}
			if (!pass.toString().equalsIgnoreCase(p.get("oldPass")))
			{
				return "differ";
			}
			exec("UPDATE Member SET Password = ? WHERE MemberID = ?", p.get("newPass"), p.get("memberID"));
			return "success";
		case "ClientTypeCountInfo":
			return typeCount(p.get("type"), p.get("memberID"));
		case "ShowAppClientList":
		case "ShowImportClientList":
			String id = p.get("MemberID"), search = p.get("SearchBy"), order = p.get("OrderBy");
			return page((method.equals("ShowAppClientList") ? LIST_COLS : LIST_COLS + ", c.Birthdate, c.MarryDate"), "Client c",
					SCOPE + (search == null || search.isBlank() ? "" : " AND (" + search + ")"),
					order == null || order.isBlank() ? "c.ClientID DESC" : order, p.get("PageIndex"), p.get("PageSize"), id, id, id);
		case "GetClientDetail":
			List<Map<String, Object>> det = rows("SELECT c.ClientID, c.ClientName, c.Telephone, c.Sex, c.RegisterDate, c.FUdate, c.AptDate,"
					+ " c.ClientInten, c.DealstatusID, " + DEAL_DESC + " DealstatusDesc, " + PROJECT_DESC + " ProjectDesc,"
					+ " (SELECT TOP 1 FUremark FROM FollowUp f WHERE f.ClientID = c.ClientID ORDER BY f.FUID DESC) FUDesc,"
					+ " c.Age, c.Job, c.WantedArea, c.WantedFor, c.WantedFloor, c.Budget, c.PreBudget, c.PayType, c.RespondForPrice,"
					+ " c.Birthdate, c.IsMarry, c.MarryDate MarrryDate, c.Address, c.ProjectID, c.DevMemberID, c.DevDepartID,"
					+ " c.VisMemberID, c.VisDepartID FROM Client c WHERE c.ClientID = ?", num(p.get("clientID")));
			return det.isEmpty() ? "" : json(det.get(0));
		case "AppClientAdd":
		case "UpdateAppClient":
			return saveClient(p.get("EntOrPub"), kv(p.get("clientInfo")), kv(p.get("projInfo")), method.equals("AppClientAdd"));
		case "AddAppClientFuInfo":
			return followUp("Pub".equals(p.get("EntOrPub")), kv(p.get("fuInfo")));
		case "ShowAppClientFUInfo":
			return page("f.ClientID, f.CreateDate, f.ClientInten, f.DealStatus, f.FUremark, m.MemberName, COALESCE(m.MemberType, 'V') MemberType",
					"FollowUp f LEFT JOIN Member m ON m.MemberID = f.MemberID", "f.ClientID = ?", "f.FUID DESC",
					p.get("PageIndex"), p.get("PageSize"), p.get("ClientID"));
		case "AddAppPubProject":
			Map<String, String> np = kv(p.get("projInfo"));
			exec("INSERT INTO Project(ProjectName, MemberID, CreateBy) VALUES (?, ?, ?)", np.get("ProjectName"), np.get("MemberID"), np.get("CreateBy"));
			return "success";
		case "UpdateAppPubProject":
			Map<String, String> up = kv(p.get("projInfo"));
			return exec("UPDATE Project SET ProjectName = COALESCE(?, ProjectName), Status = COALESCE(?, Status), UpdateBy = ? WHERE ProjectID = ?",
					up.get("ProjectName"), up.containsKey("Status") ? Boolean.valueOf(up.get("Status")) : null, up.get("UpdateBy"), num(up.get("ProjectID"))) > 0 ? "success" : "fail";
		case "ShowAppReport_getReport":
			return dayReport(p.get("DayOrMonth"), p.get("MemberID"), day(p.get("ReportDate")));
		case "ShowFunctionRule":
			return json(rows("SELECT r.RuleID, r.ProjectID, r.FuncID, f.FuncName, r.IsRead FROM FuncRule r JOIN Func f ON f.FuncID = r.FuncID"
					+ " WHERE r.RuleID = ? AND r.ProjectID = ? ORDER BY r.FuncID", num(p.get("RuleId")), num(p.get("ProjectID"))));
		case "ShowAPPClientReport":
		case "ReportClientStatsByDepart":
			Map<String, String> ri = kv(p.get("reportInfo"));
			if ("Pub".equals(p.get("EntOrPub")))
			{
				String mid = ri.get("MemberID");
				return states(false, day(ri.get("BeginDate")), day(ri.get("EndDate")), SCOPE, mid, mid, mid);
			}
			return groupReport(ri);
		case "ShowMessageList":
			return page("MessageID, MessageText, CreateDate, MessageStatus", "Message",
					"MemberID = ? AND MessageClass = ? AND MessageStatus = ? AND MessageText LIKE ?", "MessageID DESC", p.get("pageIndex"),
					p.get("pageSize"), p.get("memberID"), p.get("messageClass"), p.get("messageStatus"), "%" + p.getOrDefault("searchStr", "") + "%");
		case "UpdateMessageStatus":
			exec("UPDATE Message SET SendStatus = COALESCE(?, SendStatus), MessageStatus = COALESCE(?, MessageStatus) WHERE MessageID = ?",
					num(p.get("sendStatus")), num(p.get("recStatus")), num(p.get("messageID")));
			return "success";
		case "ShowPushMessageList":
			return json(rows("SELECT MessageID, MessageText FROM Message WHERE MemberID = ? AND SendStatus = 0 ORDER BY MessageID", p.get("memberID")));
		case "BatchUpdateSendResult":
			for (String msgId : p.get("MsgIDs").split(";;"))
			{
				exec("UPDATE Message SET SendStatus = 1 WHERE MessageID = ?", num(msgId));
			}
			return "success";
		case "RegAndroidPushMember":
			exec("MERGE INTO PushMember KEY(MemberID) VALUES (?, ?)", p.get("MemberID"), p.get("RegistrationID"));
			return "success";
		case "SaveTestLog":
			Map<String, String> t = kv(p.get("testInfo"));
			exec("INSERT INTO TestLog(HandlerMessage, TestMessage, CreateBy, CreateDate) VALUES (?, ?, ?, ?)",
					t.get("HandlerMessage"), t.get("TestMessage"), t.get("CreateBy"), LocalDateTime.now());
			return "success";
		case "GetAndroidVersion":
			return String.valueOf(one("SELECT VersionCode FROM Version"));
		default:
			throw new IllegalArgumentException("Unknown web method: " + method);
		}
	}

	List<String> smsOutbox()
	{
		List<String> r = new ArrayList<String>();
		try
		{
			for (Map<String, Object> row : rows("SELECT MsgText FROM Sms ORDER BY SmsID"))
			{
				r.add((String) row.get("MsgText"));
			}
		}
		catch (SQLException e)
		{
			throw new IllegalStateException(e);
		}
		return r;
	}

	private String appLogin(String type, String name, String passWord) throws SQLException
	{
		List<Map<String, Object>> r = rows("SELECT m.MemberID, m.LoginName, m.MemberName, m.MemberType, m.DepartID, d.DepartName, m.RuleID,"
				+ " m.RuleDetName, COALESCE(mp.ProjectID, 0) ProjectID, COALESCE(p.ProjectName, '全部项目') ProjectName, m.Password LoginStatus,"
				+ " m.Status FROM Member m LEFT JOIN Depart d ON d.DepartID = m.DepartID LEFT JOIN MemberProject mp ON mp.MemberID = m.MemberID"
				+ " LEFT JOIN Project p ON p.ProjectID = mp.ProjectID WHERE m.LoginName = ? AND m.LoginType = ? ORDER BY mp.ProjectID", name, num(type));
		if (r.isEmpty())
		{
			r.add(new LinkedHashMap<String, Object>());
			r.get(0).put("LoginName", name);
			r.get(0).put("LoginStatus", 0);
		}
		for (Map<String, Object> row : r)
		{
			Object status = row.remove("Status");
			if (status != null)
			{
				row.put("LoginStatus", row.get("LoginStatus").toString().equalsIgnoreCase(passWord) ? status : 4);
			}
		}
		return json(r);
	}

	private String typeCount(String type, String id) throws SQLException
	{
		String call = "1".equals(type) || count("SELECT COUNT(*) FROM MemberProject WHERE MemberID = ? AND ProjectID <> 0", id) == 0 ? "1" : "3";
		Map<String, Object> n = new HashMap<String, Object>();
		long total = 0;
		for (Map<String, Object> r : rows("SELECT DealstatusID, COUNT(*) N FROM Client c WHERE " + SCOPE + " GROUP BY DealstatusID", id, id, id))
		{
			n.put(String.valueOf(r.get("DealstatusID")), r.get("N"));
			total += (Long) r.get("N");
		}
		List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
		items.add(item("20", total));
		for (String code : new String[] { call, "4", "5", "6", "8", "13" })
		{
			items.add(item(code, n.getOrDefault(code, 0L)));
		}
		return json(items);
	}

	private String saveClient(String entOrPub, Map<String, String> ci, Map<String, String> pi, boolean add) throws SQLException
	{
		Integer status = num(ci.getOrDefault("Dealstatus", "1")), project = num(ci.get("ProjectID"));
		String marry = ci.get("MarrryDate");
		LocalDate reg = day(ci.get("RegisterDate"));
		List<Object> v = new ArrayList<Object>(Arrays.asList(ci.get("ClientName"), ci.get("Telephone"), reg == null ? LocalDate.now() : reg,
				status, project, ci.get("Age"), Boolean.valueOf(ci.get("Sex")), day(ci.get("Birthday")), day(marry),
				marry != null && !marry.isBlank(), ci.get("Address"), ci.get("Job"), ci.get("WantedArea"), ci.get("WantedFor"),
				ci.get("WantedFloor"), ci.get("Budget"), ci.get("PreBudget"), ci.get("PayType"), ci.get("RespondForPrice")));
		Integer clientId;
		if (add)
		{
			Object member = ci.get("MemberID");
			Object type = null, depart = null;
			if ("Ent".equals(entOrPub))
			{
				Map<String, Object> m = rows("SELECT MemberType, DepartID FROM Member WHERE MemberID = ?", member).get(0);
				type = m.get("MemberType");
				depart = m.get("DepartID");
			}
			boolean dev = "D".equals(type);
			v.addAll(Arrays.asList(member, entOrPub, ci.get("CreateBy"), LocalDateTime.now(), dev ? member : null, dev ? depart : null,
					type != null && !dev ? member : null, type != null && !dev ? depart : null));
			clientId = insert("INSERT INTO Client(" + FORM_COLS + ", MemberID, EntOrPub, CreateBy, CreateDate, DevMemberID, DevDepartID,"
					+ " VisMemberID, VisDepartID) VALUES (" + "?, ".repeat(v.size() - 1) + "?)", v.toArray());
			message(member, "新增客户" + ci.get("ClientName"), clientId);
		}
		else
		{
			clientId = num(ci.get("ClientID"));
			v.add(clientId);
			exec("UPDATE Client SET " + FORM_COLS.replace(",", " = ?,") + " = ? WHERE ClientID = ?", v.toArray());
			exec("DELETE FROM ClientProject WHERE ClientID = ?", clientId);
		}
		if ("Pub".equals(entOrPub))
		{
			for (Map.Entry<String, String> e : pi.entrySet())
			{
				if (num(e.getKey()) != null)
				{
					exec("INSERT INTO ClientProject VALUES (?, ?, ?)", clientId, num(e.getKey()), num(e.getValue()));
				}
			}
		}
		else if (project != null)
		{
			exec("INSERT INTO ClientProject VALUES (?, ?, ?)", clientId, project, status);
		}
		return String.valueOf(clientId);
	}

	private String followUp(boolean pub, Map<String, String> f) throws SQLException
	{
		Integer clientId = num(f.get("ClientID")), status = num(f.get(pub ? "DealStatus" : "Dealstatus")), inten = num(f.get("ClientInten"));
		Object member = pub ? num(f.get("CreateBy")) : one("SELECT MemberID FROM Member WHERE LoginName = ? AND LoginType = 0", f.get("CreateBy"));
		LocalDate fuDate = day(f.get(pub ? "NextFudate" : "FUdate")), aptDate = day(f.get(pub ? "NextAppoint" : "AptDate"));
		exec("INSERT INTO FollowUp(ClientID, MemberID, DealStatus, ClientInten, FUremark, FUdate, AptDate, CreateDate) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
				clientId, member, status, inten, f.get(pub ? "FuInfo" : "FUremark"), fuDate, aptDate, LocalDateTime.now());
		exec("UPDATE Client SET FUdate = COALESCE(?, FUdate), AptDate = COALESCE(?, AptDate), DealstatusID = COALESCE(?, DealstatusID),"
				+ " ClientInten = COALESCE(?, ClientInten), DevMemberID = COALESCE(?, DevMemberID), DevDepartID = COALESCE(?, DevDepartID),"
				+ " VisMemberID = COALESCE(?, VisMemberID), VisDepartID = COALESCE(?, VisDepartID) WHERE ClientID = ?", fuDate, aptDate, status,
				inten, num(f.get("DevMemberID")), num(f.get("DevDepartID")), num(f.get("VisMemberID")), num(f.get("VisDepartID")), clientId);
		if (status != null)
		{
			exec("UPDATE ClientProject SET StatusID = ? WHERE ClientID = ? AND ProjectID = (SELECT ProjectID FROM Client WHERE ClientID = ?)",
					status, clientId, clientId);
		}
		List<Map<String, Object>> c = rows("SELECT MemberID, ClientName FROM Client WHERE ClientID = ?", clientId);
		if (!c.isEmpty())
		{
			message(c.get(0).get("MemberID"), "跟进客户" + c.get(0).get("ClientName"), clientId);
		}
		return "success";
	}

	private void message(Object memberId, String text, Integer clientId) throws SQLException
	{
		exec("INSERT INTO Message(MemberID, MessageText, CreateDate) VALUES (?, ?, ?)", memberId, text + "[客户编号:" + clientId + "]", LocalDateTime.now());
	}

	private String dayReport(String dayOrMonth, String id, LocalDate d) throws SQLException
	{
		LocalDate first = d.withDayOfMonth(1), last = d.withDayOfMonth(d.lengthOfMonth());
		if ("Day".equals(dayOrMonth))
		{
			Object depart = one("SELECT DepartID FROM Member WHERE MemberID = ?", id);
			return states(false, d, d, "c.EntOrPub = 'Ent' AND (c.DevDepartID = ? OR c.VisDepartID = ?)", depart, depart);
		}
		String month = states(false, first, last, SCOPE, id, id, id);
		return "Month".equals(dayOrMonth) ? month : states(true, d, d, SCOPE, id, id, id) + "&" + month;
	}

	/** Counts StateNew/StateVis/StateOrder/StateDeal (and StateFU/StateAppoint) of the clients in where, dates from..to. */
	private String states(boolean fuApt, LocalDate from, LocalDate to, String where, Object... args) throws SQLException
	{
		String in = " BETWEEN ? AND ? THEN 1 END) ";
		String sql = "SELECT COUNT(CASE WHEN DealstatusID IN (1, 3) AND RegisterDate" + in + "StateNew, COUNT(CASE WHEN DealstatusID = 4 AND RegisterDate"
				+ in + "StateVis, COUNT(CASE WHEN DealstatusID = 5 AND RegisterDate" + in + "StateOrder, COUNT(CASE WHEN DealstatusID = 6 AND RegisterDate"
				+ in + "StateDeal" + (fuApt ? ", COUNT(CASE WHEN FUdate" + in + "StateFU, COUNT(CASE WHEN AptDate" + in + "StateAppoint" : "");
		List<Object> a = new ArrayList<Object>();
		for (int i = 0; i < (fuApt ? 6 : 4); i++)
		{
			a.add(from);
			a.add(to);
		}
		a.addAll(Arrays.asList(args));
		List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
		for (Map.Entry<String, Object> e : rows(sql + " FROM Client c WHERE " + where, a.toArray()).get(0).entrySet())
		{
			items.add(item(e.getKey(), e.getValue()));
		}
		return json(items);
	}

	/** GroupByStr "DealType+<column>": mains = the column's departments or members, charts = deal type + id -> count. */
	private String groupReport(Map<String, String> ri) throws SQLException
	{
		String col = ri.get("GroupByStr").replace("DealType+", "");
		if (!col.matches("(Dev|Vis)(Depart|Member)ID"))
		{
			throw new IllegalArgumentException("GroupByStr " + ri.get("GroupByStr"));
		}
		String where = "c.EntOrPub = 'Ent' AND c." + col + " IS NOT NULL AND c.DealstatusID IN (1, 3, 4, 5, 6)";
		String whereStr = ri.get("WhereStr");
		if (whereStr != null && !whereStr.isBlank())
		{
			where += " AND (" + whereStr + ")";
		}
		Integer project = num(ri.get("ProjectID"));
		Object[] args = project == null || project == 0 ? new Object[0] : new Object[] { project };
		where += args.length == 0 ? "" : " AND c.ProjectID = ?";
		String name = col.contains("Depart") ? "(SELECT DepartName FROM Depart WHERE DepartID = c." + col + ")"
				: "(SELECT MemberName FROM Member WHERE MemberID = c." + col + ")";
		return json(rows("SELECT DISTINCT " + name + " ItemName, c." + col + " ItemValue FROM Client c WHERE " + where + " ORDER BY ItemValue", args))
				+ "#@#" + json(rows("SELECT ChartName, COUNT(*) ChartValue FROM (SELECT CONCAT(" + DEAL_TYPE + ", c." + col
						+ ") ChartName FROM Client c WHERE " + where + ") t GROUP BY ChartName ORDER BY ChartName", args));
	}

	private String page(String cols, String from, String where, String order, String pageIndex, String pageSize, Object... args) throws SQLException
	{
		int index = Integer.parseInt(pageIndex), size = Integer.parseInt(pageSize);
		long total = count("SELECT COUNT(*) FROM " + from + " WHERE " + where, args);
		Object[] a = Arrays.copyOf(args, args.length + 2);
		a[args.length] = index * size;
		a[args.length + 1] = size;
		return json(rows("SELECT " + cols + " FROM " + from + " WHERE " + where + " ORDER BY " + order + " OFFSET ? ROWS FETCH NEXT ? ROWS ONLY", a))
				+ "#+#(" + total + "&" + (total + size - 1) / size + ")";
	}

	private static Map<String, Object> item(String name, Object value)
	{
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		m.put("ItemName", name);
		m.put("ItemValue", value);
		return m;
	}

	/** "Key=value;;Key=value;;" as sent by the app. */
	private static Map<String, String> kv(String s)
	{
		Map<String, String> m = new LinkedHashMap<String, String>();
		for (String part : s == null ? new String[0] : s.split(";;"))
		{
			int eq = part.indexOf('=');
			if (eq > 0)
			{
				m.put(part.substring(0, eq), part.substring(eq + 1));
			}
		}
		return m;
	}

	private static Integer num(String s)
	{
		try
		{
			return Integer.valueOf(s.trim());
		}
		catch (RuntimeException e)
		{
			return null;
		}
	}

	/** A date as the app sends it: "2026-1-5", "2026-01-05" or "2026/1/5 0:00:00"; "" is null. */
	private static LocalDate day(String s)
	{
		if (s == null || s.isBlank())
		{
			return null;
		}
		return LocalDate.parse(s.trim().replace('/', '-').split(" ")[0], APP_DATE);
	}

	private static String json(Object v)
	{
		StringBuilder sb = new StringBuilder();
		if (v instanceof Map)
		{
			for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet())
			{
				sb.append(sb.length() == 0 ? "{" : ",").append(json(e.getKey())).append(':').append(json(e.getValue()));
			}
			return sb.length() == 0 ? "{}" : sb.append('}').toString();
		}
		if (v instanceof List)
		{
			for (Object o : (List<?>) v)
			{
				sb.append(sb.length() == 0 ? "[" : ",").append(json(o));
			}
			return sb.length() == 0 ? "[]" : sb.append(']').toString();
		}
		if (v instanceof Boolean || v instanceof Number)
		{
			return v.toString();
		}
		String s = v == null ? "" : v instanceof Timestamp ? NET_DATE.format(((Timestamp) v).toLocalDateTime()) : v.toString();
		sb.append('"');
		for (char ch : s.toCharArray())
		{
			if (ch == '"' || ch == '\\')
			{
				sb.append('\\').append(ch);
			}
			else if (ch < 0x20)
			{
				sb.append(String.format("\\u%04x", (int) ch));
			}
			else
			{
				sb.append(ch);
			}
		}
		return sb.append('"').toString();
	}

	private PreparedStatement prepare(String sql, Object[] args) throws SQLException
	{
		PreparedStatement ps = conn.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
		for (int i = 0; i < args.length; i++)
		{
			ps.setObject(i + 1, args[i]);
		}
		return ps;
	}

	private List<Map<String, Object>> rows(String sql, Object... args) throws SQLException
	{
		List<Map<String, Object>> r = new ArrayList<Map<String, Object>>();
		try (PreparedStatement ps = prepare(sql, args); ResultSet rs = ps.executeQuery())
		{
			ResultSetMetaData md = rs.getMetaData();
			while (rs.next())
			{
				Map<String, Object> row = new LinkedHashMap<String, Object>();
				for (int i = 1; i <= md.getColumnCount(); i++)
				{
					row.put(md.getColumnLabel(i), rs.getObject(i));
				}
				r.add(row);
			}
		}
		return r;
	}

	private Object one(String sql, Object... args) throws SQLException
	{
		List<Map<String, Object>> r = rows(sql, args);
		return r.isEmpty() ? null : r.get(0).values().iterator().next();
	}

	private long count(String sql, Object... args) throws SQLException
	{
		return ((Number) one(sql, args)).longValue();
	}

	private int exec(String sql, Object... args) throws SQLException
	{
		try (PreparedStatement ps = prepare(sql, args))
		{
			return ps.executeUpdate();
		}
	}

	private Integer insert(String sql, Object... args) throws SQLException
	{
		try (PreparedStatement ps = prepare(sql, args))
		{
			ps.executeUpdate();
			ResultSet keys = ps.getGeneratedKeys();
			keys.next();
			return keys.getInt(1);
		}
	}
}
