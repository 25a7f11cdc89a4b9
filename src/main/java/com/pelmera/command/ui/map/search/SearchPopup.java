/*
 * Popup panel that lists fixed category labels as selectable tags and, when the query button is
 * pressed, passes the selected tag positions to a SearchListener. The constructor sets the content
 * view and window properties, then initViews finds the children, wires the toolbar and the tag
 * adapter, and hooks up the button. The listener is the only link back to the caller, for both
 * query and back.
 */
package com.pelmera.command.ui.map.search;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelmera.command.R;
import com.pelmera.command.view.SimpleToolbar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

public class SearchPopup extends PopupWindow {

    private Context context;
    private LayoutInflater inflater;
    private TagFlowLayout tagFlowLayout;
    private Button queryButton;
    private SimpleToolbar toolbar;

    /**
     * One list reused for every query: the button clears and refills it and hands this same object
     * to the listener, so a kept reference changes on the next query.
     */
    public ArrayList<Integer> selectedIds = new ArrayList<>();

    private SearchListener listener;

    public SearchPopup(Context context, int width, int height, SearchListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;

        View view = LayoutInflater.from(context).inflate(R.layout.pop_search, null);

        setContentView(view);
        setWidth(width);
        setHeight(height);
        // Not focusable, so key events go to the window beneath; the toolbar's left title is the
        // popup's own way to close.
        setFocusable(false);
        setAnimationStyle(R.style.popwindow_exit_anim_style);
        setTouchable(true);
        setOutsideTouchable(false);

        setBackgroundDrawable(new BitmapDrawable());
        // Must run after setContentView, because initViews looks up its children in
        // getContentView. tagNames is already set here, since field initializers run before the
        // constructor body even though the field is declared lower down.
        initViews();
    }

    private void initViews() {
        inflater = LayoutInflater.from(context);
        queryButton = getContentView().findViewById(R.id.pop_bt_query);
        tagFlowLayout = getContentView().findViewById(R.id.pop_tag_flow);
        toolbar = getContentView().findViewById(R.id.simple_toolbar);
        initToolbar();
        tagFlowLayout.setAdapter(new TagAdapter<String>(tagNames) {

            @Override
            public View getView(FlowLayout parent, int position, String tagName) {
                return createTagView(parent, position, tagName);
            }

            public View createTagView(FlowLayout parent, int position, String tagName) {
                // Inflated with the flow layout as parent but not attached, so the view gets
                // layout params for that parent and the flow layout adds it itself. The item
                // layout's root must be a TextView for the cast to work.
                TextView tv = (TextView) inflater.inflate(R.layout.item_search_table,  tagFlowLayout, false);
                tv.setText(tagName);
                return tv;
            }
        });

        queryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    selectedIds.clear();
                    // The selected entries are positions in tagNames; picking the first and
                    // seventh labels, for example, gives 0 and 6.
                    for (Integer id : tagFlowLayout.getSelectedList()) {
                        selectedIds.add(id);
                    }
                    listener.onIdsSelected(selectedIds);
                }
            }
        });

    }

    private void initToolbar() {
        toolbar.setHideRightTitle();
        toolbar.setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBackClicked();
                dismiss();
            }
        });
    }

    public void showAtAnchor(View anchor) {

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // The anchor only provides the window to attach to; with NO_GRAVITY and offsets 0,0, the
        // popup is placed at the top-left corner.
        showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);
    }

    String[] tagNames = new String[] {
            "储罐",
            "气象站",
            "储罐区",
            "主要装置",
            "高点监控",
            "视频监控",
            "管道",
            "危险品仓库",
            "污水监控",
            "可燃有毒有害气体报警器",
            "应急物资存储点"
    };

    public interface SearchListener {
        void onIdsSelected(ArrayList<Integer> ids);
        void onBackClicked();

    }

}
