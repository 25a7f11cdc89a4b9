/*
 * Shows the user's profile tab. On view setup it fires two asynchronous POSTs that fill the unread
 * and task message counters, writes the stored login name into the header and configures the
 * toolbar. Taps on the two message rows open the task and general message lists. The hotline
 * button places a phone call once CALL_PHONE is granted, the quit button opens the login screen
 * and finishes the host activity, and the update row only shows a toast. The fields are written
 * directly by MeFrg$$ViewInjector, so they cannot be private.
 */
package com.pelmera.command.ui.me;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.pelmera.command.R;
import com.pelmera.command.util.SpUtils;
import com.pelmera.command.util.ToastUtils;
import com.pelmera.command.base.MyApp;
import com.pelmera.command.base.BaseFragment;
import com.pelmera.command.base.BasePresenter;
import com.pelmera.command.ui.login.LoginAct;
import com.pelmera.command.ui.me.msg.PushMsgListAct;
import com.pelmera.command.ui.me.msg.PushMsgListTaskAct;
import com.pelmera.command.view.SimpleToolbar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class MeFrg extends BaseFragment implements View.OnClickListener{
 @InjectView(R.id.fm_tv_name) TextView MineName;
 @InjectView(R.id.fm_tv_wd) TextView wd;       //未读数量
 @InjectView(R.id.fm_tv_rwxx) TextView rwxx;  //任务消息数量
 @InjectView(R.id.fm_tv_gx) TextView gx;
 @InjectView(R.id.fm_rl_rwxx) RelativeLayout  rlrw;    //任务列表
 @InjectView(R.id.fm_rl_xx) RelativeLayout rlxx;        //消息列表
 @InjectView(R.id.fm_bt_hj) Button call;                //拨打热线
 @InjectView(R.id.fm_bt_qt) Button quit;                    //退出
 @InjectView(R.id.fm_rl_gx) RelativeLayout update;    //软件更新
 @InjectView(R.id.simple_toolbar) SimpleToolbar simpleToolbar;


    /**
     * No presenter is used; this fragment makes its own requests in loadCount.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.frg_me,container,false);
    }

    @Override
    public void initViews(View view) {
        // Both requests run asynchronously, so the counters keep their layout text until each
        // response arrives. The SpUtils key LoginUser supplies both the phone number sent to the
        // server and the name shown here, falling back to an empty string when nothing is stored.
        loadCount("taskcount",rwxx);
        loadCount("commoncount",wd);
        MineName.setText((String)SpUtils.get(getActivity(),"LoginUser",""));
        initToolbar();
    }
    private void initToolbar(){
        simpleToolbar.setHideRightTitle();
        simpleToolbar.setHideLeftTitle();
        simpleToolbar.setMainTitle("我的");
    }

    @Override
    public void initData(View view) {

    }

    /**
     * Shared by the five listeners attached in MeFrg$$ViewInjector; any other id falls through the
     * switch and does nothing.
     */
    @Override
    @OnClick({R.id.fm_rl_rwxx, R.id.fm_rl_xx, R.id.fm_bt_hj, R.id.fm_bt_qt, R.id.fm_rl_gx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fm_rl_rwxx:
                openActivity(PushMsgListTaskAct.class);
                break;
            case R.id.fm_rl_xx:
                openActivity(PushMsgListAct.class);
                break;
            case R.id.fm_bt_hj:
                // Without CALL_PHONE the tap only requests the permission, and only on API 23 and
                // up, then returns. The call itself starts only on a later tap after the
                // permission is granted.
                if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 111);
                    }
                    return;
                }

                // ACTION_CALL dials at once instead of opening the dialer, which is why the
                // permission check above must come first.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:0000-0000000"));
                startActivity(intent);
                break;
            case R.id.fm_bt_qt:
                // The login screen is started with the login extra set, then the host activity is
                // finished so Back does not return to this tab.
                Intent loginIntent=new Intent(getActivity(),LoginAct.class);
                loginIntent.putExtra("login","ture");
                startActivity(loginIntent);
                getActivity().finish();
                break;
            case R.id.fm_rl_gx:
                ToastUtils.showShort(MyApp.context,"已是最新版本");
                break;
        }
    }
    /**
     * Posts the method name and the stored login phone to the push server's history servlet, then
     * writes the raw response body into countView. The callback runs on the main thread, so it can
     * touch the view directly; on error the view is left unchanged. For example, method taskcount
     * fills rwxx and commoncount fills wd.
     */
    public int loadCount(String  method,final TextView countView){ //加载总数
                OkHttpUtils
                .post()
                .url(MyApp.context.getString(R.string.push_server) + "/PushService/APPHistoryServletForPhone")
                .addParams("method", method)
                .addParams("mobilephone", (String)SpUtils.get(getActivity(),"LoginUser",""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("info", "onResponse: "+response);
                        countView.setText(response);
                    }
                 });
        return 1;
    }
}
