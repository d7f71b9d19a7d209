/*
 * Stand-in for OkGo's TableEntity: a table of its cache database as a list of columns.
 */
package com.lzy.okgo.db;

import java.util.ArrayList;
import java.util.List;

public class TableEntity {

    public final List<ColumnEntity> columns = new ArrayList<>();

    public TableEntity addColumn(ColumnEntity column) {
        columns.add(column);
        return this;
    }
}
