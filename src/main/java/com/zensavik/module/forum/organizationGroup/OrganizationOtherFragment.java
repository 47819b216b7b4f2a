/*
 * Panel with three entries (training, group notice and group files), each of which opens another
 * screen using data the host supplies through the setters. The host must call
 * setOrganizationDetailBean with a non-null bean before taps have any effect; until then every tap
 * is ignored. Each accepted tap first posts a KeyBoardEvent on EventBus and then builds an intent
 * from the stored fields. The training screen reads the detail bean. The notice screen also needs
 * the organization id and the group id, name and logo. The file screen takes both the file list
 * and the group id from the bean itself.
 */
package com.zensavik.module.forum.organizationGroup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zensavik.dia.R;
import com.zensavik.module.forum.organizationGroup.applyGroup.KeyBoardEvent;
import com.zensavik.module.forum.organizationGroup.groupFile.GroupFileActivity;
import com.zensavik.module.forum.organizationGroup.groupNotice.GroupNoticeActivity;
import com.zensavik.module.tool.organizationDetail.OrganizationDetailBean;
import com.zensavik.module.tool.train.TrainActivity;

import de.greenrobot.event.EventBus;

public class OrganizationOtherFragment extends Fragment {

    private Activity mContext;
    /**
     * Set by the host; while it is null, none of the three entries reacts to taps.
     */
    private OrganizationDetailBean mOrganizationDetailBean;
    private String mOrganizationId;
    private String mGroupId;
    private String mGroupName;
    private String mGroupLogo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hosting activity, kept as the context for building intents.
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_organization_other, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.tv_group_organizatio_px).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrganizationDetailBean != null) {
                    // Subscribers receive the event before the new screen starts.
                    EventBus.getDefault().post(new KeyBoardEvent());
                    jumpGroupTrain();
                }
            }
        });
        view.findViewById(R.id.tv_group_notice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrganizationDetailBean != null) {
                    EventBus.getDefault().post(new KeyBoardEvent());
                    jumpGroupNotice();
                }
            }
        });
        view.findViewById(R.id.tv_group_file).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrganizationDetailBean != null) {
                    EventBus.getDefault().post(new KeyBoardEvent());
                    jumpGroupFile();
                }
            }
        });
    }

    public void setOrganizationDetailBean(OrganizationDetailBean organizationDetailBean) {
        mOrganizationDetailBean = organizationDetailBean;
    }

    public void setOrganizationId(String organizationId) {
        mOrganizationId = organizationId;
    }

    /**
     * Group id, name and logo are read only by jumpGroupNotice.
     */
    public void setmGroupId(String mGroupId) {
        this.mGroupId = mGroupId;
    }

    public void setmGroupName(String mGroupName) {
        this.mGroupName = mGroupName;
    }

    public void setmGroupLogo(String mGroupLogo) {
        this.mGroupLogo = mGroupLogo;
    }

    private void jumpGroupTrain() {
        Intent intentTrain = new Intent(mContext, TrainActivity.class);
        intentTrain.putExtra("AKEY_TRAIN_CATEGORY_ID", mOrganizationDetailBean.train_category_id);
        // 使用机构名称作为培训分类名称
        intentTrain.putExtra("AKEY_TRAIN_CATEGORY_NAME", mOrganizationDetailBean.organization_name);
        startActivity(intentTrain);
    }

    private void jumpGroupNotice() {
        // Without a positive forum id no screen opens, although the KeyBoardEvent has already been
        // posted by the click handler.
        if (mOrganizationDetailBean.forum_id > 0) {
            Intent intentNotice = new Intent(mContext, GroupNoticeActivity.class);
            intentNotice.putExtra("forumId", mOrganizationDetailBean.forum_id);
            intentNotice.putExtra("organization_id", mOrganizationId);
            // 群号，群名称，群logo
            intentNotice.putExtra("AKEY_GROUP_ID", mGroupId);
            intentNotice.putExtra("group_name", mGroupName);
            intentNotice.putExtra("group_logo", mGroupLogo);
            startActivity(intentNotice);
        }
    }

    private void jumpGroupFile() {
        Intent intent = new Intent(mContext, GroupFileActivity.class);
        // The group id here comes from the bean's group rather than from mGroupId, and the extra
        // is left out when the bean has no group.
        intent.putParcelableArrayListExtra("AKEY_GROUP_FILE_LIST", mOrganizationDetailBean.file_list);
        if (mOrganizationDetailBean.group != null) {
            intent.putExtra("AKEY_GROUP_ID", mOrganizationDetailBean.group.group_id);
        }
        startActivity(intent);
    }
}
