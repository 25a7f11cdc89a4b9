/*
 * Detail screen opened from PushMsgListAct. It fills title, time and body from the intent extras,
 * and loads an image through Picasso or plays a video with media controls only when those extras
 * exist. It keeps the state extra in a field. Toolbar setup then starts a background thread that,
 * only when state is "0", posts the message id to the push server's state-change servlet.
 */
package com.pelmera.command.ui.me.msg;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.InjectView;

import com.pelmera.command.R;
import com.pelmera.command.base.BaseAct;
import com.pelmera.command.base.BasePresenter;
import com.pelmera.command.view.SimpleToolbar;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;

public class PushMsgListItemAct extends BaseAct  {
    @InjectView(R.id.xq_titlo) TextView xqTitlo;
    @InjectView(R.id.xq_time) TextView xqTime;
    @InjectView(R.id.xq_cotent) TextView xqCotent;
    @InjectView(R.id.xq_image) ImageView xqImage;
    @InjectView(R.id.xx_videoview) VideoView xxVideoview;
    @InjectView(R.id.simple_toolbar) SimpleToolbar simpleToolbar;
    /**
     * Set from the intent in initViews before initToolbar runs, then read by the background thread
     * started there.
     */
    private   String state;


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initWindow() {

    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_push_msg;
    }




    @Override
    protected void initViews(Bundle savedInstanceState) {
        String time = getIntent().getStringExtra("time");
        xqTime.setText(time);
        String title = getIntent().getStringExtra("title");
        xqTitlo.setText(title);
        String description = getIntent().getStringExtra("description");
        // Must be read before initToolbar is called at the end of this method, since the thread it
        // starts compares this value.
        state = getIntent().getStringExtra("state");
        xqCotent.setText(description);
        // PushMsgListAct adds the image and video extras only when the entity holds a real value
        // rather than the placeholder. A null here therefore means there is nothing to show, and
        // these views keep their layout state.
        if (getIntent().getStringExtra("image") != null) {
            String imageUrl =getIntent().getStringExtra("image");
            Picasso.with(this).load(imageUrl).into(xqImage);
        }
        if (getIntent().getStringExtra("video") !=null) {
            xxVideoview.setVisibility(View.VISIBLE);
            Uri uri = Uri.parse(getIntent().getStringExtra("video"));
            xxVideoview.setVideoURI(uri);
            MediaController mediaController = new MediaController(this);
            xxVideoview.setMediaController(mediaController);
            mediaController.setMediaPlayer(xxVideoview);
            xxVideoview.start();
        }

        initToolbar();

    }


    @Override
    protected void initData() {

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
        // The synchronous execute must not run on the main thread, hence the plain thread. The id
        // is read from the intent inside run instead of being captured beforehand.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // only unread messages ("0") are reported as read
                if (state.equals("0")) {
                    try {
                        // close() releases the response because its body is not used. Any failure
                        // is logged and printed but never reaches the user.
                        OkHttpUtils
                                .post()
                                .url(getString(R.string.push_server) + "/PushService/ChangStateServlet.servlet")
                                .addParams("apphistoryid", PushMsgListItemAct.this.getIntent().getStringExtra("id"))
                                .build()
                                .execute().close();
                    } catch (Exception e) {

                        Log.i("error", "initBar: "+e);
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }
}
