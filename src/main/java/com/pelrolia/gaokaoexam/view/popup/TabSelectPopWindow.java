/*
 * Popup showing tab labels in a four-column grid with one label marked as checked; picking a label
 * records its index and reports it through the CallBack set by setOnItem, and the up arrow closes
 * the popup.
 */
package com.pelrolia.gaokaoexam.view.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.ui.base.tab.TabSelectAdapter;

public class TabSelectPopWindow extends razerdp.basepopup.BasePopupWindow {
    private RecyclerView rvSelectTab;
    private ImageView tabSelectUp;
    private CallBack cBack;
    private TabSelectAdapter tabSelectAdapter;
    private int position = 0;


    public TabSelectPopWindow(Context context,int position,String[] array) {
        super(context);
        // Must be stored before initTabSelect, which marks this index as the checked item.
        this.position = position;
        rvSelectTab = findViewById(R.id.rv_select_tab1);
        tabSelectUp = findViewById(R.id.tab_select_up);
        initTabSelect(array);
        tabSelectUp.setOnClickListener(view -> dismiss());
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_tab_select);
    }

    private void initTabSelect(String[] array){
        rvSelectTab.setNestedScrollingEnabled(false);
        // Four columns per row, so ten labels fill three rows.
        rvSelectTab.setLayoutManager(new GridLayoutManager(getContext(),4));
        tabSelectAdapter = new TabSelectAdapter(getContext());
        rvSelectTab.setAdapter(tabSelectAdapter);
        tabSelectAdapter.addAll(array);
        tabSelectAdapter.setItemChecked(position);
        tabSelectAdapter.setOnItemClickListener(position -> {
            // Keeps the last picked index in the field, which the lambda parameter shadows here.
            this.position = position;
            cBack.onItemClick(position);
        });
    }

    @Override
    protected void setViewClickListener(View.OnClickListener listener, View... views) {
        super.setViewClickListener(listener, views);
    }
    public void setOnItem(CallBack cBack){
        this.cBack = cBack;
    }
    public interface CallBack{
        void onItemClick(int position);
    }
}
