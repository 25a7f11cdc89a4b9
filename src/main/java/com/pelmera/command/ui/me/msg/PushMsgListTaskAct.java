/*
 * Shows the user's task messages. At start it asks the presenter for task history, parses the
 * returned JSON into HistoryMessageEntity objects and shows them through PushMsgListAdapter. A tap
 * opens PushMsgListItemAct with the message's fields as extras. A long press offers a delete menu
 * that posts the message id to the push server and removes the row unless the server answers
 * false. The parsed list is shared with the adapter, so rows removed there also leave the list
 * that the click handlers index into.
 */
package com.pelmera.command.ui.me.msg;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import butterknife.InjectView;

import com.pelmera.command.R;
import com.pelmera.command.base.BasePresenter;
import com.pelmera.command.base.BaseAct;
import com.pelmera.command.bean.HistoryMessageEntity;
import com.pelmera.command.util.ToastUtils;
import com.pelmera.command.view.SimpleToolbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 任务消息列表
 */
public class PushMsgListTaskAct extends BaseAct implements PushMsgListView {
    private PushMsgListPresenter listPresenter;
    private PushMsgListAdapter adapter;
    /**
     * Message last tapped or long-pressed; the delete request reads its id.
     */
    private HistoryMessageEntity selectedMessage = null;
    @InjectView(R.id.push_recycler)
    RecyclerView recycler;
    @InjectView(R.id.simple_toolbar)
    SimpleToolbar simpleToolbar;

    @Override
    protected void initViews(Bundle bundle) {
        // recycler and simpleToolbar stay null until view injection runs, so this needs injection
        // done first.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(linearLayoutManager);
        initToolbar();
    }
    //设置toolbar标题
    private void initToolbar() {
        simpleToolbar.setHideRightTitle();
        // The left toolbar title acts as back and closes this screen.
        simpleToolbar.setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        simpleToolbar.setMainTitle("消息");
    }
    @Override
    protected void initData() {
        // Needs createPresenter to have set listPresenter already; the dialog is hidden again by
        // onMessagesLoaded or onLoadError.
        showLoadingDialog();
        listPresenter.loadTasks();
    }

    @Override
    protected void initWindow() {
    }

    @Override
    protected BasePresenter createPresenter() {
        listPresenter = new PushMsgListPresenter(this);
        return listPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_push_msg_list;
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(this.getBaseContext(), msg);
    }

    @Override
    public void onLoadError(String msg) {
        // Hides the dialog before the toast so a failed load does not leave it showing.
        hideLoadingDialog();
        showMessage(msg);
    }

    @Override
    public void onMessagesLoaded(String json) {
        Gson gson = new Gson();
        // TypeToken keeps the generic List type, so Gson builds HistoryMessageEntity items rather
        // than untyped maps.
        java.lang.reflect.Type type = new TypeToken<List<HistoryMessageEntity>>() {
        }.getType();
        final List<HistoryMessageEntity> list = gson.fromJson(json, type);
        // Each load creates a new adapter. The listeners below capture this list, the same object
        // the adapter removes from.
        adapter = new PushMsgListAdapter(this, list);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new PushMsgListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position comes from the adapter, so it matches list even after earlier
                // deletions.
                selectedMessage = list.get(position);
                //跳转到详细信息
                Intent intent = new Intent();
                intent.setClass(PushMsgListTaskAct.this, PushMsgListItemAct.class);
                intent.putExtra("title", selectedMessage.getTitle());
                intent.putExtra("time", selectedMessage.getSendtime());
                intent.putExtra("description", selectedMessage.getMessage());
                intent.putExtra("state", selectedMessage.getState());
                intent.putExtra("id", selectedMessage.getId());
                // Image and video extras are added only when the field is not the literal 暂无; a
                // null getImage() or getVideo() throws here.
                if (!selectedMessage.getImage().equals("暂无")) {
                    intent.putExtra("image",
                            selectedMessage.getImage());
                }
                if (!selectedMessage.getVideo().equals("暂无")) {
                    intent.putExtra("video",
                            selectedMessage.getVideo());
                }
                startActivity(intent);
            }
        });
        adapter.setOnItemLongClickListener(new PushMsgListAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, final int position) {
                selectedMessage = list.get(position);
                PopupMenu popupMenu = new PopupMenu(PushMsgListTaskAct.this, view);
                // The delete_item menu, whose delete entry has id R.id.start and is handled below.
                popupMenu.getMenuInflater().inflate(R.menu.delete_item, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            //删除
                            case R.id.start:
                                // Posts the selected id as a form field; the request runs
                                // asynchronously and the callback fires later.
                                OkHttpUtils
                                        .post()
                                        .url(getString(R.string.push_server) + "/PushService/AppDelStateServlet.servlet")
                                        .addParams("id", selectedMessage.getId())
                                        .build()
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onError(Call call, Exception e, int id) {
                                                ToastUtils.showShort(PushMsgListTaskAct.this, "删除失败");
                                            }

                                            @Override
                                            public void onResponse(String response, int id) {
                                                onDeleteResponse(response, id);
                                            }

                                            public void onDeleteResponse(String response, int id) {
                                                // Only the exact body false counts as failure; any
                                                // other response, including an empty one, removes
                                                // the row.
                                                if ("false".equals(response)) {
                                                    ToastUtils.showShort(PushMsgListTaskAct.this, "删除失败");
                                                } else {
                                                    // Uses the position captured at the long press and
                                                    // removes the entry from both the adapter and the
                                                    // shared list.
                                                    adapter.removeItem(position);
                                                }
                                            }
                                        });
                                break;

                        }
                        // Returning false reports the menu click as not consumed.
                        return false;
                    }
                });
                popupMenu.show();
            }
        });
        // Hidden only after the adapter and its listeners are in place.
        hideLoadingDialog();
    }
}
