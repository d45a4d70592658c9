-- Stand-in for the company CRM web service's database: schema and seed data, run by standin.StandInData
-- from the file path stubs/server/seed.sql (working directory = project root).
-- Company code: demo. Company members (LoginType 0), every password is 123456 (stored as MD5 upper-hex):
--   zhangsan 张三: project 1 only, rule 1 (all rights)      lisi 李四: project 1, rule 2 (no report/add tiles)
--   wangwu   王五: projects 1 and 2, rule 1                 zhouba 周八: ProjectID 0 (not tied), market side, rule 3
--   zhaoliu  赵六: banned (status 3)                         sunqi 孙七: locked (status 2)
-- Personal members (LoginType 1) are made by AddAppMember.

CREATE TABLE Company(CompanyCode VARCHAR(20) PRIMARY KEY, CompanyName NVARCHAR(50));
CREATE TABLE Depart(DepartID INT PRIMARY KEY, DepartName NVARCHAR(50));
CREATE TABLE Member(MemberID INT IDENTITY PRIMARY KEY, LoginName VARCHAR(50), Password VARCHAR(32), MemberName NVARCHAR(50),
	MemberType VARCHAR(1), DepartID INT, RuleID INT, RuleDetName NVARCHAR(50), LoginType INT, CompanyCode VARCHAR(20), Status INT DEFAULT 1);
CREATE TABLE Project(ProjectID INT IDENTITY PRIMARY KEY, ProjectName NVARCHAR(50), MemberID INT, Status BIT DEFAULT TRUE, CreateBy VARCHAR(50), UpdateBy VARCHAR(50));
CREATE TABLE MemberProject(MemberID INT, ProjectID INT);
CREATE TABLE Func(FuncID VARCHAR(20) PRIMARY KEY, FuncName NVARCHAR(50));
CREATE TABLE FuncRule(RuleID INT, ProjectID INT, FuncID VARCHAR(20), IsRead BIT);
CREATE TABLE Item(ItemClass VARCHAR(30), ItemName NVARCHAR(50), ItemValue VARCHAR(20), SortNumber INT);
CREATE TABLE Client(ClientID INT IDENTITY PRIMARY KEY, MemberID INT, ClientName NVARCHAR(50), Telephone VARCHAR(20), RegisterDate DATETIME,
	DealstatusID INT, FUdate DATETIME, AptDate DATETIME, ClientInten INT DEFAULT 0, Sex BIT, Age VARCHAR(20), Job VARCHAR(20),
	WantedArea VARCHAR(20), WantedFor VARCHAR(20), WantedFloor VARCHAR(20), Budget VARCHAR(20), PreBudget VARCHAR(20), PayType VARCHAR(20),
	RespondForPrice VARCHAR(20), Birthdate DATETIME, MarryDate DATETIME, IsMarry BIT, Address NVARCHAR(100), ProjectID INT,
	DevMemberID INT, DevDepartID INT, VisMemberID INT, VisDepartID INT, EntOrPub VARCHAR(3), CreateBy VARCHAR(50), CreateDate DATETIME);
CREATE TABLE ClientProject(ClientID INT, ProjectID INT, StatusID INT);
CREATE TABLE FollowUp(FUID INT IDENTITY PRIMARY KEY, ClientID INT, MemberID INT, DealStatus INT, ClientInten INT, FUremark NVARCHAR(500),
	FUdate DATETIME, AptDate DATETIME, CreateDate DATETIME);
CREATE TABLE Message(MessageID INT IDENTITY PRIMARY KEY, MemberID INT, MessageClass INT DEFAULT 1, MessageText NVARCHAR(200),
	CreateDate DATETIME, MessageStatus INT DEFAULT 1, SendStatus INT DEFAULT 0);
CREATE TABLE PushMember(MemberID INT PRIMARY KEY, RegistrationID VARCHAR(100));
CREATE TABLE TestLog(LogID INT IDENTITY PRIMARY KEY, HandlerMessage NVARCHAR(50), TestMessage NVARCHAR(500), CreateBy VARCHAR(50), CreateDate DATETIME);
CREATE TABLE Sms(SmsID INT IDENTITY PRIMARY KEY, Phone VARCHAR(20), MsgText NVARCHAR(200), CreateDate DATETIME);
CREATE TABLE Version(VersionCode INT);

INSERT INTO Company VALUES ('demo', '示例地产');
INSERT INTO Depart VALUES (1, '案场销售部'), (2, '渠道拓展部');
INSERT INTO Member(MemberID, LoginName, Password, MemberName, MemberType, DepartID, RuleID, RuleDetName, LoginType, CompanyCode, Status) VALUES
	(1, 'zhangsan', 'E10ADC3949BA59ABBE56E057F20F883E', '张三', 'V', 1, 1, '销售经理', 0, 'demo', 1),
	(2, 'lisi', 'E10ADC3949BA59ABBE56E057F20F883E', '李四', 'V', 1, 2, '置业顾问', 0, 'demo', 1),
	(3, 'wangwu', 'E10ADC3949BA59ABBE56E057F20F883E', '王五', 'V', 1, 1, '销售经理', 0, 'demo', 1),
	(4, 'zhouba', 'E10ADC3949BA59ABBE56E057F20F883E', '周八', 'D', 2, 3, '渠道经理', 0, 'demo', 1),
	(5, 'zhaoliu', 'E10ADC3949BA59ABBE56E057F20F883E', '赵六', 'V', 1, 2, '置业顾问', 0, 'demo', 3),
	(6, 'sunqi', 'E10ADC3949BA59ABBE56E057F20F883E', '孙七', 'V', 1, 2, '置业顾问', 0, 'demo', 2);
ALTER TABLE Member ALTER COLUMN MemberID RESTART WITH 100;
INSERT INTO Project(ProjectID, ProjectName) VALUES (1, '阳光花园'), (2, '滨江一号'), (3, '翠湖天地');
ALTER TABLE Project ALTER COLUMN ProjectID RESTART WITH 100;
INSERT INTO MemberProject VALUES (1, 1), (2, 1), (3, 1), (3, 2), (4, 0), (5, 1), (6, 1);
INSERT INTO Func VALUES ('150114092502', '今日部门'), ('150114092503', '今日小组'), ('150114092504', '今日个人'), ('150114092505', '今日渠道'),
	('150114092506', '今日项目'), ('150114092507', '今日跟进'), ('150114092508', '今日预约'), ('150114092509', '报备客户'),
	('150114092510', '提醒客户'), ('150114092511', '客户添加'), ('150325180656', '新增客户权限');
INSERT INTO FuncRule SELECT r.RuleID, r.ProjectID, f.FuncID, TRUE FROM (VALUES (1, 1), (1, 2), (2, 1), (3, 0)) r(RuleID, ProjectID) CROSS JOIN Func f;
UPDATE FuncRule SET IsRead = FALSE WHERE RuleID = 2 AND FuncID IN ('150114092502', '150114092505', '150114092506', '150114092511', '150325180656');
INSERT INTO Item VALUES
	('Age', '25岁以下', '1', 1), ('Age', '25-35岁', '2', 2), ('Age', '36-45岁', '3', 3), ('Age', '46-55岁', '4', 4), ('Age', '55岁以上', '5', 5),
	('JobDetail', '公务员', '1', 1), ('JobDetail', '企业职员', '2', 2), ('JobDetail', '私营业主', '3', 3), ('JobDetail', '自由职业', '4', 4), ('JobDetail', '其他', '5', 5),
	('WantedArea', '90平米以下', '1', 1), ('WantedArea', '90-120平米', '2', 2), ('WantedArea', '120-144平米', '3', 3), ('WantedArea', '144平米以上', '4', 4),
	('WantedFor', '自住', '1', 1), ('WantedFor', '投资', '2', 2), ('WantedFor', '改善', '3', 3), ('WantedFor', '养老', '4', 4),
	('WantedFloor', '低层', '1', 1), ('WantedFloor', '中层', '2', 2), ('WantedFloor', '高层', '3', 3),
	('WantedDate', '一个月内', '1', 1), ('WantedDate', '三个月内', '2', 2), ('WantedDate', '半年内', '3', 3),
	('WantedNum', '一套', '1', 1), ('WantedNum', '两套', '2', 2), ('WantedNum', '三套及以上', '3', 3),
	('Budget', '100万以下', '1', 1), ('Budget', '100-200万', '2', 2), ('Budget', '200-300万', '3', 3), ('Budget', '300万以上', '4', 4),
	('Perbudget', '1万/平米以下', '1', 1), ('Perbudget', '1-2万/平米', '2', 2), ('Perbudget', '2万/平米以上', '3', 3),
	('PaymentType', '一次性付款', '1', 1), ('PaymentType', '商业贷款', '2', 2), ('PaymentType', '公积金贷款', '3', 3), ('PaymentType', '组合贷款', '4', 4),
	('RespondForPrice', '可以接受', '1', 1), ('RespondForPrice', '偏高', '2', 2), ('RespondForPrice', '无法接受', '3', 3);
INSERT INTO Version VALUES (1);
