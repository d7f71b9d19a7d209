/*
 * Stand-in for OkGo's ColumnEntity: one column of a table that its cache database describes.
 */
package com.lzy.okgo.db;

public class ColumnEntity {

    public final String columnName;
    public final String columnType;

    public ColumnEntity(String columnName, String columnType) {
        this.columnName = columnName;
        this.columnType = columnType;
    }
}
