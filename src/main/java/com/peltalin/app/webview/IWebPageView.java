package com.peltalin.app.webview;

/**
 * The screen around a web view: told of each page the view goes to.
 */
public interface IWebPageView {

    void loadPageUrl(String url);
}
