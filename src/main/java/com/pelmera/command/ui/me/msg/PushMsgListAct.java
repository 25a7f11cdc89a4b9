/*
 * Lists the user's general push messages. The presenter built in createPresenter loads them, and
 * onMessagesLoaded parses the JSON into HistoryMessageEntity objects, fills the recycler and wires
 * the item listeners. A tap opens PushMsgListItemAct with the message fields as intent extras. A
 * long press offers a delete menu that posts the id to the push server and removes the row unless
 * the reply is the string false. The loading dialog opened in initData is closed either in
 * onMessagesLoaded or in onLoadError.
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
import com.pelmera.command.util.ToastUtils;
import com.pelmera.command.base.BaseAct;
import com.pelmera.command.base.BasePresenter;
import com.pelmera.command.bean.HistoryMessageEntity;
import com.pelmera.command.view.SimpleToolbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class PushMsgListAct extends BaseAct implements PushMsgListView{

    @InjectView(R.id.push_recycler) RecyclerView recycler;
    private PushMsgListAdapter adapter;
    @InjectView(R.id.simple_toolbar) SimpleToolbar simpleToolbar;
    private PushMsgListPresenter listPresenter;
    /**
     * Holds the last row tapped or long-pressed. It is shared by the click handlers and the delete
     * menu, so the id sent by a delete is read from whichever row was selected most recently.
     */
    private HistoryMessageEntity selectedEntity = null;

    @Override
    protected void initWindow() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_push_msg_list;
    }
    @Override
    protected void initViews(Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(layoutManager);
        initToolbar();
    }
    private void initToolbar(){
        simpleToolbar.setHideRightTitle();
        simpleToolbar.setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        simpleToolbar.setMainTitle("消息");
    }

    /**
     * listPresenter is assigned only in createPresenter, so that method must have run before this
     * one calls loadMessages.
     */
    @Override
    protected void initData() {
        showLoadingDialog();
        listPresenter.loadMessages();
    }

    @Override
    protected BasePresenter createPresenter() {
        listPresenter= new PushMsgListPresenter(this);
        return listPresenter;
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
        ToastUtils.showShort(getBaseContext(),msg);

    }

    @Override
    public void onLoadError(String msg) {
        hideLoadingDialog();
        showMessage(msg);
    }

    @Override
    public void onMessagesLoaded(String json) {

        Gson gson = new Gson();
        // The TypeToken keeps the generic element type, so Gson builds a List of
        // HistoryMessageEntity rather than raw maps. The list is final so the anonymous listeners
        // below can index it by adapter position.
        final List<HistoryMessageEntity> messages = gson.fromJson(json, new TypeToken<List<HistoryMessageEntity>>() {}.getType());
            // A new adapter replaces any earlier one each time messages are delivered.
            adapter = new PushMsgListAdapter(this,messages);

            recycler.setAdapter(adapter);
            adapter.setOnItemClickListener(new PushMsgListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                    selectedEntity = messages.get(position);
                    Intent intent = new Intent();
                    intent.setClass(PushMsgListAct.this, PushMsgListItemAct.class);
                    intent.putExtra("title", selectedEntity.getTitle());
                    intent.putExtra("time", selectedEntity.getSendtime());
                    intent.putExtra("description",selectedEntity.getMessage());
                    // state is forwarded so the detail screen can decide whether to post the state
                    // change.
                    intent.putExtra("state",selectedEntity.getState());
                    intent.putExtra("id",  selectedEntity.getId());
                    // The placeholder string stands for no image or video. Only real values become
                    // extras, because the detail screen treats any present image or video extra as
                    // something to load.
                    if (!selectedEntity.getImage().equals("暂无")){
                        intent.putExtra("image", selectedEntity.getImage());
                    }
                    if (!selectedEntity.getVideo().equals("暂无"))
                    {intent.putExtra("video", selectedEntity.getVideo());}

                    startActivity(intent);

                }
            });
        // position is final so the asynchronous delete callback can remove that same row once the
        // server replies.
        adapter.setOnItemLongClickListener(new PushMsgListAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, final int position) {
                selectedEntity = messages.get(position);
                PopupMenu popupMenu = new PopupMenu(PushMsgListAct.this,view);
                popupMenu.getMenuInflater().inflate(R.menu.delete_item, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        int itemId = item.getItemId();
                        // Only the menu item with id start deletes. The callback runs on the main
                        // thread, so it can toast or call adapter.removeItem directly. Any reply
                        // other than the exact string false counts as success; for example, true
                        // or an empty body both remove the row.
                        if (itemId == R.id.start) {
                            OkHttpUtils
                                    .post()
                                    .url(getString(R.string.push_server) + "/PushService/AppDelStateServlet.servlet")
                                    .addParams("id",selectedEntity.getId())
                                    .build()
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            ToastUtils.showShort(PushMsgListAct.this,"删除失败");
                                        }

                                        @Override
                                        public void onResponse(String response, int id) {
                                            if ("false".equals(response)){
                                                ToastUtils.showShort(PushMsgListAct.this,"删除失败");

                                            }else {
                                                adapter.removeItem(position);
                                            }
                                        }
                                    });
                        }
                        return false;
                    }
                });
                popupMenu.show();
            }
        });
            // Runs after the adapter and both listeners are in place, closing the dialog opened in
            // initData.
            hideLoadingDialog();
        }

}
