/*
 * Builds the navigation drawer's list of menu rows and turns a tapped row into a fragment swap in
 * R.id.container, an activity launch, a phone call, a dialog or a logout. updateView fills
 * arrayListData from localized strings and login preferences and refreshes the static adapter.
 * onCreateView must run first because it creates the list, views, context and adapter; it also
 * registers a local broadcast receiver for the "updateView" action, which onDestroy unregisters.
 * DrawerItemClickListener dispatches on each row's visible text, and setAppLanguage reports or
 * switches the language on the server before LocaleManager applies it.
 */
package com.app.ahlan.menu;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.app.ahlan.Activites.AhlanCreditActivity;
import com.app.ahlan.Activites.LoginOptionActivity;
import com.app.ahlan.Activites.MyAhlanFragment;
import com.app.ahlan.DotsProgressBar.DDProgressBarDialog;
import com.app.ahlan.Fragments.FragmentAboutApp;
import com.app.ahlan.Fragments.FragmentInviteFriend;
import com.app.ahlan.Fragments.FragmentSetting;
import com.app.ahlan.Fragments.SpecialOffersFragment;
import com.app.ahlan.Models.EstimatedTime.GetTimeEstimatedResponse;
import com.app.ahlan.R;
import com.app.ahlan.Utils.LocaleManager;
import com.app.ahlan.Utils.LoginPrefManager;
import com.app.ahlan.WebService.APIService;
import com.app.ahlan.WebService.Webdata;
import com.facebook.login.LoginManager;
import com.google.android.material.navigation.NavigationView;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.CompositePermissionListener;
import com.karumi.dexter.listener.single.PermissionListener;
import com.karumi.dexter.listener.single.SnackbarOnDeniedPermissionListener;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Customize drawer (package menu)
public class FragmentDrawer extends Fragment implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Static, so every instance shares the adapter that the most recent onCreateView created;
     * updateView and the click listener both refresh it.
     */
    static MenuListAdapter adapter;
    ConstraintLayout layoutHeader;
    ListView mDrawerList;
    TextView textViewUserName, textViewLogout;
    RelativeLayout linearAccountInfo;
    View rootView;
    /**
     * The hosting activity, captured in onCreateView and null until then; it supplies resources,
     * toasts, dialogs and the call intent.
     */
    Context context;
    /**
     * Backing list for the adapter. updateView clears and refills it, and onItemClick reads row
     * text from it by position, so positions after Ahlan Credit shift by one when the Invite
     * Friends row is absent.
     */
    ArrayList<Menu> arrayListData;
    /**
     * Locale read once at view creation. The language dialog and setAppLanguage both compare
     * against it, and nothing here updates it later.
     */
    private Locale currentLang;
    public LoginPrefManager loginPrefManager;
    /**
     * Shared by setAppLanguage's request and its callbacks; it is shown or dismissed only while
     * the activity exists and is not finishing.
     */
    public DDProgressBarDialog progressDialog;

    /**
     * Replaces whatever fills R.id.container with a new FragmentDashboard. commitAllowingStateLoss
     * lets the commit go through even after the activity saved its state, but that change is then
     * not restored. The logout confirmation calls it.
     */
    public void goToHome() {
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        FragmentDashboard fragment = new FragmentDashboard();
        ft.replace(R.id.container, fragment);
        ft.commitAllowingStateLoss();
    }

    /**
     * Each resume sets the isMenuClicked flag and closes the drawer; the null check guards the
     * static drawer reference until the activity has set it.
     */
    @Override
    public void onResume() {
        super.onResume();
        loginPrefManager.setBooleanValue(LoginPrefManager.isMenuClicked, true);
        if (ActivityDashboard.drawer != null)
            ActivityDashboard.closeDrawer();
    }

    /**
     * Rebuilds the rows from scratch. The list is cleared before the isAdded check, so a detached
     * fragment ends with an empty list and an un-notified adapter. Example: a guest with the
     * invite flag off gets eight rows, Home through Switch Language; a logged-in user with it on
     * gets ten, ending in Log Out.
     */
    public void updateView() {
        arrayListData.clear();
        if (isAdded()) {

            arrayListData.add(new Menu(getString(R.string.Home), ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_home, null)));
            arrayListData.add(new Menu(getString(R.string.myAhlan), ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_acc, null)));
            arrayListData.add(new Menu(getString(R.string.ahlanCredit), ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_ahna_credit_icon, null)));

            // Comparison ignores case, so a stored "on" or "On" also adds the Invite Friends row
            // right after Ahlan Credit.
            boolean isInviteFriendOn= loginPrefManager.getStringValue("inviteFriendStatus").equalsIgnoreCase("ON");

            if (isInviteFriendOn)
                arrayListData.add(new Menu(getString(R.string.inviteFriends), ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_invite_friend, null)));
            arrayListData.add(new Menu(getString(R.string.Offers), ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_offer, null)));
            arrayListData.add(new Menu(getString(R.string.Call_Us), ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_call_us, null)));
            arrayListData.add(new Menu(getString(R.string.chat_now), ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_chat_now, null)));
            arrayListData.add(new Menu(getString(R.string.About_App), ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_about_us, null)));
            arrayListData.add(new Menu(getString(R.string.switchLanguage), ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_switch_lang, null)));
            // The same user_id test also picks the header text. A logged-in user sees first and
            // last name joined by a space above the email, or above the mobile number when the
            // email is an empty string; a guest sees the sign-in prompts instead.
            if (loginPrefManager.getStringValue("user_id") != null && !loginPrefManager.getStringValue("user_id").isEmpty()) {
                arrayListData.add(new Menu(getString(R.string.logout), ResourcesCompat.getDrawable(getResources(), R.drawable.ic_logout, null)));
                textViewUserName.setText(loginPrefManager.getStringValue("user_first_name") + " " + loginPrefManager.getStringValue("user_last_name"));
                textViewLogout.setText(loginPrefManager.getStringValue("user_email"));

                if (loginPrefManager.getStringValue("user_email").equals("")) {
                    textViewLogout.setText(loginPrefManager.getStringValue("user_mobile"));
                }

            } else {
                textViewLogout.setText(context.getResources().getString(R.string.signIn));
                textViewUserName.setText(context.getResources().getString(R.string.alreadyHaveAccount));
            }
            // The adapter learns of the new rows only here, once the whole list is rebuilt.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Required by the NavigationView listener interface; returning false reports the item as not
     * handled. Drawer taps are handled by DrawerItemClickListener on the ListView instead.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        Log.e("Hello", "d");
        return false;
    }

    /**
     * Any local broadcast of the "updateView" action re-runs updateView through this receiver, so
     * the rows and header follow login changes made elsewhere.
     */
    BroadcastReceiver updateMenu;

    /**
     * Pairs with the registration in onCreateView, so the receiver stays active across view
     * recreation until the fragment itself is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(updateMenu);
    }

    // Fragment state is not saved
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sets up everything updateView depends on, so the list, adapter and header text views
        // must exist before the first updateView call below.
        rootView = inflater.inflate(R.layout.drawer, container, false);
        context = getActivity();
        loginPrefManager = new LoginPrefManager(getContext());
        progressDialog = Webdata.getProgressBarDialog(context);
        currentLang = LocaleManager.getLocale(context.getResources());

        arrayListData = new ArrayList<>();

        layoutHeader = rootView.findViewById(R.id.layoutHeader);
        mDrawerList = rootView.findViewById(R.id.nav_view);
        textViewUserName = rootView.findViewById(R.id.textViewUserName);
        textViewLogout = rootView.findViewById(R.id.textViewLogout);
        linearAccountInfo = rootView.findViewById(R.id.linearAccountInfo);


        // The adapter wraps arrayListData itself, so later clears and adds appear after
        // notifyDataSetChanged without creating a new adapter.
        adapter = new MenuListAdapter(context, arrayListData);
        mDrawerList.setAdapter(adapter);
        mDrawerList.setOnItemClickListener(new DrawerItemClickListener());

        // The header behaves like the My Ahlan row. With a stored user_token it swaps in
        // MyAhlanFragment; otherwise it posts the login-option launch 260 ms later. Unlike the
        // row, it closes the drawer in both cases.
        linearAccountInfo.setOnClickListener(view -> {

            FragmentManager fragmentManager = getParentFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            MyAhlanFragment fragment = null;
            if (loginPrefManager.getStringValue("user_token") != null && !loginPrefManager.getStringValue("user_token").isEmpty()) {
                fragment = new MyAhlanFragment();
            } else {
                new Handler().postDelayed(() -> {
                    startActivity(new Intent(getContext(), LoginOptionActivity.class));
                }, 260);
            }
            if (fragment != null) {
                ft.replace(R.id.container, fragment);
                ft.commitAllowingStateLoss();
            }

            if (ActivityDashboard.drawer != null)
                ActivityDashboard.closeDrawer();

        });

        updateView();

        updateMenu = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updateView();
            }
        };
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(updateMenu, new IntentFilter("updateView"));

        // Runs only while serverLocaleUpdated is empty: the flag is written first, then
        // setAppLanguage(false) reports the current language. Because the flag is set before the
        // request, a failed report is not retried on later view creations. setAppLanguage does
        // nothing without a user_id, so a guest at this moment is never reported here later.
        if (TextUtils.isEmpty(loginPrefManager.getStringValue("serverLocaleUpdated"))) {
            loginPrefManager.setStringValue("serverLocaleUpdated", "updated");
            setAppLanguage(false);
        }

        return rootView;
    }

    /**
     * Asks for logout confirmation. On OK, the stored user_type picks the branch: the normal and
     * Google types only clear stored login data, the Facebook type also calls LoginManager.logOut
     * first, and any other value clears nothing. In every case the dialog is dismissed, the drawer
     * closed and the dashboard shown.
     */
    private void LogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        builder.setTitle(getString(R.string.logout));
        builder.setMessage(getString(R.string.exit_dialog));
        builder.setNegativeButton(getString(R.string.cancel_btn_txt), (dialog, which) -> dialog.dismiss());
        builder.setPositiveButton(getString(R.string.ok_btn_txt), (dialog, which) -> {
            if (loginPrefManager.getStringValue("user_type").equals(getString(R.string.user_type_normal))) {
                loginPrefManager.LogOutClearDataMethod();
                // Calling updateView right after clearing removes the Log Out row and switches the
                // header to the guest prompts.
                updateView();

            } else if (loginPrefManager.getStringValue("user_type").equals(getString(R.string.user_type_fb))) {
                LoginManager.getInstance().logOut();
                loginPrefManager.LogOutClearDataMethod();
                updateView();
            } else if (loginPrefManager.getStringValue("user_type").equals(getString(R.string.user_type_google))) {
                loginPrefManager.LogOutClearDataMethod();
                updateView();
            }
            dialog.dismiss();
            if (ActivityDashboard.drawer != null)
                ActivityDashboard.closeDrawer();
            goToHome();
        });
        // Any exception from show() is printed, and the dialog then does not appear.
        try {
            builder.show();
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }

    /**
     * Opens a fixed chat link as an ACTION_VIEW intent pinned to the com.whatsapp package. When no
     * installed app handles it, startActivity throws, and the catch shows a toast instead.
     */
    public void openWhatsApp() {
        try {
            String url = "https://wa.me/10000000000";
            Uri uri = Uri.parse(url);
            Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);

            sendIntent.setPackage("com.whatsapp");
            startActivity(sendIntent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "Whatsapp Not installed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Maps a tapped row to an action by matching its text against English and Arabic labels in a
     * string switch, which is exact and case-sensitive. Cases that build a fragment break out to
     * the shared transaction at the end; cases that launch something else or open a dialog return
     * early.
     */
    private class DrawerItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
            // Records the tapped position on the shared adapter before any branch runs, so rows
            // that return early update it as well.
            adapter.lastSelectedIndex = position;
            adapter.notifyDataSetChanged();
            Fragment fragment;
            FragmentManager fragmentManager = getParentFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();

            switch (arrayListData.get(position).getText()) {

                // The login-gated rows share one pattern. A non-empty user_token yields the target
                // screen; otherwise the drawer closes, LoginOptionActivity is posted on a Handler
                // to start 260 ms later, and the method returns with no fragment transaction.
                case "My Ahlan":
                case "معلوماتك":
                    loginPrefManager.setBooleanValue(LoginPrefManager.isMenuClicked, true);
                    if (loginPrefManager.getStringValue("user_token") != null && !loginPrefManager.getStringValue("user_token").isEmpty()) {
                        fragment = new MyAhlanFragment();
                    } else {
                        if (ActivityDashboard.drawer != null)
                            ActivityDashboard.closeDrawer();

                        new Handler().postDelayed(() -> {
                            startActivity(new Intent(getContext(), LoginOptionActivity.class));
                        }, 260);
                        return;
                    }
                    break;

                case "Offers":
                case "العروض":
                    loginPrefManager.setBooleanValue(LoginPrefManager.isMenuClicked, true);
                    if (loginPrefManager.getStringValue("user_token") != null && !loginPrefManager.getStringValue("user_token").isEmpty()) {
                        fragment = new SpecialOffersFragment();
                    } else {
                        if (ActivityDashboard.drawer != null)
                            ActivityDashboard.closeDrawer();

                        new Handler().postDelayed(() -> {
                            startActivity(new Intent(getContext(), LoginOptionActivity.class));
                        }, 260);
                        return;
                    }
                    break;

                // Requests CALL_PHONE through Dexter with two listeners combined. The snackbar
                // listener offers a Settings button on denial; the custom one places the call when
                // granted, or shows a toast only when the denial is permanent.
                case "Call Us":
                case "اتصل بنا":
                    SnackbarOnDeniedPermissionListener snackbarOnDeniedPermissionListener = SnackbarOnDeniedPermissionListener.Builder
                            .with(rootView, "Phone Call access is needed to perform call")
                            .withOpenSettingsButton("Settings")
                            .build();

                    PermissionListener permissionListener = new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {
                            Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:+10000000000"));
                            context.startActivity(callIntent);
                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
                            if (permissionDeniedResponse.isPermanentlyDenied()) {
                                if (context != null) {
                                    Toast.makeText(context, context.getString(R.string.call_enable), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                            // Continuing the token lets the system permission prompt appear
                            // instead of stopping for a custom rationale.
                            permissionToken.continuePermissionRequest();
                        }
                    };

                    CompositePermissionListener compositePermissionListener = new CompositePermissionListener(snackbarOnDeniedPermissionListener,
                            permissionListener);

                    // No fragment is swapped for a call, and the drawer is closed before the
                    // permission check starts.
                    fragment = null;
                    loginPrefManager.setBooleanValue(LoginPrefManager.isMenuClicked, true);
                    if (ActivityDashboard.drawer != null)
                        ActivityDashboard.closeDrawer();

                    Dexter.withContext(context)
                            .withPermission(Manifest.permission.CALL_PHONE)
                            .withListener(compositePermissionListener)
                            .check();
                    break;

                case "Invite Friends":
                case "دعوة الأصدقاء":
                    if (loginPrefManager.getStringValue("user_token") != null && !loginPrefManager.getStringValue("user_token").isEmpty()) {
                        fragment = new FragmentInviteFriend();
                    } else {
                        if (ActivityDashboard.drawer != null)
                            ActivityDashboard.closeDrawer();

                        new Handler().postDelayed(() -> {
                            startActivity(new Intent(getContext(), LoginOptionActivity.class));
                        }, 260);
                        return;
                    }
                    break;

                // Returns before the shared drawer close at the end, so closeDrawer is not called
                // while the chat app opens.
                case "Chat Now":
                case "تواصل معنا":
                    openWhatsApp();
                    return;

                // A logged-in user gets an activity rather than a fragment, so fragment stays null
                // and the end of the method only closes the drawer.
                case "Ahlan Credit":
                case "أهلاً كريدت":
                    if (loginPrefManager.getStringValue("user_token") != null && !loginPrefManager.getStringValue("user_token").isEmpty()) {
                        startActivity(new Intent(context, AhlanCreditActivity.class));
                        fragment = null;
                    } else {
                        if (ActivityDashboard.drawer != null)
                            ActivityDashboard.closeDrawer();

                        new Handler().postDelayed(() -> {
                            startActivity(new Intent(getContext(), LoginOptionActivity.class));
                        }, 260);
                        return;
                    }
                    break;

                case "About Us":
                case "عن التطبيق":
                    loginPrefManager.setBooleanValue(LoginPrefManager.isMenuClicked, true);
                    fragment = new FragmentAboutApp();
                    break;

                case "Settings":
                case "الضبط":
                    loginPrefManager.setBooleanValue(LoginPrefManager.isMenuClicked, true);
                    fragment = new FragmentSetting();
                    break;

                // The two labels hold the same two halves in opposite order around " / ", so the
                // row matches whichever order the current string resource uses.
                case "Switch Language / \ufe97\ufed0\ufef4\ufef4\ufeae \ufe8d\ufedf\ufee0\ufed0\ufe94":
                case "\ufe97\ufed0\ufef4\ufef4\ufeae \ufe8d\ufedf\ufee0\ufed0\ufe94 / Switch Language":
                    // Highlights the button for the language in currentLang. Picking the other
                    // language as a guest switches locally through LocaleManager at once. A
                    // logged-in user goes through setAppLanguage(true), where the locale changes
                    // only after the server answers with code 200.
                    Dialog dialog = new Dialog(context);
                    dialog.setContentView(R.layout.change_lang_dialog);

                    TextView arabicBtn = dialog.findViewById(R.id.arabicBtn);
                    TextView englishBtn = dialog.findViewById(R.id.englishBtn);

                    // Tapping the language already active just dismisses the dialog.
                    boolean isEnglish = currentLang.getLanguage().equals("en");
                    if (isEnglish) {
                        englishBtn.setTextColor(context.getColor(R.color.colorPrimary));
                        arabicBtn.setTextColor(context.getColor(R.color.colorDarkGray));
                    } else {
                        arabicBtn.setTextColor(context.getColor(R.color.colorPrimary));
                        englishBtn.setTextColor(context.getColor(R.color.colorDarkGray));
                    }

                    englishBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isEnglish) {
                                dialog.dismiss();
                            } else if (TextUtils.isEmpty(loginPrefManager.getStringValue("user_id"))) {
                                if (getActivity() != null && !getActivity().isFinishing())
                                    LocaleManager.changeLanguage(requireContext());
                            } else {
                                setAppLanguage(true);
                            }
                        }
                    });

                    arabicBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!isEnglish) {
                                dialog.dismiss();
                            } else if (TextUtils.isEmpty(loginPrefManager.getStringValue("user_id"))) {
                                if (getActivity() != null && !getActivity().isFinishing())
                                    LocaleManager.changeLanguage(requireContext());
                            } else {
                                setAppLanguage(true);
                            }
                        }
                    });

                    // The dialog is shown only while the fragment is added, and any exception from
                    // show() is printed rather than thrown.
                    try {
                        if (isAdded())
                            dialog.show();
                    } catch (Exception e) {
                        System.out.println(e.getMessage());
                    }

                    return;

                // Only the confirmation dialog opens here; the logout itself, the drawer close and
                // the return home run from its OK button.
                case "Log Out":
                case "الخروج":
                    LogoutDialog();
                    return;

                // Reached by Home and by any label with no case above, such as text from a locale
                // whose strings differ from these literals.
                default:
                    fragment = new FragmentDashboard();
                    break;

            }
            adapter.notifyDataSetChanged();

            // fragment is null for Call Us and Ahlan Credit, which skip the transaction and only
            // close the drawer.
            if (fragment != null) {
                ft.replace(R.id.container, fragment);
                ft.commitAllowingStateLoss();
            }

            if (ActivityDashboard.drawer != null) {
                ActivityDashboard.closeDrawer();
            }

        }
    }

    /**
     * Sends the app language for the stored user_id and does nothing for a guest. With true it is
     * a switch, and the locale changes on success; with false it only reports and ignores the
     * reply. Traced: currentLang en with false sends "1", en with true sends "2", and Arabic with
     * true sends "1".
     */
    private void setAppLanguage(boolean isActivateLanguageChange) {
        if (!TextUtils.isEmpty(loginPrefManager.getStringValue("user_id"))) {
            if (progressDialog != null && getActivity() != null && !getActivity().isFinishing()) {
                progressDialog.show();
            }

            APIService apiService = Webdata.getRetrofit().create(APIService.class);
            // A switch sends the other language than the one captured at view creation ("1" en,
            // "2" ar); a report sends that one. currentLang is not refreshed afterwards.
            Call<GetTimeEstimatedResponse> call = apiService.sendAppLanguageToBackEnd(currentLang.getLanguage().equals("en") == isActivateLanguageChange ? "2" : "1", loginPrefManager.getStringValue("user_id"));

            call.enqueue(new Callback<GetTimeEstimatedResponse>() {
                @Override
                public void onResponse(Call<GetTimeEstimatedResponse> call, Response<GetTimeEstimatedResponse> response) {
                    if (progressDialog != null && getActivity() != null && !getActivity().isFinishing()) {
                        progressDialog.dismiss();
                    }
                    if (isActivateLanguageChange) {
                        if (response.body() != null && response.body().getResponse() != null && response.body().getResponse().getHttpCode() == 200) {
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                LocaleManager.changeLanguage(requireContext());
                            }
                        } else if (response.body() != null && response.body().getResponse() != null) {
                            Toast.makeText(getContext(), "" + response.body().getResponse().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetTimeEstimatedResponse> call, Throwable t) {
                    Log.e("StoreVenderInfo ", "onFailure" + t.getMessage());
                    if (progressDialog != null && getActivity() != null && !getActivity().isFinishing()) {
                        progressDialog.dismiss();
                    }
                }
            });
        }
    }
}
