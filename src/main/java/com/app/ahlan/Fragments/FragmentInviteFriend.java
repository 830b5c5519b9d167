/*
 * Shows the Invite Friends screen with the same drawer header as the other menu screens. Tapping
 * Share builds a plain-text ACTION_SEND intent whose text is the invitation string filled with the
 * stored first name, and offers it through the system chooser.
 */
package com.app.ahlan.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.app.ahlan.R;
import com.app.ahlan.Utils.LoginPrefManager;
import com.app.ahlan.menu.ActivityDashboard;

/**
 * Invites a friend: shares an invitation naming the user, by any app that sends text.
 */
public class FragmentInviteFriend extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_invite_friend, container, false);
        ImageView imageViewMenu = rootView.findViewById(R.id.imageViewBack);
        imageViewMenu.setImageResource(R.drawable.ic_menu);
        imageViewMenu.setOnClickListener(v -> ActivityDashboard.openDrawer());
        ((TextView) rootView.findViewById(R.id.textViewTitle)).setText(getString(R.string.inviteFriends));
        rootView.findViewById(R.id.buttonShare).setOnClickListener(v -> {
            // Read when Share is tapped, so the message uses the name stored at that moment, not
            // when the view was created.
            LoginPrefManager loginPrefManager = new LoginPrefManager(requireContext());
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.invite_message_txt, loginPrefManager.getStringValue("user_first_name")));
            // createChooser makes the user pick a sending app each time, under the same title as
            // the screen.
            startActivity(Intent.createChooser(sendIntent, getString(R.string.inviteFriends)));
        });
        return rootView;
    }
}
