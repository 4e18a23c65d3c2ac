/*
 * Maps the numeric label type ids carried by contact detail values to named constants, with
 * NOT_DEFINED (-1) as the fallback for ids not in the table.
 */
package com.obledor.com.bt.btprivate.generic.details.formatters;

import com.annimon.stream.Stream;

import java.util.List;

public enum LabelTypeEnum {
    NOT_DEFINED(-1),
    INT(2),
    SMALLINT(3),
    TINYINT(4),
    BIT(5),
    DECIMAL(6),
    NUMERIC(7),
    MONEY(8),
    SMALLMONEY(9),
    FLOAT(10),
    REAL(11),
    DATETIME(12),
    SMALLDATETIME(13),
    CHAR(14),
    VARCHAR(15),
    TEXT(16),
    NCHAR(17),
    NVARCHAR(18),
    NTEXT(19),
    BINARY(20),
    VARBINARY(21),
    IMAGE(22),
    CURSOR(23),
    TIMESTAMP(24),
    UNIQUEIDENTIFIER(25),
    DOUBLE(26),
    HOUR(27),
    STRING(28),
    DATE(29),
    SHORT(30),
    BOOLEAN(31),
    LONG(32),
    XML(33),
    LOANS_LOANTYPE(39),
    LOANS_PRODUCT(40),
    BYTE(41),
    SCHEDULETYPE(42),
    SCHEDULENUMBEROFTIMES(43),
    SCHEDULEENDDATE(44),
    SCHEDULERECURRENCETYPEID(45),
    SCHEDULESTARTDATE(46),
    SCHEDULEFREQUENCY(47),
    SCHEDULEEXECUTIONDATE(48),
    SOCIALBANKING_FEATURESTATUS(49),
    SOCIALBANKING_SHARENAME(50),
    SOCIALBANKING_PHONENUMBER(51),
    BTCARDSTATUS(52),
    BTCARDSMSALERTSTATUS(53);

    private int labelTypeID;

    LabelTypeEnum(int labelTypeID) {
        this.labelTypeID = labelTypeID;
    }

    public int getLabelTypeID()
    {
        return labelTypeID;
    }

    /**
     * The id is stored on the shared constant, so changing it here alters what getValueOf matches
     * for every caller in the process.
     */
    public void setLabelTypeID(int labelTypeID)
    {
        this.labelTypeID = labelTypeID;
    }

    /**
     * Scans every constant and keeps the first whose id matches. The listed ids are distinct, so
     * at most one matches. For example, 29 gives DATE, while 35, in the gap between 33 and 39,
     * gives NOT_DEFINED.
     */
    public static LabelTypeEnum getValueOf(int labelTypeId) {
        List<LabelTypeEnum> enums = Stream.of(LabelTypeEnum.values())
                .filter(labelTypeEnum -> labelTypeEnum.getLabelTypeID() == labelTypeId)
                .toList();
        return enums.isEmpty() ? LabelTypeEnum.NOT_DEFINED : enums.get(0);
    }
}
