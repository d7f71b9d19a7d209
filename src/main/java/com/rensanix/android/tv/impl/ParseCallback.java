/*
 * Reports a parse's result: headers, url and from, or an error.
 */
package com.rensanix.android.tv.impl;

import java.util.Map;

public interface ParseCallback {

    void onParseSuccess(Map<String, String> headers, String url, String from);

    void onParseError();
}
