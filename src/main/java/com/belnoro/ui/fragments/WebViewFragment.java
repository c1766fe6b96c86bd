/*
 * Loads the URL from its arguments into a WebView and makes the host's back handling step through
 * the page history before leaving. The title is the loaded page's own title.
 */
package com.belnoro.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belnoro.R;

/**
 * Shows a web page (belnoro://link?url=...) inside the app; back goes back in the page's history
 * first.
 */
public class WebViewFragment extends BaseContentFragment {
    private static final String ARG_URL = "url";

    private WebView webView;

    public static WebViewFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webview, container, false);
        webView = (WebView) view.findViewById(R.id.webview);
        // Links open in this view rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        // Loads the argument URL whenever the view is created, so a recreated view starts again
        // from that URL rather than from the last page visited.
        webView.loadUrl(getArguments().getString(ARG_URL));
        return view;
    }

    @Override
    public String getTitle() {
        // Empty before the view exists or before the page reports a title.
        return webView != null && webView.getTitle() != null ? webView.getTitle() : "";
    }

    @Override
    public boolean canBack() {
        // Returning false means the back press was used to go one page back. True, meaning the
        // host may leave, comes only when there is no page history or no view.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return false;
        }
        return true;
    }
}
