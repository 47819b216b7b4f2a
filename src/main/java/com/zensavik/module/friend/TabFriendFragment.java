package com.zensavik.module.friend;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.friend.friendlist.FriendListFragment;
import com.zensavik.module.friend.message.MessageFragment;
import com.zensavik.module.friend.nearby.NearbyFragment;

/**
 * Main tab 4: the conversations, the friends and the people nearby, one page each, switched by
 * the three titles at the top or by swiping.
 */
public class TabFriendFragment extends Fragment {

    private Fragment[] mFragments = new Fragment[]{new MessageFragment(), new FriendListFragment(), new NearbyFragment()};
    private TextView[] mTitles;
    private ViewPager mViewPager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab_friend, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTitles = new TextView[]{(TextView) view.findViewById(R.id.tv_tab_message), (TextView) view.findViewById(R.id.tv_tab_friend_list),
                (TextView) view.findViewById(R.id.tv_tab_nearby)};
        mViewPager = (ViewPager) view.findViewById(R.id.vp_tab_friend);
        mViewPager.setOffscreenPageLimit(mFragments.length - 1);
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments[position];
            }

            @Override
            public int getCount() {
                return mFragments.length;
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTitle(position);
            }
        });
        for (int i = 0; i < mTitles.length; i++) {
            final int position = i;
            mTitles[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position);
                }
            });
        }
        selectTitle(0);
    }

    private void selectTitle(int position) {
        for (int i = 0; i < mTitles.length; i++) {
            mTitles[i].setSelected(i == position);
            mTitles[i].setTextColor(getResources().getColor(i == position ? R.color.tab_bar_text_color_press : R.color.tab_bar_text_color_normal));
        }
    }
}
