/*
 * A list screen driven by ProfileDataSource and ProfileItemAdapter, with this fragment as the
 * ListCallback that receives taps. Entry taps are dispatched by key, either to a dialog or to
 * other screens through MainActivity.switchFragment. A button tap carrying the logout action ends
 * the session. Because subscriber is set, the fragment also handles DialogResult events: a
 * positive nickname result is stored in AppPreferences and the data source reloads.
 */
package com.belnoro.ui.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belnoro.R;
import com.belnoro.core.BelnoRoApplication;
import com.belnoro.ui.activity.MainActivity;
import com.belnoro.ui.dialogs.NickNameDialogFragment;

import java.util.ArrayList;

import unnamed.AppComponent;
import unnamed.AppPreferences;
import unnamed.ButtonItem;
import unnamed.DialogResult;
import unnamed.EntryModel;
import unnamed.ListCallback;
import unnamed.BaseListItem;
import unnamed.ProfileDataSource;
import unnamed.ProfileItemAdapter;
import unnamed.ProfileTouchListener;
import unnamed.ResultCode;

/**
 * Tab 4 when logged in: the account (number, nickname, avatar from getProfile) and entries that
 * open the nickname dialog, change password, the purchased lists, the bookmarks and the user's
 * packages, then the logout button.
 */
public class ProfileFragment extends BaseContentFragment implements ListCallback {

    /**
     * Rebuilt with every view, and marked inactive when that view is destroyed.
     */
    private ProfileDataSource dataSource;

    public static ProfileFragment newInstance(final Bundle arguments) {
        final ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
        // Turned on so this fragment can receive bus events such as the DialogResult handled in
        // onEvent.
        subscriber = true;
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_profile);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_list, container, false);
        final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Touches on the list go to ProfileTouchListener, which is given this fragment.
        recyclerView.setOnTouchListener(new ProfileTouchListener(this));
        // A fresh data source for each view, starting from an empty list with this fragment as its
        // callback.
        dataSource = new ProfileDataSource(new ArrayList<BaseListItem>(), this);
        recyclerView.setAdapter(new ProfileItemAdapter(dataSource, this));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Marks this view's source inactive. The next onCreateView makes a new one, and onEvent
        // reloads whichever source is current.
        dataSource.active = false;
    }

    /**
     * The entry's key tells what it opens.
     */
    @Override
    public final void onEntryClick(final EntryModel entry) {
        // The cast requires the fragment to be hosted in MainActivity.
        final MainActivity activity = (MainActivity) getActivity();
        // The constant is on the left of each comparison, so an entry whose key is null matches
        // nothing and the tap is ignored, as is any unknown key.
        if (ProfileDataSource.KEY_NICKNAME.equals(entry.key)) {
            // The dialog goes on getFragmentManager under the tag NickNameDialog. A saved result
            // comes back as the DialogResult handled in onEvent.
            NickNameDialogFragment.newInstance().show(getFragmentManager(), "NickNameDialog");
        } else if (ProfileDataSource.KEY_PASSWORD.equals(entry.key)) {
            // Change password opens with an empty argument bundle.
            activity.switchFragment(ChangePasswordFragment.newInstance(new Bundle()));
        } else if (ProfileDataSource.KEY_PURCHASES.equals(entry.key)) {
            // Each list entry passes its own title, which ListContentFragment then shows as the
            // screen title.
            activity.switchFragment(ListContentFragment.newInstance(ListContentFragment.LIST_PURCHASES, entry.title));
        } else if (ProfileDataSource.KEY_SERIES.equals(entry.key)) {
            activity.switchFragment(ListContentFragment.newInstance(ListContentFragment.LIST_PURCHASED_SERIES, entry.title));
        } else if (ProfileDataSource.KEY_CONTENTS.equals(entry.key)) {
            activity.switchFragment(ListContentFragment.newInstance(ListContentFragment.LIST_PURCHASED_CONTENTS, entry.title));
        } else if (ProfileDataSource.KEY_BOOKMARKS.equals(entry.key)) {
            activity.switchFragment(ListContentFragment.newInstance(ListContentFragment.LIST_BOOKMARKS, entry.title));
        } else if (ProfileDataSource.KEY_PACKAGES.equals(entry.key)) {
            activity.switchFragment(ListContentFragment.newInstance(ListContentFragment.LIST_USER_PACKAGES, entry.title));
        }
    }

    @Override
    public final void removeEntry(final EntryModel entry) {
        // The profile's entries are fixed.
    }

    /**
     * The logout button.
     */
    @Override
    public final void onButtonClick(final ButtonItem item) {
        // Only ACTION_LOGOUT is acted on, and any other button action does nothing.
        if (item.action == ProfileDataSource.ACTION_LOGOUT) {
            sessionManager.logout();
        }
    }

    /**
     * A saved nickname shows at once and is kept until the next profile call.
     */
    public void onEvent(final DialogResult event) {
        // Both the filter and a POSITIVE result code are required. The nickname is taken from
        // params[0] and cast to String.
        if ("NICKNAME_DIALOG_FILTER".equals(event.filter) && event.resultCode == ResultCode.POSITIVE) {
            // The preferences are reached through the application's component, cast to
            // AppComponent.
            final AppComponent app = (AppComponent) BelnoRoApplication.getInstance().component;
            app.getAppPreferences().putString(AppPreferences.accountNicknameKey, (String) event.params[0]);
            // The source is flagged as refreshing and then loaded again, so the list is rebuilt
            // after the preference is written.
            dataSource.refreshing = true;
            dataSource.load();
        }
    }
}
