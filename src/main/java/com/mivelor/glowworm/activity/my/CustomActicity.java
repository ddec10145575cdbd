/*
 * Lets the user reorder a list of CustomInfo entries by dragging and turn each one's open flag on
 * or off by tapping, then returns the edited list as a string. The list comes from the memorySort
 * extra through WordUtils.getMemorySort, and the same customInfos list is shown by the adapter,
 * changed by the click and drag callbacks, and turned back into a string by the other
 * getMemorySort overload when the right title button is pressed. The caller gets result code 202
 * with the new memorySort extra.
 */
package com.mivelor.glowworm.activity.my;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivelor.glowworm.MyApplication;
import com.mivelor.glowworm.R;
import com.mivelor.glowworm.adapter.recyclerview.CommonAdapter;
import com.mivelor.glowworm.adapter.recyclerview.MultiItemTypeAdapter;
import com.mivelor.glowworm.adapter.recyclerview.base.ViewHolder;
import com.mivelor.glowworm.base.BaseActivity;
import com.mivelor.glowworm.http.response.CustomInfo;
import com.mivelor.glowworm.utils.UiUtils;
import com.mivelor.glowworm.utils.WordUtils;
import com.mivelor.glowworm.widget.dragRecyclerView.DefaultItemTouchHelpCallback;
import com.mivelor.glowworm.widget.dragRecyclerView.DefaultItemTouchHelper;

import java.util.ArrayList;
import java.util.Collections;

public class CustomActicity extends BaseActivity {

    @BindView(R.id.rv_custom)
    RecyclerView rvCustom;
    private CommonAdapter mAdapter;
    private ArrayList<CustomInfo> customInfos;
    private String memorySort;

    /**
     * Starts the editor with request code 201, passing the current string in the memorySort extra
     * that initData reads.
     */
    public static void launch(BaseActivity context, String memorySort) {
        Intent intent = new Intent(context, CustomActicity.class);
        intent.putExtra("memorySort", memorySort);
        context.startActivityForResult(intent, 201);
    }

    @Override
    protected int initLayout() {
        MyApplication.exitApp.addActivity(this);
        return R.layout.activity_custom;
    }

    @Override
    protected void initData() {
        memorySort = getIntent().getStringExtra("memorySort");
        customInfos = WordUtils.getMemorySort(memorySort);
    }

    @Override
    protected void setView() {

        rvCustom.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommonAdapter<CustomInfo>(this, R.layout.item_custom, customInfos) {
            @Override
            protected void convert(ViewHolder holder, CustomInfo item, int position) {
                // Binds the name, the icon looked up through UiUtils.getDrawable, and the switch
                // state taken from the item's open flag.
                holder.setText(R.id.tv_item_custom_name, item.getCustomName());
                ImageView iv_item_custom_ico = holder.getView(R.id.iv_item_custom_ico);
                iv_item_custom_ico.setImageDrawable(UiUtils.getDrawable(item.getCustomPic()));
                Switch checkedView = holder.getView(R.id.checkedView);
                checkedView.setChecked(item.isOpen());
            }
        };
        rvCustom.setAdapter(mAdapter);

        // Attaches drag handling through onItemTouchCallbackListener, a field initializer, so it
        // is already set when setView runs.
        DefaultItemTouchHelper itemTouchHelper = new DefaultItemTouchHelper(onItemTouchCallbackListener);
        itemTouchHelper.attachToRecyclerView(rvCustom);
        // 开启拖拽
        itemTouchHelper.setDragEnable(true);
        // 关闭侧滑
        itemTouchHelper.setSwipeEnable(false);
    }

    @Override
    protected void setListener() {
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Flips the open flag in the data list and redraws every row, so each switch shows
                // the stored flag.
                CustomInfo item = customInfos.get(position);
                item.setOpen(!item.isOpen());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @OnClick(R.id.iv_left)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_right)
    public void onClick() {
        // Builds a string from customInfos in its current order and sends it back with result code
        // 202 under the memorySort extra.
        String memorySort1 = WordUtils.getMemorySort(customInfos);
        if(memorySort.equals(memorySort1)){
            finish();
        }
        Intent intent = new Intent();
        intent.putExtra("memorySort", memorySort1);
        setResult(202, intent);
        finish();
    }

    private DefaultItemTouchHelpCallback.OnItemTouchCallbackListener onItemTouchCallbackListener = new
            DefaultItemTouchHelpCallback.OnItemTouchCallbackListener() {
                @Override
                public void onSwiped(int adapterPosition) {
                    if (customInfos != null) {
                        // Removes the swiped entry from the data first and then notifies the
                        // adapter at the same position, keeping data and rows aligned.
                        customInfos.remove(adapterPosition);
                        mAdapter.notifyItemRemoved(adapterPosition);
                    }
                }

                @Override
                public boolean onMove(int srcPosition, int targetPosition) {
                    if (customInfos != null) {
                        // 更新数据源
                        Collections.swap(customInfos, srcPosition, targetPosition);
                        // 更新UI
                        mAdapter.notifyItemMoved(srcPosition, targetPosition);

                        return true;
                    }

                    return false;
                }
            };
}
