/*
 * Plays one camera channel full-width in a play window and keeps a row of buttons in sync with the
 * selected window. onCreate binds the views, builds the play manager with three listeners, and
 * starts a batch play of a single camera built from the intent's channel id. onResume replays all
 * windows and onPause stops them. The button handlers and the listeners all act on the selected
 * window index and finish by calling refreshControls or by setting button states directly.
 */
package com.pelmera.command.ui.video;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.business.adapter.DataAdapteeImpl;
import com.android.business.adapter.DataAdapterInterface;
import com.android.business.exception.BusinessException;
import com.android.dahua.playmanager.IMediaPlayListener;
import com.android.dahua.playmanager.IOperationListener;
import com.android.dahua.playmanager.IPTZListener;
import com.android.dahua.playmanager.PlayManager;
import com.pelmera.command.R;
import com.pelmera.command.view.SimpleToolbar;
import com.mm.Api.Camera;
import com.mm.Api.DPSRTCamera;
import com.mm.Api.DPSRTCameraParam;
import com.mm.uc.IWindowListener;
import com.mm.uc.PlayWindow;

import java.util.ArrayList;
import java.util.List;

public class PlayOnlineActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String logTag = "PlayOnlineActivity";
    /**
     * Filled by the generated view injector when ButterKnife.inject runs in onCreate, so these
     * fields are null before then.
     */
    @InjectView(R.id.simple_toolbar)
    SimpleToolbar simpleToolbar;
    @InjectView(R.id.video_manage)
    LinearLayout video_manage;


    /**
     * Read from the "CHANNEID" extra in initPlayer, before buildCamera reads it.
     */
    private String channelId;
    /**
     * Created in initPlayer and set to null in onDestroy after uninit, so it is not usable after
     * the activity is destroyed.
     */
    protected PlayManager playManager; // 播放管理器实例对象
    private DataAdapterInterface dataAdapter; // 数据适配器实例对象
    private PlayWindow playWindow;

    private TextView playButton;
    private TextView soundButton;
    private TextView cloudButton;
    private TextView streamMainButton;
    private TextView streamAssistButton;
    private TextView streamThirdButton;

    // 播放状态监听
    private IMediaPlayListener mediaPlayListener = new IMediaPlayListener() {
        // Any status change from any window re-syncs the buttons, and they are always synced to
        // the selected window rather than to winIndex.
        @Override
        public void onPlayeStatusCallback(int winIndex, IMediaPlayListener.PlayStatusType type) {
            Log.d(logTag, "onPlayeStatusCallback:" + type + " winIndex: " + winIndex);
            Message msg = Message.obtain();
            msg.obj = winIndex;
            refreshControls();
        }
    };
    // 窗口事件监听
    private IOperationListener operationListener = new IOperationListener() {
        // Selecting a window only refreshes the buttons; audio hand-over between windows is
        // handled in onSelectWinIndexChange.
        @Override
        public void onWindowSelected(int winIndex) {
            Log.d(logTag, "onWindowSelected" + winIndex);
            refreshControls();
        }

        @Override
        public void onPageChange(int pageCount, int pageNumber, int winSum) {
            Log.d(logTag, "onPageChange" + pageCount + pageNumber + winSum);
            // The buttons are refreshed only when winSum is 0; other page changes are just logged.
            if (winSum == 0) {
                if (playManager.getPageCellNumber() == 1) {
                    // 电子放大
                    playManager.setEnableElectronZoom(pageNumber, false);
                    playManager.setEnableElectronZoom(pageCount, true);
                }

                refreshControls();
            }
        }

        @Override
        public void onSplitNumber(int splitNumber, int curSplitNumber,
                                  int splitNumberSum, int curPageNumber) {
            Log.d(logTag, "onSplitNumber" + splitNumber);
        }

        @Override
        public void onControlClick(int windowIndex, IWindowListener.ControlType type) {
            // 单击“重连”按钮时， 需要重新打开视频
            Log.d(logTag, "onControlClick" + type);
            // Only the reconnect control reopens the window's stream; other control types are only
            // logged.
            if (type == IWindowListener.ControlType.Control_Reflash) {
                startPlay(windowIndex);
            }
        }

        @Override
        public void onSelectWinIndexChange(int newIndex, int oldIndex) {
            Log.d(logTag, "onSelectWinIndexChange:" + newIndex + ":" + oldIndex);
            // While a talk session is active, audio is left as it is when the selection moves.
            if (playManager.hasTalking()) {
                return;
            }
            // 如果已经开启了音频
            if (playManager.isOpenAudio(oldIndex)) {
                // 关闭音频
                playManager.closeAudio(oldIndex);
                playManager.setNeedOpenAudio(oldIndex, true);
            }
            if (playManager.isPlaying(newIndex) && playManager.isNeedOpenAudio(newIndex)) {
                playManager.openAudio(newIndex);
            }
            refreshControls();
        }

        @Override
        public void onWindowDBClick(int curWinIndex, int splitNumber) {
            Log.d(logTag, "onWindowDBClick" + splitNumber + " winIndex:" + curWinIndex
                    + " isWindowMax:" + playManager.isWindowMax());
            // 双击
            if (playManager.isOpenPtz(curWinIndex)) {
                if (playManager.setEnablePtz(curWinIndex, false) == 0) {
                    cloudButton.setSelected(false);
                    playManager.setResumeFlag(curWinIndex, false);
                }
            }

            // 电子放大
            playManager.setEnableElectronZoom(curWinIndex, splitNumber == 0);
        }

        @Override
        public void onMoveWindowBegin(int winIndex) {
            Log.d(logTag, "onMoveWindowBegin");
        }

        @Override
        public void onMovingWindow(int winIndex, float x, float y) {
            Log.d(logTag, "onMovingWindow x:" + x + " y:" + y);
        }

        @Override
        public boolean onMoveWindowEnd(int winIndex, float x, float y) {
            Log.d(logTag, "onMoveWindowEnd x:" + x + " y:" + y);
            return true;
        }
    };

    // 云台监听
    private IPTZListener ptzListener = new IPTZListener() {
        // Both PTZ callbacks only log; they change no button or window state.
        @Override
        public void onPTZControl(int winIndex, IPTZListener.PtzOperation oprType,
                                 boolean bStart, boolean bLighters) {
            Log.d(logTag, "onPTZControl oprType:" + oprType.toString());
        }

        @Override
        public void onPTZZooming(int winIndex, float value, IPTZListener.PtzOperation oprType,
                                 IPTZListener.PtzZoomState state) {
            Log.d(logTag, "onPTZZooming oprType:" + (oprType == null ? "nul" : oprType.toString()) +
                    " state:" + (state == null ? "nul" : state.toString()) + " scale:" + value);
        }
    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_online);
        // Must run before initViews, which uses the injected toolbar and video_manage fields.
        ButterKnife.inject(this);
        initViews();
        // Runs after initViews because the play manager needs playWindow, and its callbacks touch
        // the button fields.
        initPlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against a second uninit, because the field is nulled after the first one.
        if (null != playManager) {
            playManager.uninit();
            playManager = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the first resume replays the batch that
        // initPlayer just started.
        replayAll();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopAll();
    }

    private void initViews() {
        // The buttons are found manually rather than injected, so they stay null until this method
        // runs.
        playWindow = findViewById(R.id.play_window);
        // 获得按钮
        playButton = findViewById(R.id.play);
        soundButton = findViewById(R.id.sound);
        cloudButton = findViewById(R.id.cloud);
        streamMainButton = findViewById(R.id.stream_main);
        streamAssistButton = findViewById(R.id.stream_assist);
        streamThirdButton = findViewById(R.id.stream_third);
        //设置附加功能
        soundButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        cloudButton.setOnClickListener(this);
        streamMainButton.setOnClickListener(this);
        streamAssistButton.setOnClickListener(this);
        streamThirdButton.setOnClickListener(this);
        initToolbar();
        // The video_manage panel is always hidden on this screen.
        video_manage.setVisibility(View.GONE);
    }

    private void initToolbar() {
        simpleToolbar.setHideRightTitle();
        // getExtras() must be non-null here, or this line throws; the title is replaced only when
        // the "SPWZ" extra is not the empty string.
        if (!("").equals(getIntent().getExtras().getString("SPWZ"))) {
            simpleToolbar.setMainTitle(getIntent().getExtras().getString("SPWZ"));
        }
        simpleToolbar.setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops playback before finishing, so streams are closed without waiting for
                // onPause.
                stopAll();
                finish();
            }
        });
    }

    private void initPlayer() {

        dataAdapter = DataAdapteeImpl.getInstance();
        playManager = new PlayManager();
        // The play window passed here must already be found, which is why initViews runs first.
        playManager.init(this, 16, 1, playWindow);
        //设置播放器回调函数
        playManager.setOnMediaPlayListener(mediaPlayListener);
        //设置云台回调接口
        playManager.setOnPTZListener(ptzListener);
        // All three listeners are registered before playBatch, so callbacks raised by the first
        // play reach the button logic.
        playManager.setOnOperationListener(operationListener);

        // reset play window
        resizePlayWindow();
        // getExtras() must be non-null; a missing "CHANNEID" key leaves channelId null for
        // buildCamera.
        channelId = getIntent().getExtras().getString("CHANNEID");
        playBatch();
    }


    public void resizePlayWindow() {
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        // 高度按 4:3 比例计算
        int height = width * 3 / 4;

        // The cast requires the play window's parent to be a LinearLayout, or a ClassCastException
        // is thrown.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) playWindow
                .getLayoutParams();
        // 设置当前
        layoutParams.width = width;
        layoutParams.height = height;
        playWindow.setLayoutParams(layoutParams);
        // Tells the play window its new size directly, alongside the layout params.
        playWindow.forceLayout(width, height);
    }

    /**
     * 批播放
     */
    private void playBatch() {
        // The batch always holds exactly one camera, built from channelId.
        playManager.playBatch(buildCameraList());
    }

    private List<Camera> buildCameraList() {
        List<Camera> list = new ArrayList<Camera>();
        // 添加当前通道监控点
        list.add(buildCamera());

        return list;
    }

    /**
     * Builds the camera for the first play with stream type 2, which refreshControls maps to the
     * assist-stream button.
     */
    private DPSRTCamera buildCamera() {
        DPSRTCameraParam param = new DPSRTCameraParam();
        param.setCameraID(channelId);
        try {
            // If fetching the entity handle fails, the error is only printed and the camera is
            // still built without a handle set.
            param.setDpHandle(String.valueOf(dataAdapter.getDPSDKEntityHandle()));
        } catch (BusinessException e) {
            e.printStackTrace();
        }
        param.setStreamType(2);// 子码流
        param.setMediaType(3);
        param.setCheckPermission(true);
        param.setStartChannleIndex(-1);
        param.setSeparateNum(0);
        param.setTrackID("601");
        return new DPSRTCamera(param);
    }


    /**
     * 单路播放
     */
    private void startPlay(int winIndex) {
        playManager.play(winIndex);
    }

    /**
     * 重新播放所有通道.
     */
    private void replayAll() {
        playManager.replay();
    }

    /**
     * 关闭视频播放窗口
     *
     * @param winIndex 窗口号索引
     */
    private void stopWindow(int winIndex) {
        playManager.stop(winIndex);
        // The label is set here directly, because the stop path does not call refreshControls
        // itself.
        playButton.setText("播放");
    }

    /**
     * 关闭所有播放窗口
     */
    private void stopAll() {
        playManager.stopAll(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 云台
            case R.id.cloud:
                togglePtz();
                break;

            //播放按钮事件
            case R.id.play:
                // 停止播放或者开始视频播放
                int index = playManager.getSelectedWindowIndex();
                // 如果在播放，关闭
                if (playManager.isPlaying(index)) {
                    stopWindow(index);
                } else {
                    // 如果摄像机不为空
                    if (null != playManager.getWindowChannelInfo(index)) {
                        startPlay(index);
                    }
                }
                break;

            // 声音
            case R.id.sound:
                // 播放中的窗口才能开启音频
                toggleAudio();
                break;


            //主码流
            case R.id.stream_main:
                switchStream(1);
                break;

            //子码流
            case R.id.stream_assist:
                switchStream(2);
                break;

            //第三码流
            case R.id.stream_third:
                switchStream(3);
                break;

            default:
                break;
        }
    }

    /**
     * 声音开关.
     */
    private void toggleAudio() {
        int winIndex = playManager.getSelectedWindowIndex();
        // Audio can only be toggled on a window that is playing.
        if (!playManager.isPlaying(winIndex)) {
            return;
        }
        // If audio is open but closing it fails, control falls to the else branch and openAudio is
        // called.
        if (playManager.isOpenAudio(winIndex) && closeAudio(winIndex)) {
            soundButton.setSelected(false);
        } else if (openAudio(winIndex)) {
            soundButton.setSelected(true);
        }
    }

    /**
     * 开启视频列表的窗口声音.
     *
     * @param winIndex 窗口号索引
     */
    public boolean openAudio(int winIndex) {
        // A return code of 0 from the play manager counts as success; any other value counts as
        // failure.
        return playManager.openAudio(winIndex) == 0;
    }

    /**
     * 关闭音频列表中窗口的声音.
     *
     * @param winIndex 窗口号索引
     */
    public boolean closeAudio(int winIndex) {
        return playManager.closeAudio(winIndex) == 0;
    }

    /**
     * 闭/开云台
     */
    private void togglePtz() {
        // 如果没有播放视频，则直接返回
        if (!playManager.isPlayed(playManager.getSelectedWindowIndex())) {
            return;
        }
        int winIndex = playManager.getSelectedWindowIndex();
        // 如果没有在播放，则直接返回
        if (!playManager.isPlaying(winIndex)) {
            return;
        }
        // 如果已开启 云台 功能
        if (playManager.isOpenPtz(winIndex)) {
            // 关闭云台
            if (0 == playManager.setEnablePtz(winIndex, false)) {
                cloudButton.setSelected(false);

                // 恢复窗口，显示其他窗口
                if (playManager.isResumeFlag(winIndex)) {
                    playManager.setResumeFlag(winIndex, false);
                    playManager.resumeWindow(winIndex);
                }
            }
        } else {
            // 如果没有开启
            if (0 == playManager.setEnablePtz(winIndex, true)) {
                cloudButton.setSelected(true);
                // The resume flag is set only when this call maximizes the window, so the disable
                // branch knows whether to restore it.
                if (!playManager.isWindowMax()) {
                    playManager.setResumeFlag(winIndex, true);
                    playManager.maximizeWindow(winIndex);
                }
            }
        }
    }

    /**
     * 切换码流
     *
     * @param newStream 码流标号
     */
    private void switchStream(int newStream) {
        // Only the PTZ button state is cleared; PTZ itself is not disabled here.
        if (playManager.isOpenPtz(playManager.getSelectedWindowIndex())) {
            cloudButton.setSelected(false);
        }
        // 是否有录像
        playManager.hasRecording();

        int winIndex = playManager.getSelectedWindowIndex();
        // The old stream is stopped before the replacement camera is played in the same window.
        playManager.stop(winIndex);

        // Requires the selected window to hold channel info, otherwise this line throws;
        // refreshControls enables the stream buttons only when that info is present.
        DPSRTCamera currentCamera = (DPSRTCamera) playManager.getWindowChannelInfo(winIndex).getCameraParam();

        DPSRTCameraParam cameraParamTmp = new DPSRTCameraParam();
        // Only the camera id and media type carry over from the current camera; the stream type is
        // replaced, and the handle is fetched again.
        cameraParamTmp.setCameraID(currentCamera.getCameraParam().getCameraID());
        try {
            cameraParamTmp.setDpHandle(String.valueOf(dataAdapter.getDPSDKEntityHandle()));
        } catch (BusinessException e) {
            e.printStackTrace();
        }
        cameraParamTmp.setStreamType(newStream);
        cameraParamTmp.setMediaType(currentCamera.getCameraParam().getMediaType());
        cameraParamTmp.setCheckPermission(true);
        cameraParamTmp.setStartChannleIndex(-1);
        cameraParamTmp.setSeparateNum(0);
        cameraParamTmp.setTrackID("601");
        final DPSRTCamera camera = new DPSRTCamera(cameraParamTmp);
        playManager.playSingle(winIndex, camera);
    }

    /**
     * Syncs the buttons with the selected window. The stream buttons are disabled first, enabled
     * again for a window with a camera, and a selection is then set from the window's stream type.
     */
    private void refreshControls() {
        // 云台
        int winIndex = playManager.getSelectedWindowIndex();
        cloudButton.setSelected(playManager.isOpenPtz(winIndex));
        // 播放
        playButton.setText(playManager.isPlaying(winIndex) ? "停止" : "播放");
        // 声音
        soundButton.setSelected(playManager.isOpenAudio(winIndex));
        // 码流
        updateStreamButtons(-1);
        // 根据码流选中对应码流按钮
        if (playManager.getWindowChannelInfo(winIndex) != null
                && playManager.getWindowChannelInfo(winIndex).getCameraParam() != null
                && ((DPSRTCamera) playManager.getWindowChannelInfo(winIndex)
                .getCameraParam()).getCameraParam() != null) {
            // Enables all three stream buttons, and the switch then selects one; for example,
            // stream type 2 selects only the assist button.
            updateStreamButtons(3);
            switch (((DPSRTCamera) playManager.getWindowChannelInfo(winIndex)
                    .getCameraParam()).getCameraParam().getStreamType()) {
                case 1:
                    streamMainButton.setSelected(true);
                    streamAssistButton.setSelected(false);
                    streamThirdButton.setSelected(false);
                    break;
                case 2:
                    streamMainButton.setSelected(false);
                    streamAssistButton.setSelected(true);
                    streamThirdButton.setSelected(false);
                    break;
                case 3:
                    streamMainButton.setSelected(false);
                    streamAssistButton.setSelected(false);
                    streamThirdButton.setSelected(true);
                    break;
                // An unknown stream type leaves the selection states as they were before this
                // call.
                default:
                    break;
            }
        } else {
            streamMainButton.setSelected(false);
            streamAssistButton.setSelected(false);
            streamThirdButton.setSelected(false);
        }
    }

    /**
     * Each value enables a prefix of the buttons: 1 enables main, 2 enables main and assist, 3
     * enables all three, and any other value disables them all; the calls in this class pass only
     * -1 and 3.
     */
    public void updateStreamButtons(int stream) {
        switch (stream) {
            case 1:
                streamMainButton.setEnabled(true);
                streamAssistButton.setEnabled(false);
                streamThirdButton.setEnabled(false);
                break;
            case 2:
                streamMainButton.setEnabled(true);
                streamAssistButton.setEnabled(true);
                streamThirdButton.setEnabled(false);
                break;
            case 3:
                streamMainButton.setEnabled(true);
                streamAssistButton.setEnabled(true);
                streamThirdButton.setEnabled(true);
                break;
            default:
                streamMainButton.setEnabled(false);
                streamAssistButton.setEnabled(false);
                streamThirdButton.setEnabled(false);
                break;
        }
    }

}
