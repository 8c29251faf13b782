-- The common Chinese banks, for a refund to a bank card (SelectBankActivity lists them by position,
-- highest first). Columns as in models.Bank.
CREATE TABLE IF NOT EXISTS "banks" ("_id" INTEGER PRIMARY KEY AUTOINCREMENT, "name" TEXT, "code" TEXT, "position" INTEGER);
INSERT INTO "banks" ("name", "code", "position") VALUES
('中国工商银行', 'ICBC', 15),
('中国农业银行', 'ABC', 14),
('中国银行', 'BOC', 13),
('中国建设银行', 'CCB', 12),
('交通银行', 'COMM', 11),
('中国邮政储蓄银行', 'PSBC', 10),
('招商银行', 'CMB', 9),
('中信银行', 'CITIC', 8),
('中国光大银行', 'CEB', 7),
('中国民生银行', 'CMBC', 6),
('兴业银行', 'CIB', 5),
('上海浦东发展银行', 'SPDB', 4),
('广发银行', 'GDB', 3),
('平安银行', 'SPABANK', 2),
('华夏银行', 'HXB', 1);
