/*
 * Lists word books grouped by type and lets the user pick one. initData fetches every group into
 * mData, and updataUI rebuilds mLlChoose from mData and checkID on each call: a head per group,
 * its book rows, then a fold footer. onClick either toggles a group's fold flag and redraws, or
 * asks for confirmation before switching books. Confirming sets checkID, redraws, and calls
 * setState to send the choice. setState stores the choice under "SelectBookID" on success and
 * restores the stored one on network failure.
 */
package com.mivelor.glowworm.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.mivelor.glowworm.R;
import com.mivelor.glowworm.base.BaseFragment;
import com.mivelor.glowworm.http.ApiCallback;
import com.mivelor.glowworm.http.api.ApiAllWord;
import com.mivelor.glowworm.http.api.ApiSelectWord;
import com.mivelor.glowworm.http.response.BaseRequestModel;
import com.mivelor.glowworm.http.response.ChooseListModel;
import com.mivelor.glowworm.pref.AccountPref;
import com.mivelor.glowworm.utils.UiUtils;
import com.mivelor.glowworm.widget.SpringScrollView;

import java.util.List;

public class ChooseFragment extends BaseFragment implements View.OnClickListener{

    @BindView(R.id.ll_choose)
    LinearLayout mLlChoose;
    @BindView(R.id.ssv_choose)
    SpringScrollView mSsvChoose;
    /**
     * Null until the fetch succeeds; onClick indexes it only through views that updataUI built
     * from it.
     */
    private List<ChooseListModel.DataBean> mData;
    /**
     * Id of the selected book. Empty means none is chosen yet, and updataUI then adopts the first
     * shown row whose isChecked is "1".
     */
    private String checkID;
    private String selectBookId;

    @Override
    protected void setView() {

    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_choose;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        selectBookId = AccountPref.getString(mContext, "SelectBookID", "");
        // Each success replaces mData wholesale, so fold flags come from the response rather than
        // from earlier toggles.
        ApiAllWord.getInstance().getAllWord(AccountPref.getUserId(mContext), new ApiCallback<ChooseListModel>() {
            @Override
            public void onSuccess(ChooseListModel response) {
                mData = response.getData();
                updataUI();
            }

            @Override
            public void onError(String code, String err_msg) {
                UiUtils.showToast(mContext, err_msg);
            }

            @Override
            public void onFailure() {
                UiUtils.showToast(mContext, "网络连接错误");
            }
        });
    }

    private void updataUI() {
        // Clearing first makes each call a full rebuild; otherwise every fold toggle or selection
        // would append another copy of all groups.
        mLlChoose.removeAllViews();
        for (int i = 0; i < mData.size(); i ++){
            ChooseListModel.DataBean dataBean = mData.get(i);
            LayoutInflater inflater=LayoutInflater.from(mContext);
            View headView=inflater.inflate(R.layout.item_choose_head, null);
            mLlChoose.addView(headView);
            TextView tvHead = headView.findViewById(R.id.tv_choose_head);
            tvHead.setText(dataBean.getTypeName());
            List<ChooseListModel.DataBean.WordBooksBean> wordBooks = dataBean.getWordBooks();
            // Rows shown: a folded group of 5 books gives 2, a folded group of 1 gives 1, and an
            // unfolded group of 5 gives all 5.
            int maxLine;
            if (dataBean.isUnfold()) {
                maxLine = wordBooks.size();
            } else {
                if (wordBooks.size() >= 2) {
                    maxLine = 2;
                } else {
                    maxLine = wordBooks.size();
                }
            }
            for (int y = 0; y < maxLine; y++){
                View itemView=inflater.inflate(R.layout.item_choose_item, null);
                mLlChoose.addView(itemView);
                TextView tvName = itemView.findViewById(R.id.tv_choose_name);
                TextView tvCheck = itemView.findViewById(R.id.tv_item_check);
                CheckBox cbCheck = itemView.findViewById(R.id.cb_choose_check);
                LinearLayout rlItem = itemView.findViewById(R.id.rl_choose_item);
                ChooseListModel.DataBean.WordBooksBean wordBooksBean = wordBooks.get(y);
                tvName.setText(wordBooksBean.getBookName());
                // The book id travels on the row under its own view id so onClick can read it
                // back.
                rlItem.setTag(R.id.rl_choose_item, wordBooksBean.getBookId());
                // Only shown rows are checked, so a server-flagged book past the second row of a
                // folded group is adopted only once its group is unfolded. After checkID is set,
                // later rows only match by id.
                if (TextUtils.isEmpty(checkID)) {
                    if ("1".equals(wordBooksBean.getIsChecked())) {
                        cbCheck.setChecked(true);
                        tvCheck.setVisibility(View.VISIBLE);
                        checkID = wordBooksBean.getBookId();
                    }
                } else if (checkID.equals(wordBooksBean.getBookId())) {
                    cbCheck.setChecked(true);
                    tvCheck.setVisibility(View.VISIBLE);
                }
                // The fragment handles both row and footer clicks; onClick tells them apart by
                // view id.
                rlItem.setOnClickListener(this);
            }
            View footView=inflater.inflate(R.layout.item_choose_foot, null);
            mLlChoose.addView(footView);
            TextView tvFoot = footView.findViewById(R.id.tv_choose_foot);
            // ︽ marks an unfolded group and ︾ a folded one.
            tvFoot.setText(mData.get(i).isUnfold() ? "︽" : "︾");
            // Group index i, so a footer click flips the unfold flag of the right entry in mData.
            tvFoot.setTag(R.id.tv_choose_foot, i);
            tvFoot.setOnClickListener(this);
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tv_choose_foot:
                // Unboxes the Integer index stored by updataUI under the same key.
                int position = (int) v.getTag(R.id.tv_choose_foot);
                mData.get(position).setUnfold(!mData.get(position).isUnfold());
                updataUI();
                break;
            case R.id.rl_choose_item:
                String tag = (String) v.getTag(R.id.rl_choose_item);
                // The first pick uses the select dialog, a different book uses the change dialog,
                // and tapping the current book does nothing.
                if (TextUtils.isEmpty(checkID)) {
                    selectWords(tag);
                } else {
                    if (!checkID.equals(tag)) {
                        changeWords(tag);
                    }
                }
                break;
            default: break;
        }
    }

    private void selectWords(final String tag) {
        new MaterialDialog.Builder(mContext)
                .title("选择单词本")
                .content("确定选择该单词本？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The selection is shown before the server answers; of the three outcomes
                        // in setState, only onFailure rolls it back.
                        checkID = tag;
                        updataUI();
                        setState();
                    }
                }).show();
    }

    private void changeWords(final String tag) {
        new MaterialDialog.Builder(mContext)
                .title("更换单词本")
                .content("更换后的背诵内容将在明天生效")
                .positiveText("更换")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Same steps as selectWords; only the dialog text differs.
                        checkID = tag;
                        updataUI();
                        setState();
                    }
                }).show();
    }

    private void setState() {
        // Sends checkID as it stands when the call is made.
        ApiSelectWord.getInstance().selectWord(AccountPref.getUserId(mContext), checkID, new ApiCallback<BaseRequestModel>() {
            @Override
            public void onSuccess(BaseRequestModel response) {
                // Stores checkID as read when the response arrives, not necessarily the value that
                // was sent.
                AccountPref.putString(mContext, "SelectBookID", checkID);
                UiUtils.showToast(mContext, response.msg);
            }

            @Override
            public void onError(String code, String err_msg) {
                UiUtils.showToast(mContext, err_msg);
            }

            @Override
            public void onFailure() {
                // Not sent: the checkmark goes back to the book last stored, "0" being none.
                String stored = AccountPref.getString(mContext, "SelectBookID", "");
                checkID = "0".equals(stored) ? "" : stored;
                // If the restored id is empty, the redraw falls back to the isChecked flags
                // already in mData.
                updataUI();
                UiUtils.showToast(mContext, "网络连接错误");
            }
        });
    }

}
