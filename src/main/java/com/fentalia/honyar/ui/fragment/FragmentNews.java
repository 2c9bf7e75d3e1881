/*
 * Shows a paged news list in a fragment that is shared per activity and keeps its view across
 * re-creation. onCreateView inflates the layout once and calls loadData, which serves a cached
 * page when the activity has one and otherwise posts a paged request. Both routes end in
 * getResult, which parses the list, feeds it to the adapter and to a local list of models, and
 * advances the page. onActivityCreated then attaches the adapter and opens a details screen for a
 * tapped row.
 */
package com.fentalia.honyar.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.ccw.abase.core.AHttp;
import com.ccw.abase.kit.common.T;
import com.ccw.abase.kit.network.NetworkKit;
import com.fentalia.honyar.Constant;
import com.fentalia.honyar.R;
import com.fentalia.honyar.model.NewModel;
import com.fentalia.honyar.model.http.response.Response;
import com.fentalia.honyar.model.response.NewResponse;
import com.fentalia.honyar.ui.activity.BaseActivity;
import com.fentalia.honyar.ui.activity.NewsDetailsActivity_;
import com.fentalia.honyar.ui.adapter.NewsAdapter;
import com.fentalia.honyar.ui.listener.PosterClickListener;
import com.fentalia.honyar.ui.view.MyDefineListView;
import com.fentalia.honyar.utils.HttpTools;
import com.fentalia.honyar.utils.StringUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 资讯 FragmentNews
 */
public class FragmentNews extends BaseFragment {

    /**
     * This is static and is replaced on every newInstance call. The adapter below captures the
     * value it had when the instance was constructed.
     */
    private static BaseActivity baseActivity;
    /**
     * Inflated once and reused; onCreateView returns this same view each time the fragment's view
     * is created again.
     */
    private View rootView;
    private MyDefineListView home_listview_news;
    /**
     * There is one shared fragment per activity: newInstance returns the same object until it is
     * called with another activity.
     */
    private static FragmentNews instance = null;
    /**
     * Next page to request or read from the cache; it starts at 1 and moves forward only when a
     * page returns items.
     */
    private int currentPage = 1;
    /**
     * When true, the next getResult empties both the adapter and newsLists before appending, so
     * that page replaces the list instead of extending it.
     */
    private boolean isRefresh = false;
    private int pageSize = 5;
    /**
     * Built during construction from the activity that newInstance was last called with.
     */
    protected NewsAdapter newAdapter = new NewsAdapter(baseActivity);
    /**
     * Holds the same models that are given to the adapter, so a click can map a row position back
     * to its NewModel.
     */
    private LinkedList<NewModel> newsLists = new LinkedList<NewModel>();

    public static FragmentNews newInstance(BaseActivity tabMainActivity) {
        if (baseActivity != tabMainActivity)
            instance = null;
        baseActivity = tabMainActivity;
        if (null == instance)
            instance = new FragmentNews();
        return instance;
    }

    @Override
    public void onDestroyView() {
        // The kept rootView is detached from its container after teardown, because Android will
        // not add a view that still has a parent, and onCreateView returns this same view next
        // time.
        super.onDestroyView();
        ((ViewGroup) rootView.getParent()).removeView(rootView);
    }

    public void loadNewList(String url) {
        Map<String, Object> map = new HashMap<>();
        // The request asks for page currentPage with pageSize rows; the first call sends
        // page_number 1 and page_size 5.
        map.put("need_paginate", true);
        map.put("page_number", currentPage);
        map.put("page_size", pageSize);
        String reqJson = HttpTools.getRequestJson(map, "HYXK00003", "Anroid");
        Log.i("ReqJson", reqJson);
        RequestParams params = new RequestParams();
        // The JSON is sent as a single form field named content rather than as a raw body.
        params.addBodyParameter("content", reqJson);
        AHttp aHttp = new AHttp();
        aHttp.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                LogUtils.i("requstSuc,reply: " + responseInfo.result);
                if (!StringUtils.isEmpty(responseInfo.result)) {
                    Response response = JSON.parseObject(responseInfo.result,Response.class);
                    // Only the header's success flag decides the path; any value other than 1
                    // shows the message that Constant.errorCode maps to the returned error code.
                    if (response.getHeader().getSuccflag() == 1){
                        // The data part is serialized back to a JSON string so that getResult
                        // parses it the same way it parses a cached string.
                        getResult(JSON.toJSONString(response.getData()));
                        PosterClickListener.success = true;
                    } else {
                        T.ShortToast(Constant.errorCode.get(response.getHeader().getErrorcode()));
                    }
                } else {
                    // An empty reply body is reported with the netError message, which differs
                    // from the httpError message used when the request itself fails.
                    T.ShortToast(resKit.getResId("netError", "string"));
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                LogUtils.i(e.getExceptionCode() + ":" + s);
                T.ShortToast(resKit.getResId("httpError", "string"));
            }
        });
    }
    /**
     * 首次加载listview数据
     */
    private void loadData(String url) {
        // The cache key includes the page number, so the first load looks up NewsFragment1. A
        // non-blank hit skips the network and goes straight to getResult, and, unlike the network
        // path, it does not set PosterClickListener.success.
        String result = baseActivity.getCacheStr("NewsFragment" + currentPage);
        if (StringUtils.isEmpty(result) || StringUtils.isBlank(result)) {
            // With no cached page and no connection, only a toast is shown and the list stays
            // empty.
            if (NetworkKit.isConnectingToInternet()) {
                loadNewList(url);
            } else {
                T.ShortToast(getString(R.string.not_network));
            }
        } else {
            getResult(result);
        }
    }

    public void getResult(String responseData) {
        NewResponse newResponse = JSON.parseObject(responseData, NewResponse.class);
        if (isRefresh) {
            isRefresh = false;
            newAdapter.clear();
            newsLists.clear();
        }
        List<NewModel> newsList = newResponse.getList();
        // The same batch goes to the adapter and to newsLists, so both keep the same order for
        // click lookups.
        newAdapter.appendList(newsList);
        newsLists.addAll(newsList);
        // The page advances only for a non-empty batch: a first reply with 5 items moves
        // currentPage from 1 to 2, while an empty reply leaves it at 1, so the next load asks for
        // the same page.
        if (newsList.size() > 0) {
            currentPage++;
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The first load runs once per fragment instance; later view re-creations reuse rootView
        // and the data already loaded.
        if (rootView == null) {
            rootView = initView(inflater, container);

            String url  = "http://203.0.113.10:9101/app/api";
            loadData(url);
        }

        return rootView;
    }

    public View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_fragment_news, container, false);

        home_listview_news = (MyDefineListView) view.findViewById(R.id.home_listview_news);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // home_listview_news is assigned in initView, which onCreateView calls before this
        // callback runs.
        home_listview_news.setAdapter(newAdapter);
        home_listview_news.setVerticalScrollBarEnabled(false);

        home_listview_news.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes newsLists directly, which relies on the list and the
                // adapter holding the same items in the same order.
                NewModel newModel = newsLists.get(position);
                enterDetailActivity(newModel);
            }
        });
    }

    public void enterDetailActivity(NewModel newModle) {
        Bundle bundle = new Bundle();
        // The model is stored under the key newModle, so the receiving activity finds it only
        // under that exact spelling.
        bundle.putSerializable("newModle", newModle);
        Class<?> forward = NewsDetailsActivity_.class;
        // Uses the static baseActivity, that is, the activity most recently passed to newInstance.
        baseActivity.openDefaultActivityNotClose(forward, bundle);
    }
}
