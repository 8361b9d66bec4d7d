package com.ft.common.bean;

/**
 * A column as the column lists name it: the same record as NcColumn.
 */
public class ColumnBean extends NcColumn {
}
