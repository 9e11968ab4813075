/*
 * Lets the user choose subject tags in a three-column grid. On a first visit the grid starts from
 * a fixed default list; otherwise it is rebuilt from the string saved by AccountInfo. Taps in the
 * adapter flip each tag's select flag. Confirming writes every tag back as "name:state," and opens
 * MainActivity. The stored state is inverted: a selected tag is saved as "0" and an unselected one
 * as "1". parseSavedTags inverts it back when reading.
 */
package com.pelrolia.gaokaoexam.ui.mine.tag;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.account.AccountInfo;
import com.pelrolia.gaokaoexam.bean.UserTag;
import com.pelrolia.gaokaoexam.ui.base.BaseActivity;
import com.pelrolia.gaokaoexam.ui.main.MainActivity;
import com.pelrolia.gaokaoexam.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class UserTagActivity extends BaseActivity {
    @BindView(R.id.member_tag_recycler)
    RecyclerView memberTagRecycler;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    private UserTagAdapter memberTagAdapter;
    private boolean isFirst;
    /**
     * Intent extra key for the first-visit flag.
     */
    public static final String IsFirst = "is_first";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_tag;
    }

    public static void show(Context context, boolean isFirst) {
        Intent intent = new Intent(context, UserTagActivity.class);
        intent.putExtra(IsFirst, isFirst);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        // The flag defaults to false when the extra is absent. On a first visit the back icon is
        // hidden.
        isFirst = getIntent().getBooleanExtra(IsFirst, false);
        ivBack.setVisibility(isFirst ? View.GONE : View.VISIBLE);
        memberTagRecycler.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        memberTagRecycler.setLayoutManager(gridLayoutManager);
        memberTagAdapter = new UserTagAdapter(this, this);
        memberTagRecycler.setAdapter(memberTagAdapter);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        List<UserTag> userTagList = new ArrayList<>();
        if (isFirst) {
            initTag(userTagList);
        } else {
            String savedTags = AccountInfo.getUserSubject(SPUtils.getInstance(this));
            // An empty saved string leaves the grid empty.
            if (!savedTags.isEmpty()) {
                parseSavedTags(savedTags, userTagList);
            }
        }
        updateAdapterWithTags(userTagList);
    }

    private void parseSavedTags(String tagString, List<UserTag> tags) {
        // Parsing "语文:0,物理:1," gives "语文:0" and "物理:1", because split drops the trailing empty
        // piece. "语文:0" splits into "语文" and "0"; parseTagState("0") is false, so the tag is
        // selected. A piece with no colon is skipped. Limit 2 keeps any further colons inside the
        // state part.
        String[] tagArray = tagString.split(",");
        for (String tagItem : tagArray) {
            String[] tagItemArray = tagItem.split(":", 2);
            if (tagItemArray.length == 2) {
                UserTag userTag = new UserTag();
                userTag.setUserTag(tagItemArray[0]);
                userTag.setSelect(!parseTagState(tagItemArray[1]));
                tags.add(userTag);
            }
        }
    }
    private boolean parseTagState(String tagState) {
        // Returns true for the unselected markers, "1" or "true" in any case; any other text
        // counts as selected.
        return "1".equals(tagState) || "true".equalsIgnoreCase(tagState);
    }
    private void updateAdapterWithTags(List<UserTag> tags) {
        // Replaces the adapter's contents entirely, then redraws the whole grid.
        memberTagAdapter.clear();
        memberTagAdapter.addAll(tags);
        memberTagAdapter.notifyDataSetChanged();
    }
    @OnClick(R.id.tag_set_sure)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tag_set_sure:
                bindTag();
                break;
        }
    }

    /**
     * 选择标签
     */
    private void bindTag() {
        StringBuilder userSubject = new StringBuilder();
        List<UserTag> tags = new ArrayList<>();
        // Reads the flags as the adapter's click handlers last left them.
        List<UserTag> userTagList = memberTagAdapter.getAllData();
        for (UserTag userTag : userTagList) {
            if (userTag.isSelect()) {
                tags.add(userTag);
            }
            // 保存格式 名称:状态, 选中存 "0"，未选中存 "1"
            userSubject.append(userTag.getUserTag())
                    .append(":")
                    .append(userTag.isSelect() ? "0" : "1")
                    .append(",");
        }
        // Only selected tags are counted, so nothing is saved until at least one is chosen.
        if (tags.size() == 0) {
            showMessage("请选择标签");
        } else {
            // The saved string ends with a comma, for example "语文:0,物理:1,"; parseSavedTags
            // tolerates that.
            AccountInfo.saveUserSubject(SPUtils.getInstance(this), userSubject.toString());
            //跳转到首页
            if(isFirst){
                Intent intent1 = new Intent(this, MainActivity.class);
                startActivity(intent1);
            }else{
                Intent intent1 = new Intent(this, MainActivity.class);
                // Only a later visit sets the "main_login_success" action on the MainActivity
                // intent; a first visit starts MainActivity without an action.
                intent1.setAction("main_login_success");
                startActivity(intent1);
            }
            finish();
        }
    }
    private void initTag(List<UserTag> userTag) {
// 标签名称及默认是否选中
        String[][] tagInfoList = new String[][]{
                {"语文", "true"},
                {"数学", "true"},
                {"英语", "true"},
                {"物理", "false"},
                {"化学", "false"},
                {"生物", "false"},
                {"政治", "false"},
                {"历史", "false"},
                {"地理", "false"}
        };
        // The bound 9 matches the number of rows in the table above; adding a row requires
        // changing it.
        for (int i = 0; i < 9; i++) {
            String[] tagInfo = tagInfoList[i];
            UserTag user = new UserTag();
            user.setUserTag(tagInfo[0]);
            // Boolean.parseBoolean maps "true" to selected and anything else to unselected, so
            // three subjects start selected.
            user.setSelect(Boolean.parseBoolean(tagInfo[1]));
            userTag.add(user);
        }
    }
}
