/*
 * Shows a row of entries for an organization group; each entry opens a DialogPlus popup, or starts
 * another activity, filled from an OrganizationDetailBean. The bean, the organization id and the
 * group id, name and logo all come from outside through the public setters, not from fragment
 * arguments. The setters should therefore be called before the user taps anything. Every click
 * handler checks only the bean for null, posts a KeyBoardEvent on the default EventBus, and then
 * calls one private jump method. Most dialogs share one layout pattern: a manage-data link to
 * ManageDataActivity with the organization id, a title, and a close cross that dismisses the
 * dialog.
 */
package com.zensavik.module.forum.organizationGroup;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.forum.organizationGroup.applyGroup.KeyBoardEvent;
import com.zensavik.module.forum.organizationGroup.groupFile.GroupFileActivity;
import com.zensavik.module.forum.organizationGroup.groupNotice.GroupNoticeActivity;
import com.zensavik.module.tool.CDE.CdeDetailActivity;
import com.zensavik.module.tool.organizationDetail.EthicsInfoListActivity;
import com.zensavik.module.tool.organizationDetail.ManageDataActivity;
import com.zensavik.module.tool.organizationDetail.OrganizationDetailBean;
import com.zensavik.module.tool.organizationDetail.OrganizationDetailItemBean;
import com.zensavik.module.tool.organizationDetail.OrganizationSaeBean;
import com.zensavik.module.tool.organizationDetail.OrganizationSubjectListAdapter;
import com.zensavik.module.tool.organizationDetail.ProfressionActivity;
import com.zensavik.module.tool.search.SubjectBean;
import com.zensavik.module.tool.subjectDetail.SubjectDetailActivity;
import com.zensavik.module.webView.WebViewActivity;
import com.zensavik.util.Tool;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.orhanobut.hawk.Hawk;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import me.gujun.android.taggroup.TagGroup;

public class OrganizationBaseInfoFragment extends Fragment {
    /**
     * Host activity captured in onCreate; it is the Context for every dialog, inflater and Intent
     * built later, and is used for overridePendingTransition in the ethics links.
     */
    private Activity mContext;
    /**
     * Null until setOrganizationDetailBean is called; while it is null every entry in the view
     * ignores taps. Each jump method dereferences it and its lists without further null checks.
     */
    private OrganizationDetailBean mOrganizationDetailBean;
    /**
     * Passed as the "organization_id" extra to ManageDataActivity from each dialog's manage-data
     * link and to GroupNoticeActivity; it stays null if the setter is never called.
     */
    private String mOrganizationId;
    /**
     * These three group values are read only by jumpGroupNotice, which forwards them as intent
     * extras.
     */
    private String mGroupId;
    private String mGroupName;
    private String mGroupLogo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken here so the field is set before onViewCreated wires the click listeners that
        // depend on it.
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_organization_base_info, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        /** 基本信息 */
        view.findViewById(R.id.tv_group_organization_base_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrganizationDetailBean != null) {
                    // The event goes out before the dialog or activity is opened, so subscribers
                    // on the default bus see it first on every tap that gets past the guard.
                    EventBus.getDefault().post(new KeyBoardEvent());
                    jumpGroupBaseInfo();
                }
            }
        });

        /** 认证专业*/
        view.findViewById( R.id.tv_group_organization_auth_major ).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrganizationDetailBean != null) {
                    EventBus.getDefault().post(new KeyBoardEvent());
                    jumpAuthMajor();
                }
            }
        });

        /** 机构信息 */
        view.findViewById(R.id.tv_group_organization_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrganizationDetailBean != null) {
                    EventBus.getDefault().post(new KeyBoardEvent());
                    jumpOrganizationInfo();
                }
            }
        });

        /**伦理信息*/
        view.findViewById(R.id.tv_group_ethic_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrganizationDetailBean != null) {
                    EventBus.getDefault().post(new KeyBoardEvent());
                    jumpEthicInfo();
                }
            }
        });

        /**参与试验*/
        view.findViewById( R.id.tv_group_experiment ).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                if (mOrganizationDetailBean != null) {
                    EventBus.getDefault().post(new KeyBoardEvent());
                    jumpExperiment();
                }
            }
        });

        /**SAE联系方式*/
        view.findViewById( R.id.tv_group_sae ).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrganizationDetailBean != null) {
                    EventBus.getDefault().post(new KeyBoardEvent());
                    jumpSae();
                }
            }
        });

        /** 群公告 */
        view.findViewById(R.id.tv_group_notice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrganizationDetailBean != null) {
                    EventBus.getDefault().post(new KeyBoardEvent());
                    jumpGroupNotice();
                }
            }
        });

        /** 群文件*/
        view.findViewById( R.id.tv_group_file ).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrganizationDetailBean != null) {
                    EventBus.getDefault().post(new KeyBoardEvent());
                    jumpGroupFile();
                }
            }
        });

    }

    /**
     * Only the reference is stored; handlers read the field at click time, so a bean set after the
     * view exists is still picked up.
     */
    public void setOrganizationDetailBean(OrganizationDetailBean organizationDetailBean) {
        this.mOrganizationDetailBean = organizationDetailBean;
    }

    public void setOrganizationId(String organizationId) {
        this.mOrganizationId = organizationId;
    }

    /**
     * The group setters keep their m-prefixed names; callers elsewhere depend on these exact
     * names.
     */
    public void setmGroupId(String groupId) {
        this.mGroupId = groupId;
    }

    public void setmGroupName(String groupName) {
        this.mGroupName = groupName;
    }

    public void setmGroupLogo(String groupLogo) {
        this.mGroupLogo = groupLogo;
    }

    /**
     * 跳转基本信息
     */
    private void jumpGroupBaseInfo() {
        // The dialog is created and shown first; its views are then looked up through the holder's
        // inflated view and filled while it is visible.
        ViewHolder holder = new ViewHolder(R.layout.dialog_organization_basic_info);
        final DialogPlus dialog = DialogPlus.newDialog(mContext)
                .setContentHolder(holder)
                .setGravity(Gravity.CENTER)
                .setInAnimation(bf.cloud.android.R.anim.abc_slide_in_top)
                .setOutAnimation(bf.cloud.android.R.anim.abc_popup_exit)
                .create();
        dialog.show();

        // Same manage-data link as in the other dialogs: opens ManageDataActivity carrying only
        // the organization id.
        TextView manageDataTv = (TextView) holder.getInflatedView().findViewById(R.id.manage_data);
        manageDataTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ManageDataActivity.class);
                intent.putExtra("organization_id", mOrganizationId);
                startActivity(intent);
            }
        });

        // The title view's id comes from the bf.cloud.android resource class, so the dialog layout
        // must contain a view with that library id or this lookup returns null.
        TextView title = (TextView) holder.getInflatedView().findViewById(bf.cloud.android.R.id.title);
        title.setText("基本信息");

        TextView address = (TextView) holder.getInflatedView().findViewById(R.id.address);
        address.setText(mOrganizationDetailBean.address);

        TextView zipCode = (TextView) holder.getInflatedView().findViewById(R.id.zip_code);
        zipCode.setText(mOrganizationDetailBean.zip_code);

        TextView webSite = (TextView) holder.getInflatedView().findViewById(R.id.website);
        // Paint.setFlags replaces the whole flag set with the underline flag alone, so any other
        // paint flags on this view are cleared.
        webSite.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        webSite.setText("点击查看");


        ImageView img = (ImageView) holder.getInflatedView().findViewById(R.id.organization_cross);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Opens the organization's website in WebViewActivity, passing the bean's
        // organization_name as "title" and its url as "url" in a Bundle.
        webSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", mOrganizationDetailBean.organization_name);
                bundle.putString("url", mOrganizationDetailBean.url);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * 跳转认证专业
     */
    private void jumpAuthMajor() {
        // Builds the certified-professions dialog: one tag per profession, each tag leading to
        // ProfressionActivity.
        ViewHolder holder = new ViewHolder(R.layout.dialog_organization_profession);
        final DialogPlus mProfessionDialog = DialogPlus.newDialog(mContext)
                .setContentHolder(holder)
                .setGravity(Gravity.CENTER)
                .setInAnimation(bf.cloud.android.R.anim.abc_slide_in_top)
                .setOutAnimation(bf.cloud.android.R.anim.abc_popup_exit)
                .create();
        mProfessionDialog.show();

        TextView manageDataTv = (TextView) holder.getInflatedView().findViewById(R.id.manage_data);
        manageDataTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ManageDataActivity.class);
                intent.putExtra("organization_id", mOrganizationId);
                startActivity(intent);
            }
        });

        TextView title = (TextView) holder.getInflatedView().findViewById(bf.cloud.android.R.id.title);
        title.setText("认证专业");

        ImageView img = (ImageView) holder.getInflatedView().findViewById(R.id.organization_cross);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mProfessionDialog.dismiss();
            }
        });


        // Tags are built in list order from professional_name; duplicate names give duplicate tags
        // and an empty list leaves the group empty, e.g. two professions yield exactly two tags.
        TagGroup tagGroup = (TagGroup) holder.getInflatedView().findViewById(R.id.tag_group);
        ArrayList<String> professionals = new ArrayList<>();
        for (int i = 0; i < mOrganizationDetailBean.professionals.size(); i++) {
            professionals.add(mOrganizationDetailBean.professionals.get(i).professional_name);
        }
        tagGroup.setTags(professionals);



        // The listener receives only the tag text, so the target activity gets the tag string
        // rather than an index into the professions list.
        tagGroup.setOnTagClickListener(new TagGroup.OnTagClickListener() {
            @Override
            public void onTagClick(String tag) {
                Intent intent = new Intent(mContext, ProfressionActivity.class);
                intent.putExtra("tag", tag);
                // The whole bean goes into Hawk storage under this key instead of into the intent,
                // and it is written before startActivity.
                Hawk.put("organization_frofression", mOrganizationDetailBean);
                startActivity(intent);
                // The transition override is applied right after startActivity so it replaces the
                // default animation for this launch.
                getActivity().overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_top);

            }
        });

    }


    /**
     * 跳转机构信息
     */
    private void jumpOrganizationInfo() {
        // The margins inset the dialog by 30 px on the left and right and 200 px on the top and
        // bottom, so long base-info lists stay inside a bounded box.
        ViewHolder holder = new ViewHolder(R.layout.dialog_organization_info);
        final DialogPlus dialog = DialogPlus.newDialog(mContext)
                .setContentHolder(holder)
                .setGravity(Gravity.CENTER)
                .setMargin(30, 200, 30, 200)
                .setInAnimation(bf.cloud.android.R.anim.abc_slide_in_top)
                .setOutAnimation(bf.cloud.android.R.anim.abc_popup_exit)
                .create();
        dialog.show();

        TextView manageDataTv = (TextView) holder.getInflatedView().findViewById(R.id.manage_data);
        manageDataTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ManageDataActivity.class);
                intent.putExtra("organization_id", mOrganizationId);
                startActivity(intent);
            }
        });

        TextView title = (TextView) holder.getInflatedView().findViewById(bf.cloud.android.R.id.title);
        title.setText("机构信息");


        // Rows for each base_info entry are inserted into this container below its existing first
        // child.
        LinearLayout baseInfoLayout = (LinearLayout) holder.getInflatedView().findViewById(R.id.base_info);
        ImageView img = (ImageView) holder.getInflatedView().findViewById(R.id.organization_cross);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Each row goes to index i+1, after child 0: entry 0 at index 1, entry 1 at index 2, and
        // so on, keeping bean order. The container must already hold at least one child, because
        // an index past the child count would throw.
        for (int i = 0; i < mOrganizationDetailBean.base_info.size(); i++) {
            // A fresh row is inflated per entry with no parent; addView below attaches it.
            RelativeLayout item = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.activity_organization_detail_item, null);

            TextView desc = (TextView) item.findViewById(R.id.desc);
            TextView value = (TextView) item.findViewById(R.id.value);


            OrganizationDetailItemBean itemBean = mOrganizationDetailBean.base_info.get(i);

            desc.setText(itemBean.desc);

            value.setText(itemBean.value);
            baseInfoLayout.addView(item, i + 1);

        }


    }


    /**
     * 跳转伦理信息
     */
    private void jumpEthicInfo() {
        // Builds the ethics dialog in three parts: meeting-date rows, two underlined links to list
        // screens, and one desc/value row per ethical_info entry.
        ViewHolder holder = new ViewHolder(R.layout.dialog_organization_ethical_info);
        final DialogPlus dialog = DialogPlus.newDialog(mContext)
                .setContentHolder(holder)
                .setGravity(Gravity.CENTER)
                .setMargin(30, 200, 30, 200)
                .setCancelable(true)
                .setInAnimation(bf.cloud.android.R.anim.abc_slide_in_top)
                .setOutAnimation(bf.cloud.android.R.anim.abc_popup_exit)
                .create();
        dialog.show();

        TextView manageDataTv = (TextView) holder.getInflatedView().findViewById(R.id.manage_data);
        manageDataTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ManageDataActivity.class);
                intent.putExtra("organization_id", mOrganizationId);
                startActivity(intent);
            }
        });

        TextView title = (TextView) holder.getInflatedView().findViewById(bf.cloud.android.R.id.title);
        title.setText("伦理信息");

        ImageView img = (ImageView) holder.getInflatedView().findViewById(R.id.organization_cross);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        /** 伦理信息*/
        LinearLayout ecLayout = (LinearLayout) holder.getInflatedView().findViewById(R.id.ec_info);
        //伦理委员会列表
        TextView ethicsList = (TextView) holder.getInflatedView().findViewById(R.id.ethics_list);
        //临床试验列表
        TextView testList = (TextView) holder.getInflatedView().findViewById(R.id.test_list);
        //伦理委员会会议日期
        LinearLayout ethicsTime = (LinearLayout) holder.getInflatedView().findViewById(R.id.ethics_time);
        /**显示伦理委员会会议日期*/
        long[] dates = mOrganizationDetailBean.meeting_date;


        // meeting_date holds timestamps in seconds; each is multiplied by 1000 for Date, which
        // takes milliseconds, e.g. 86400 becomes 86,400,000.
        if (dates.length > 0) {
            for (int i = 0; i < dates.length; i++) {
                // One meeting row per date, in array order.
                RelativeLayout item = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.activity_organization_detail_meeting_item, null);
                TextView date = (TextView) item.findViewById(R.id.date);
                ImageView status = (ImageView) item.findViewById(R.id.meeting_status);
                long meetingTime = mOrganizationDetailBean.meeting_date[i];

                // The pattern gives year.month.day with dots; the formatter uses the device's
                // default time zone and locale.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
                date.setText(sdf.format(new Date(meetingTime * 1000)));
                //设置icon_meeting
                int icon_meeting;
                //1、会议已结束
                if (meetingTime < Tool.getTodayStartTime() / 1000) {
                    icon_meeting = R.mipmap.icon_meeting_end;
                } else if (meetingTime >= Tool.getTodayStartTime() / 1000 && meetingTime <= Tool.getTodayEndTime() / 1000) {

                    icon_meeting = R.mipmap.icon_meeting_progressing;
                } else {
                    icon_meeting = R.mipmap.icon_meeting_unbegun;
                }

                status.setImageDrawable(ContextCompat.getDrawable(mContext, icon_meeting));
                // addView(item, i) places meeting rows at indices 0..n-1, ahead of any children
                // the layout already holds, in date-array order.
                ethicsTime.addView(item, i);
            }
        }

        // setFlags wipes the existing flags, so anti-aliasing is switched back on in the next line
        // to keep the text smooth.
        ethicsList.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);    //下划线
        ethicsList.getPaint().setAntiAlias(true);//抗锯齿
        ethicsList.setText("查看");


        testList.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);    //下划线
        testList.getPaint().setAntiAlias(true);//抗锯齿
        testList.setText("查看");

        //伦理委员会列表


        ethicsList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, EthicsInfoListActivity.class);
                // Stored before startActivity, as with the professions tag click.
                Hawk.put("organization_ethics_info_list", mOrganizationDetailBean);
                intent.putExtra("type", "ethical");
                startActivity(intent);
                mContext.overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_top);

            }
        });


        //临床试验列表

        testList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, EthicsInfoListActivity.class);
                Hawk.put("organization_ethics_info_list", mOrganizationDetailBean);
                // "clinical" here versus "ethical" above is the only difference between the two
                // launches.
                intent.putExtra("type", "clinical");
                startActivity(intent);
                mContext.overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_top);
            }
        });


        //显示伦理信息

        for (int i = 0; i < mOrganizationDetailBean.ethical_info.size(); i++) {
            RelativeLayout item = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.activity_organization_detail_item, null);

            TextView desc = (TextView) item.findViewById(R.id.desc);
            TextView value = (TextView) item.findViewById(R.id.value);


            OrganizationDetailItemBean itemBean = mOrganizationDetailBean.ethical_info.get(i);

            desc.setText(itemBean.desc);

            value.setText(itemBean.value);

            // Setting a listener makes each row clickable; the handler itself performs no action.
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            ecLayout.addView(item, i + 1);
        }
    }


    //跳转参与试验

    private void jumpExperiment() {
        // Builds the trial-participation dialog: a ListView of the bean's subjects, with each item
        // opening a detail screen chosen by its type.
        ViewHolder holder = new ViewHolder(R.layout.dialog_organization_test_info);
        final DialogPlus dialog = DialogPlus.newDialog(mContext)
                .setContentHolder(holder)
                .setGravity(Gravity.CENTER)
                .setMargin(20, 200, 20, 200)
                .setCancelable(true)
                .setInAnimation(bf.cloud.android.R.anim.abc_slide_in_top)
                .setOutAnimation(bf.cloud.android.R.anim.abc_popup_exit)
                .create();
        dialog.show();

        TextView manageDataTv = (TextView) holder.getInflatedView().findViewById(R.id.manage_data);
        manageDataTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ManageDataActivity.class);
                intent.putExtra("organization_id", mOrganizationId);
                startActivity(intent);
            }
        });


        ImageView img = (ImageView) holder.getInflatedView().findViewById(R.id.organization_cross);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        ListView listView = (ListView) holder.getInflatedView().findViewById(R.id.list_view);
        // The adapter is attached while still empty and filled at the end of the method, after the
        // listeners are in place.
        final OrganizationSubjectListAdapter adapter = new OrganizationSubjectListAdapter(mContext);
        listView.setAdapter(adapter);

        TextView title = (TextView) holder.getInflatedView().findViewById(bf.cloud.android.R.id.title);
        // The count in the title comes from the bean's subjects list, e.g. three subjects give
        // "参与试验(3)".
        title.setText("参与试验(" + mOrganizationDetailBean.subjects.size() + ")");

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // type 0 opens SubjectDetailActivity with is_search set true; type 1 opens
                // CdeDetailActivity. Both pass subject_id as an int, and any other type does
                // nothing.
                SubjectBean bean = adapter.getItem(position);
                if (bean.type == 0) {
                    Intent intent = new Intent(mContext, SubjectDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("subject_id", bean.subject_id);
                    bundle.putBoolean("is_search", true);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

                if (bean.type == 1) {
                    Intent intent = new Intent(mContext, CdeDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("subject_id", bean.subject_id);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

        // The adapter is handed the bean's subjects list directly.
        adapter.addItems(mOrganizationDetailBean.subjects);
    }


    //跳转SAE联系方式

    private void jumpSae() {
        // Builds the SAE contact dialog as a two-level tree: one row per department, and inside it
        // one collapsible block per branch.
        ViewHolder holder = new ViewHolder(R.layout.dialog_organization_sae);
        final DialogPlus dialog = DialogPlus.newDialog(mContext)
                .setContentHolder(holder)
                .setGravity(Gravity.CENTER)
                .setMargin(30, 200, 30, 200)
                .setInAnimation(bf.cloud.android.R.anim.abc_slide_in_top)
                .setOutAnimation(bf.cloud.android.R.anim.abc_popup_exit)
                .create();
        dialog.show();

        TextView manageDataTv = (TextView) holder.getInflatedView().findViewById(R.id.manage_data);
        manageDataTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ManageDataActivity.class);
                intent.putExtra("organization_id", mOrganizationId);
                startActivity(intent);
            }
        });

        TextView title = (TextView) holder.getInflatedView().findViewById(bf.cloud.android.R.id.title);
        title.setText("SAE联系方式");

        ImageView img = (ImageView) holder.getInflatedView().findViewById(R.id.organization_cross);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Department rows are appended to child_department in list order; each department's list
        // supplies its branch blocks.
        ArrayList<OrganizationSaeBean> saeList = mOrganizationDetailBean.sae;
        LinearLayout childLayout = (LinearLayout) holder.getInflatedView().findViewById(R.id.child_department);
        for (int i = 0; i < saeList.size(); i++) {

            RelativeLayout item = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.dialog_organization_sae_department, null);
            TextView department = (TextView) item.findViewById(R.id.department);
            LinearLayout branchLayout = (LinearLayout) item.findViewById(R.id.branch_layout);


            department.setText(saeList.get(i).department);
            //显示分支的名称
            ArrayList<OrganizationSaeBean.SaeListBean> childList = saeList.get(i).list;

            // Each branch block holds a header (name and two arrows) and a detail area with the
            // contact fields. The detail area is shown or hidden by tapping the block.
            for (int j = 0; j < childList.size(); j++) {
                RelativeLayout branchItem = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.dialog_organization_sae_branch_list, null);

                final ImageView arrowDown = (ImageView) branchItem.findViewById(R.id.arrow_down);
                final ImageView arrowUp = (ImageView) branchItem.findViewById(R.id.arrow_up);
                final View divider = branchItem.findViewById(R.id.safe_divider);

                final LinearLayout listArea = (LinearLayout) branchItem.findViewById(R.id.area_layout);

                //显示分支
                TextView branch = (TextView) branchItem.findViewById(R.id.branch);
                branch.setText(childList.get(j).branch);

                //显示各个控件
                TextView tel = (TextView) listArea.findViewById(R.id.tel);
                TextView fax = (TextView) listArea.findViewById(R.id.fax);
                TextView email = (TextView) listArea.findViewById(R.id.email);
                TextView address = (TextView) listArea.findViewById(R.id.address);
                TextView zipcode = (TextView) listArea.findViewById(R.id.sae_zipcode);
                TextView remarks = (TextView) listArea.findViewById(R.id.remarks);

                tel.setText(childList.get(j).tel);
                fax.setText(childList.get(j).fax);
                email.setText(childList.get(j).email);
                address.setText(childList.get(j).address);
                // The concatenation turns the value into a String, so the CharSequence overload of
                // setText is used rather than the int one, which takes a resource id.
                zipcode.setText(childList.get(j).zipcode + "");
                remarks.setText(childList.get(j).remarks);

                // A one-element array lets the anonymous listener change the flag, because
                // captured locals must be effectively final. Each branch gets its own flag, and
                // true means the next tap expands.
                final boolean[] isArrowDown = {true};

                branchItem.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick( View v ) {
                        // Expanding swaps the arrows, hides the divider and shows the details.
                        // Collapsing reverses this but uses GONE for the details, so the collapsed
                        // block takes up no space.
                        if (isArrowDown[0]) {
                            arrowDown.setVisibility(View.INVISIBLE);
                            arrowUp.setVisibility(View.VISIBLE);
                            isArrowDown[0] = !isArrowDown[0];
                            divider.setVisibility(View.INVISIBLE);
                            listArea.setVisibility(View.VISIBLE);

                        } else {
                            arrowDown.setVisibility(View.VISIBLE);
                            arrowUp.setVisibility(View.INVISIBLE);
                            isArrowDown[0] = !isArrowDown[0];
                            divider.setVisibility(View.VISIBLE);
                            listArea.setVisibility(View.GONE);
                        }
                    }
                } );
                // Branch blocks are appended in order to this department's branch_layout, and the
                // department row is appended once all its branches are added.
                branchLayout.addView(branchItem);
            }
            childLayout.addView(item);
        }
    }

    /**
     * 跳转群公告
     */
    private void jumpGroupNotice() {

        // Only a positive forum_id opens the notice screen; otherwise the tap ends after the
        // KeyBoardEvent has been posted. The group id, name and logo come from the setters and may
        // be null.
        if (mOrganizationDetailBean.forum_id > 0) {
            Intent intent = new Intent(mContext, GroupNoticeActivity.class);
            intent.putExtra("forumId", mOrganizationDetailBean.forum_id);
            intent.putExtra("organization_id", mOrganizationId);
            intent.putExtra("AKEY_GROUP_ID", mGroupId);
            intent.putExtra("group_name", mGroupName);
            intent.putExtra("group_logo", mGroupLogo);
            startActivity(intent);
        }
    }

    /**
     * 跳转到群文件
     */
    private void jumpGroupFile() {
        // The bean's file_list goes as a parcelable list extra. The group id here is read from the
        // bean's group object, not from mGroupId, and it is omitted when group is null.
        Intent intent = new Intent(mContext, GroupFileActivity.class);
        intent.putParcelableArrayListExtra("AKEY_GROUP_FILE_LIST", mOrganizationDetailBean.file_list);
        if (mOrganizationDetailBean.group != null) {
            intent.putExtra("AKEY_GROUP_ID", mOrganizationDetailBean.group.group_id);
        }
        startActivity(intent);
    }

}
